/*
 * Reads the whole response body as text and parses it as a Double through the stateless shared
 * INSTANCE.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class DoubleResponseBodyConverter implements Converter<ResponseBody, Double> {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        // Surrounding whitespace is ignored; non-numeric text throws NumberFormatException, not
        // IOException.
        return Double.valueOf(value.string());
    }
}
