package h.j0.b;

import f.g0;
import f.h0;
import f.z;

import java.nio.charset.Charset;

/**
 * Converts any value to a plain-text request body using its String.valueOf form, so a null value
 * is sent as the text "null".
 */
public final class a<T>
        implements h.h_2<T, h0> {
    /**
     * Shared instance; it keeps no state, so one instance serves every type.
     */
    public static final h.j0.b.a<Object> a_4 = new h.j0.b.a<>();
    public static final z b_3 = z.b("text/plain; charset=UTF-8");

    @Override
    public h0 a(T value) {
        z contentType = b_3;
        String content = String.valueOf(value);
        Charset charset = e.t.a.a;
        if (contentType != null) {
            charset = z.a(contentType, null, 1);
            if (charset == null) {
                // No charset in the media type: encode as UTF-8 and add the charset to the media type
                charset = e.t.a.a;
                String withCharset = contentType + "; charset=utf-8";
                // If the amended media type fails to parse, the body is built with a null content
                // type.
                contentType = null;
                try {
                    contentType = z.a.a(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        // The whole array is used: offset 0 and length equal to the byte count.
        f.n0.b.e(bytes.length, 0, length);
        return new g0(bytes, contentType, length, 0);
    }
}
