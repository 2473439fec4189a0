/*
 * Exercises Retrofit's ScalarsConverterFactory directly, with no Retrofit instance. Response
 * converters chosen by type turn a plain-text body into a String or a boxed or primitive value.
 * Request converters turn a value into a UTF-8 plain-text body. Both factory methods return null
 * for any other type. The parse and body helpers each ask the one shared factory for a converter
 * and apply it once.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The scalar converters, chosen through ScalarsConverterFactory as the retrofit instance asks it. */
public class ConverterTest {
    /**
     * The tests pass no parameter or method annotations, so only the requested type can decide
     * which converter comes back.
     */
    private static final Annotation[] NONE = new Annotation[0];
    private final ScalarsConverterFactory factory = new ScalarsConverterFactory();

    @SuppressWarnings("unchecked")
    private Object parse(Type type, String text) throws IOException {
        // The cast to an Object result lets boxed and primitive types share one helper, since a
        // primitive comes back boxed for assertEquals. The media type names no charset, so the CJK
        // cases pass only if the body is read as UTF-8.
        Converter<ResponseBody, Object> converter = (Converter<ResponseBody, Object>) factory.responseBodyConverter(type, NONE, null);
        return converter.convert(ResponseBody.create(text.getBytes(StandardCharsets.UTF_8), MediaType.parse("text/plain")));
    }

    @SuppressWarnings("unchecked")
    private RequestBody body(Type type, Object value) throws IOException {
        // The Object input type lets the cases pass any value, including null.
        return ((Converter<Object, RequestBody>) factory.requestBodyConverter(type, NONE, NONE, null)).convert(value);
    }

    @Test
    public void eachTypeIsParsedFromTheBodyText() throws IOException {
        assertEquals("温度 ok", parse(String.class, "温度 ok"));
        // Each row holds the boxed class, the primitive class, the body text and the expected
        // value, and both classes must give that same value. The rows test range edges: -128 for
        // byte, 32767 for short, and 9000000000 for long, which is beyond int.
        Object[][] cases = {
                {Boolean.class, boolean.class, "TRUE", true},
                {Byte.class, byte.class, "-128", (byte) -128},
                {Character.class, char.class, "计", '计'},
                {Double.class, double.class, "1.5", 1.5d},
                {Float.class, float.class, "2.25", 2.25f},
                {Integer.class, int.class, "42", 42},
                {Long.class, long.class, "9000000000", 9000000000L},
                {Short.class, short.class, "32767", (short) 32767},
        };
        for (Object[] c : cases) {
            // c[0] + "" turns the Type into the failure message, so a failure shows whether the
            // boxed or the primitive form broke.
            assertEquals(c[0] + "", c[3], parse((Type) c[0], (String) c[2]));
            assertEquals(c[1] + "", c[3], parse((Type) c[1], (String) c[2]));
        }
    }

    @Test
    public void booleanIsTrueOnlyForTrueInAnyCase() throws IOException {
        assertEquals(true, parse(Boolean.class, "true"));
        // Anything other than "true" in any letter case parses to false rather than failing: "1",
        // "yes" and the empty body all give false.
        assertEquals(false, parse(Boolean.class, "1"));
        assertEquals(false, parse(boolean.class, "yes"));
        assertEquals(false, parse(Boolean.class, ""));
    }

    @Test
    public void characterNeedsABodyOfLengthOne() {
        for (String text : new String[]{"", "ab"}) {
            try {
                parse(Character.class, text);
                fail("no error for \"" + text + "\"");
            } catch (IOException e) {
                // The message reports the actual length, here 0 for the empty body and 2 for "ab".
                assertEquals("Expected body of length 1 for Character conversion but was " + text.length(),
                        e.getMessage());
            }
        }
    }

    @Test
    public void otherTypesGetNoConverter() {
        // None of these is String, a primitive or a box, so both factory methods must decline them
        // by returning null.
        for (Type type : new Type[]{Object.class, int[].class, StringBuilder.class}) {
            assertNull(factory.responseBodyConverter(type, NONE, null));
            assertNull(factory.requestBodyConverter(type, NONE, NONE, null));
        }
    }

    @Test
    public void requestBodyIsPlainTextOfStringValueOf() throws IOException {
        // Each row holds the declared type, the value and the text expected in the body. A null
        // value is written as the four characters "null".
        Object[][] cases = {
                {String.class, "温度", "温度"},
                {int.class, 7, "7"},
                {Boolean.class, false, "false"},
                {char.class, 'c', "c"},
                {Double.class, 0.5d, "0.5"},
                {String.class, null, "null"},
        };
        for (Object[] c : cases) {
            RequestBody body = body((Type) c[0], c[1]);
            Buffer content = new Buffer();
            // The body is written into an okio Buffer so its exact bytes can be compared.
            body.writeTo(content);
            assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
            assertArrayEquals(((String) c[2]).getBytes(StandardCharsets.UTF_8), content.readByteArray());
        }
    }
}
