/*
 * Reads the whole response body as text and parses it as a Float through the stateless shared
 * INSTANCE.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class FloatResponseBodyConverter implements Converter<ResponseBody, Float> {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        // Surrounding whitespace is ignored, and a value too large for a float, such as "1e39",
        // gives Infinity instead of failing.
        return Float.valueOf(value.string());
    }
}
