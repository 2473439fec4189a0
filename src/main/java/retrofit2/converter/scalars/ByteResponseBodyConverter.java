/*
 * Retrofit response converter that parses the whole body text with Byte.valueOf;
 * ScalarsConverterFactory returns the single stateless INSTANCE for both Byte and byte.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Throws NumberFormatException for non-numeric text or values outside -128..127.
 */
public final class ByteResponseBodyConverter implements Converter<ResponseBody, Byte> {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
