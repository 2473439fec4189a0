// Stand-in for the HTTP client's byte-array request body under its shipped short name: byteCount
// bytes of an array from offset on, with a content type.
package f;

import java.util.Arrays;

public final class g0 extends h0 {
    private final byte[] content;
    private final z contentType;
    private final int byteCount;
    private final int offset;

    public g0(byte[] content, z contentType, int byteCount, int offset) {
        this.content = content;
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public z contentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return Arrays.copyOfRange(content, offset, offset + byteCount);
    }
}
