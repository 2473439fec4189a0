package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException for non-numeric text or values outside the 64-bit long range.
 */
public final class h_2 implements h.h_2<j0, Long> {
    public static final h_2 a = new h_2();

    @Override
    public Long a(j0 value) {
        return Long.valueOf(value.x());
    }
}
