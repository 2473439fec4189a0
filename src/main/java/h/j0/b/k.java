package h.j0.b;

import f.h0;
import f.j0;

import h.e0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Chooses converters for strings, primitives and their box types in both directions; any other
 * type gets null.
 */
public final class k extends h.h_2.a {
    @Override
    @Nullable
    public h.h_2<?, h0> a(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            e0 retrofit) {
        // Matching uses ==, so only exact Class objects match. Parameterized or wildcard Type
        // values never match here.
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
            // Every listed type shares one text converter, because all of them are sent through
            // String.valueOf.
            return a.a_4;
        }
        return null;
    }

    @Override
    @Nullable
    public h.h_2<j0, ?> b(
            Type type, Annotation[] annotations, e0 retrofit) {
        // Each type maps to its own parser, and a primitive and its box share one. The Character
        // parser rejects bodies that are not one char long.
        if (type == String.class) {
            return j.a;
        }
        if (type == Boolean.class || type == boolean.class) {
            return b.a;
        }
        if (type == Byte.class || type == byte.class) {
            return c_2.a;
        }
        if (type == Character.class || type == char.class) {
            return d_2.a_4;
        }
        if (type == Double.class || type == double.class) {
            return e_2.a;
        }
        if (type == Float.class || type == float.class) {
            return f_2.a;
        }
        if (type == Integer.class || type == int.class) {
            return g_2.a;
        }
        if (type == Long.class || type == long.class) {
            return h_2.a;
        }
        if (type == Short.class || type == short.class) {
            return i_2.a;
        }
        return null;
    }
}
