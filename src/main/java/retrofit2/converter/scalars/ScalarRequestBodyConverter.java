/*
 * Turns any value into a plain-text request body. It takes String.valueOf the value, encodes it
 * with the charset of the fixed text/plain media type, and builds the body from the whole byte
 * array. One shared INSTANCE serves every scalar type the factory accepts.
 */
package retrofit2.converter.scalars;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public final class ScalarRequestBodyConverter<T>
        implements Converter<T, RequestBody> {
    public static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<>();
    public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        MediaType contentType = MEDIA_TYPE;
        // String.valueOf turns null into the text "null" and 42 into "42".
        String content = String.valueOf(value);
        Charset charset = Charsets.UTF_8;
        if (contentType != null) {
            charset = contentType.charset();
            // MEDIA_TYPE already names UTF-8, so this branch runs only for a media type without a
            // charset.
            if (charset == null) {
                // No charset in the media type: encode as UTF-8 and add the charset to the media type
                charset = Charsets.UTF_8;
                String withCharset = contentType + "; charset=utf-8";
                contentType = null;
                try {
                    contentType = MediaType.get(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        // Offset 0 with the full array length always passes this check.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        return RequestBody.create(bytes, contentType, 0, length);
    }
}
