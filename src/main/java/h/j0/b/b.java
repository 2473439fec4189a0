package h.j0.b;

import f.j0;

/**
 * Boolean.valueOf(String) gives true only for "true" in any letter case; every other body,
 * including an empty one, gives false.
 */
public final class b implements h.h_2<j0, Boolean> {
    public static final b a = new b();

    @Override
    public Boolean a(j0 value) {
        return Boolean.valueOf(value.x());
    }
}
