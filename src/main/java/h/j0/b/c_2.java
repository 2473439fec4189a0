package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException for non-numeric text or values outside -128..127.
 */
public final class c_2 implements h.h_2<j0, Byte> {
    public static final c_2 a = new c_2();

    @Override
    public Byte a(j0 value) {
        return Byte.valueOf(value.x());
    }
}
