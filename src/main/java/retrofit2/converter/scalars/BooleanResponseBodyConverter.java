/*
 * Turns a Retrofit response body into a Boolean by reading its whole text; one shared stateless
 * instance serves every call.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BooleanResponseBodyConverter implements Converter<ResponseBody, Boolean> {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // Gives true only for the text "true" in any letter case; "1", "yes" or text with spaces
        // around it gives false.
        return Boolean.valueOf(value.string());
    }
}
