/*
 * Lets Retrofit send and receive scalar values as plain text. Requests for String and for each
 * boxed or primitive scalar type get the shared ScalarRequestBodyConverter; responses get one
 * converter per type. Returning null for any other type tells Retrofit to try the next factory.
 */
package retrofit2.converter.scalars;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ScalarsConverterFactory extends Converter.Factory {
    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Each check compares exact Class objects, so a generic Type such as List<String> never
        // matches; both the boxed and primitive form are listed because a parameter may use
        // either.
        if (type == String.class
                || type == Boolean.class
                || type == boolean.class
                || type == Byte.class
                || type == byte.class
                || type == Character.class
                || type == char.class
                || type == Double.class
                || type == double.class
                || type == Float.class
                || type == float.class
                || type == Integer.class
                || type == int.class
                || type == Long.class
                || type == long.class
                || type == Short.class
                || type == short.class) {
            return ScalarRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // String is checked first; every other type maps to its own converter, shared by its boxed
        // and primitive forms.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // Any other type, e.g. a custom class, gets null here.
        return null;
    }
}
