package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException for text Double.valueOf cannot parse; "NaN" and "Infinity" are
 * accepted.
 */
public final class e_2 implements h.h_2<j0, Double> {
    public static final e_2 a = new e_2();

    @Override
    public Double a(j0 value) {
        return Double.valueOf(value.x());
    }
}
