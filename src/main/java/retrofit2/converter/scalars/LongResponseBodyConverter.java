/*
 * Reads the whole response body as text and parses it as a decimal Long through the stateless
 * shared INSTANCE.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class LongResponseBodyConverter implements Converter<ResponseBody, Long> {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        // No whitespace is allowed, and "9223372036854775808", one past the long range, throws
        // NumberFormatException.
        return Long.valueOf(value.string());
    }
}
