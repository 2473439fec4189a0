package framework.common.core.api;

import h.Call;
import h.k0.a;
import h.k0.b;

/**
 * The remote config endpoint. h.k0.a is a GET on the path relative to the base URL; h.k0.b adds
 * the argument as a query parameter.
 */
public interface ApiService {

    /** Asks for the ad config; encryptedKey is the hex of the encrypted app key. */
    @a("api/config")
    Call<String> getConfig(@b("key") String encryptedKey);

}
