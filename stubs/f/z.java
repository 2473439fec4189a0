// Stand-in for the HTTP client's media type under its shipped short name: parses a Content-Type
// text ("type/subtype; name=value; ...") and gives its charset parameter.
package f;

import java.nio.charset.Charset;

public final class z {
    private final String text;
    private final String charsetName;

    private z(String text, String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    /** Parses the text, or gives null when it is not a media type. */
    public static z b(String text) {
        try {
            return a.a(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The charset named by the type's charset parameter, or defaultValue when there is none or it
     * is unknown. Bit 1 of mask means defaultValue was left out, so it counts as null.
     */
    public static Charset a(z type, Charset defaultValue, int mask) {
        if ((mask & 1) != 0) {
            defaultValue = null;
        }
        if (type.charsetName == null) {
            return defaultValue;
        }
        try {
            return Charset.forName(type.charsetName);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return text;
    }

    /** The parser that rejects bad text. */
    public static final class a {
        private a() {
        }

        /** Parses the text, or throws IllegalArgumentException when it is not a media type. */
        public static z a(String text) {
            String[] parts = text.split(";");
            String[] typeAndSubtype = parts[0].trim().split("/", -1);
            if (typeAndSubtype.length != 2 || typeAndSubtype[0].isEmpty() || typeAndSubtype[1].isEmpty()) {
                throw new IllegalArgumentException("No subtype found for: \"" + text + "\"");
            }
            String charsetName = null;
            for (int i = 1; i < parts.length; i++) {
                String[] parameter = parts[i].trim().split("=", 2);
                if (parameter.length == 2 && parameter[0].trim().equalsIgnoreCase("charset")) {
                    charsetName = parameter[1].trim().replace("\"", "");
                }
            }
            return new z(text, charsetName);
        }
    }
}
