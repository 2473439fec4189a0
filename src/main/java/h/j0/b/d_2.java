package h.j0.b;

import f.j0;

import java.io.IOException;

/**
 * Accepts only a body of exactly one UTF-16 char; an empty or longer body fails.
 */
public final class d_2 implements h.h_2<j0, Character> {
    public static final d_2 a_4 = new d_2();

    @Override
    public Character a(j0 value) {
        String body = value.x();
        if (body.length() != 1) {
            // Wrapped in a throw so the compiler sees the statement end; sneakyThrow itself never
            // returns.
            throw sneakyThrow(new IOException("Expected body of length 1 for Character conversion but was " + body.length()));
        }
        return body.charAt(0);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
