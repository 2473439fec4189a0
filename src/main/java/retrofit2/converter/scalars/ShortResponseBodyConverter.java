/*
 * Retrofit response converter that parses the whole body text with Short.valueOf;
 * ScalarsConverterFactory returns the single stateless INSTANCE for both Short and short.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Throws NumberFormatException for non-numeric text or values outside -32768..32767.
 */
public final class ShortResponseBodyConverter implements Converter<ResponseBody, Short> {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
