// Stand-in for the channel-info value of the packer library under its shipped short name: the
// channel name (a) and the other keys written with it (b).
package c.f.a.a;

import java.util.Map;

public class a {
    public final String a;
    public final Map<String, String> b;

    public a(String channel, Map<String, String> extras) {
        this.a = channel;
        this.b = extras;
    }
}
