// Stand-in for the HTTP client's converter under its shipped short name: turns a value of one
// type into another (a parameter into a request body, a response body into the result). Its
// nested factory `a` chooses the converter for a type, or gives null when it has none.
package h;

import f.h0;
import f.j0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface h_2<F, T> {
    T a(F value) throws IOException;

    /** Converter factory; the retrofit instance asks its factories in order, first non-null wins. */
    abstract class a {
        /** The converter of a parameter of this type into a request body, or null. */
        public h_2<?, h0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                e0 retrofit) {
            return null;
        }

        /** The converter of a response body into this type, or null. */
        public h_2<j0, ?> b(Type type, Annotation[] annotations, e0 retrofit) {
            return null;
        }
    }
}
