// Stand-in for the HTTP client's request body under its shipped short name: a content type and the
// bytes to send.
package f;

public abstract class h0 {
    /** The media type of the body, or null when it has none. */
    public abstract z contentType();

    /** The bytes of the body. */
    public abstract byte[] bytes();
}
