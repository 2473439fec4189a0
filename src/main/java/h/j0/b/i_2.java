package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException for non-numeric text or values outside -32768..32767.
 */
public final class i_2 implements h.h_2<j0, Short> {
    public static final i_2 a = new i_2();

    @Override
    public Short a(j0 value) {
        return Short.valueOf(value.x());
    }
}
