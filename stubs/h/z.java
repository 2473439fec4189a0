// Stand-in for the HTTP client's platform under its shipped short name: what the runtime offers.
// Android 7+ and Java 8+ both run interface default methods, so `a` is true.
package h;

public final class z {
    /** The platform this process runs on. */
    public static final z c = new z(true);

    /** Whether interface default methods are supported. */
    public final boolean a;

    private z(boolean hasDefaultMethods) {
        this.a = hasDefaultMethods;
    }
}
