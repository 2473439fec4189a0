// Stand-in for the HTTP client's response body under its shipped short name: the bytes received
// with their content type; x() gives them as text.
package f;

import java.nio.charset.Charset;

public abstract class j0 {
    /** The media type of the body, or null when the response named none. */
    public abstract z contentType();

    /** The bytes of the body. */
    public abstract byte[] bytes();

    /** The body as text, decoded with the charset of its content type, else UTF-8. */
    public String x() {
        z type = contentType();
        Charset charset = type == null ? e.t.a.a : z.a(type, e.t.a.a, 0);
        return new String(bytes(), charset);
    }

    /** A body holding the given bytes. */
    public static j0 create(z contentType, byte[] content) {
        return new Bytes(contentType, content);
    }

    private static final class Bytes extends j0 {
        private final z contentType;
        private final byte[] content;

        Bytes(z contentType, byte[] content) {
            this.contentType = contentType;
            this.content = content;
        }

        @Override
        public z contentType() {
            return contentType;
        }

        @Override
        public byte[] bytes() {
            return content;
        }
    }
}
