// Stand-in for the app framework's config request callback: parses the JSON config
// {"ad1":N,"ad2":M} and stores it in the manager; a failure leaves the manager's config as it is.
package stark.common.core.appconfig;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class AppConfigManager$1 implements Callback<String> {
    private static final String TAG = "AppConfigManager";

    final AppConfigManager this$0;

    public AppConfigManager$1(AppConfigManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void onResponse(Call<String> call, String body) {
        try {
            JSONObject json = new JSONObject(body);
            AppConfigManager.AppConfig config = new AppConfigManager.AppConfig();
            config.ad1 = json.getInt("ad1");
            config.ad2 = json.getInt("ad2");
            this$0.appConfig = config;
        } catch (JSONException e) {
            Log.w(TAG, "bad config: " + body, e);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.w(TAG, "config request failed", t);
    }
}
