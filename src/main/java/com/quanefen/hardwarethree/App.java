/*
 * Sets up process-wide services in onCreate, in a fixed order. It reads key/value channel data
 * stored in the installed APK and reports the channel to Umeng analytics. It then builds a
 * Retrofit proxy for ApiService by hand and queues a config request, whose argument is the config
 * key run through CryptoUtil.crypt and written as hex. Last, it starts the ad SDK. The config key
 * is written onto the shared AppConfigManager before it is read back for the request, and the
 * request's result only arrives later through AppConfigManager.ConfigCallback.
 */
package com.quanefen.hardwarethree;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ads.AdManager;
import framework.common.basic.util.CryptoUtil;
import framework.common.core.api.ApiService;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.ServiceInvocationHandler;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Everything runs in Application.onCreate, before any activity of the app is created, so the
 * config request and the SDK setup start as early as the process allows.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();

        String sourceDir;
        // Any failure while reading the application info leaves sourceDir null, which skips the
        // channel read and ends with the "huawei" fallback below.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            sourceDir = appInfo != null ? appInfo.sourceDir : null;
        } catch (Throwable t) {
            sourceDir = null;
        }

        ChannelInfo channelInfo = null;
        // A null or empty source path skips the APK read entirely, leaving channelInfo null.
        if (!TextUtils.isEmpty(sourceDir)) {
            File sourceFile = new File(sourceDir);
            Map<String, String> channelMap = null;
            // Only JSON parse errors are caught here, and they discard the partly filled map so
            // that no ChannelInfo is built from half-read data.
            try {
                // channel data embedded in the installed APK
                String comment = ChannelReader.getRaw(sourceFile);
                // A null raw value leaves channelMap null, which also means no ChannelInfo is
                // built.
                if (comment != null) {
                    JSONObject json = new JSONObject(comment);
                    Iterator<?> keys = json.keys();
                    channelMap = new HashMap<>();
                    // Each top-level key is copied with its value read as a string. For example,
                    // {"channel":"a","k":"v"} gives the map {channel=a, k=v}.
                    while (keys.hasNext()) {
                        Object next = keys.next();
                        channelMap.put(next.toString(), json.getString(next.toString()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                channelMap = null;
            }
            // The "channel" entry becomes the channel name and is removed, so the extra map keeps
            // only the other keys. If "channel" is absent, the name is null.
            if (channelMap != null) {
                String channelName = channelMap.get("channel");
                channelMap.remove("channel");
                channelInfo = new ChannelInfo(channelName, channelMap);
            }
        }

        String channel = channelInfo == null ? null : channelInfo.getChannel();

        // When no channel could be read, "huawei" is reported as the channel.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", channel == null ? "huawei" : channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        // The key must be set here, before it is read back and transformed for the config request
        // further down.
        manager.key = "YOUR_CONFIG_APP_ID";
        Retrofit retrofit = manager.retrofit;

        // validate the service interface and build its proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ApiService and all of its super-interfaces breadth-first and fails fast on the
        // first generic one. The message names that interface and, if it is not ApiService itself,
        // also names ApiService.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When the flag is set, every non-static method is passed to retrofit.loadServiceMethod up
        // front. Default methods are skipped only when platform.hasJava8Types is true.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.get();
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Each call on the proxy is routed to ServiceInvocationHandler, which holds the shared
        // retrofit instance.
        ApiService apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit, ApiService.class));

        String key = manager.key;
        String encrypted;
        try {
            // The key's UTF-8 bytes go through CryptoUtil.crypt with mode 1, and the result is
            // written as lowercase hex.
            byte[] bytes = CryptoUtil.crypt(key.getBytes("utf-8"), "YOUR_CONFIG_SECRET", 1);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff turns the signed byte into the range 0 to 255. For example,
                // byte -1 becomes 255, which gives "ff", and byte 10 gives "a", which is padded to
                // "0a". Every byte therefore adds exactly two hex digits.
                String hex = Integer.toHexString(bytes[i] & 0xff);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                buffer.append(hex);
            }
            encrypted = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure, getConfig is still called, with null as its argument.
            encrypted = null;
        }
        // The request runs asynchronously; ConfigCallback is given the manager so it can store the
        // result there.
        apiService.getConfig(encrypted).enqueue(new AppConfigManager.ConfigCallback(manager));

        // The same AdManager singleton is used by the screens. Its testMode also drives the SDK's
        // debug flag below.
        AdManager adManager = AdManager.AdManagerHolder.instance;
        adManager.testMode = false;
        // testMode is forced false just above, so the release app id is always chosen.
        TTAdSdk.init(this,
                new TTAdConfig.Builder().appId(adManager.testMode ? "YOUR_TT_DEBUG_APP_ID" : "YOUR_TT_APP_ID").useTextureView(true)
                .allowShowNotify(true).debug(adManager.testMode).directDownloadNetworkType(null).supportMultiProcess(true)
                .needClearTaskReset().build());
    }
}
