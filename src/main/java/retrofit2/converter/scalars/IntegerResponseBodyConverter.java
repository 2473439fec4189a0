/*
 * Reads the whole response body as text and parses it as a decimal Integer through the stateless
 * shared INSTANCE.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class IntegerResponseBodyConverter implements Converter<ResponseBody, Integer> {
    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // No whitespace is allowed, so "42\n" throws NumberFormatException, as does text outside
        // the int range.
        return Integer.valueOf(value.string());
    }
}
