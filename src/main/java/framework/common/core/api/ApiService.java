package framework.common.core.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The remote config endpoint. GET is on the path relative to the base URL; Query adds
 * the argument as a query parameter.
 */
public interface ApiService {

    /** Asks for the ad config; encryptedKey is the hex of the encrypted app key. */
    @GET("api/config")
    Call<String> getConfig(@Query("key") String encryptedKey);

}
