package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException for non-numeric text or values outside the 32-bit int range.
 */
public final class g_2 implements h.h_2<j0, Integer> {
    public static final g_2 a = new g_2();

    @Override
    public Integer a(j0 value) {
        return Integer.valueOf(value.x());
    }
}
