// Stand-in for retrofit's Converter: turns a value of one type into another (a parameter into a
// request body, a response body into the result). Its nested Factory chooses the converter for a
// type, or gives null when it has none.
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    /** Converter factory; the retrofit instance asks its factories in order, first non-null wins. */
    abstract class Factory {
        /** The converter of a parameter of this type into a request body, or null. */
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /** The converter of a response body into this type, or null. */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return null;
        }
    }
}
