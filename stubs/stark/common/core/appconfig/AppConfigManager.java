// Stand-in for the app framework's remote config holder: the app key, the retrofit instance that
// fetches the config (base URL from the system property "config.base.url", scalar converters), and
// the config once it has arrived (null until then). It declares no anonymous class, because the
// binary name AppConfigManager$1 belongs to the config callback.
package stark.common.core.appconfig;

import java.util.Collections;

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

    public String key;
    public Retrofit retrofit;
    public AppConfig appConfig;

    public AppConfigManager() {
        retrofit = new Retrofit(System.getProperty("config.base.url", "https://config.example.com/"),
                Collections.<Converter.Factory>singletonList(new ScalarsConverterFactory()));
    }
}
