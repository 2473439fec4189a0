// Stand-in for the app framework's remote config holder: the app key, the retrofit instance that
// fetches the config (base URL from the system property "config.base.url", scalar converters), the
// config once it has arrived (null until then), and the callback of the config request.
package stark.common.core.appconfig;

import android.util.Log;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppConfigManager {

    /** The one instance, made when the holder is first used. */
    public static class AppConfigManagerHolder {
        public static AppConfigManager sManager = new AppConfigManager();
    }

    /** The ad switches: 1 turns an ad on. */
    public static class AppConfig {
        /** Splash ad. */
        public int ad1;
        /** Full-screen video and express ads. */
        public int ad2;
    }

    /**
     * Parses the JSON config {"ad1":N,"ad2":M} and stores it in the manager; a failure leaves the
     * manager's config as it is.
     */
    public static class ConfigCallback implements Callback<String> {
        private static final String TAG = "AppConfigManager";

        final AppConfigManager manager;

        public ConfigCallback(AppConfigManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResponse(Call<String> call, String body) {
            try {
                JSONObject json = new JSONObject(body);
                AppConfig config = new AppConfig();
                config.ad1 = json.getInt("ad1");
                config.ad2 = json.getInt("ad2");
                manager.appConfig = config;
            } catch (JSONException e) {
                Log.w(TAG, "bad config: " + body, e);
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            Log.w(TAG, "config request failed", t);
        }
    }

    public String key;
    public Retrofit retrofit;
    public AppConfig appConfig;

    public AppConfigManager() {
        retrofit = new Retrofit(System.getProperty("config.base.url", "https://config.example.com/"),
                Collections.<Converter.Factory>singletonList(new ScalarsConverterFactory()));
    }
}
