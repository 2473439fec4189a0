package h.j0.b;

import f.j0;

/**
 * Throws NumberFormatException on unparsable text; values beyond float range become infinity.
 */
public final class f_2 implements h.h_2<j0, Float> {
    public static final f_2 a = new f_2();

    @Override
    public Float a(j0 value) {
        return Float.valueOf(value.x());
    }
}
