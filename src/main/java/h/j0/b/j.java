package h.j0.b;

import f.j0;

/**
 * Returns the body text unchanged; an empty body gives an empty string.
 */
public final class j implements h.h_2<j0, String> {
    public static final j a = new j();

    @Override
    public String a(j0 value) {
        return value.x();
    }
}
