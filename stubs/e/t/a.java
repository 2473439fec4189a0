// Stand-in for the Kotlin standard library's Charsets object under its shipped short name: the
// UTF-8 charset constant.
package e.t;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a {
    public static final Charset a = StandardCharsets.UTF_8;

    private a() {
    }
}
