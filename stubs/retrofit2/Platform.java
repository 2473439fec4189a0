// Stand-in for retrofit's Platform: what the runtime offers. Android 7+ and Java 8+ both run
// interface default methods, so hasJava8Types is true.
package retrofit2;

public final class Platform {
    private static final Platform PLATFORM = new Platform(true);

    /** Whether interface default methods are supported. */
    public final boolean hasJava8Types;

    private Platform(boolean hasJava8Types) {
        this.hasJava8Types = hasJava8Types;
    }

    /** The platform this process runs on. */
    public static Platform get() {
        return PLATFORM;
    }
}
