// Stand-in for the HTTP client's utility class under its shipped short name: the bounds check of
// an (offset, count) range inside an array.
package f.n0;

public final class b {
    private b() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+count lies within the array. */
    public static void e(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + arrayLength + ", offset=" + offset + ", count=" + count);
        }
    }
}
