// Stand-in for the HTTP client's parsed service method: the GET path of its h.k0.a annotation, one
// query parameter per h.k0.b-annotated argument with its converter, and the response converter.
package h;

import f.h0;
import f.j0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ServiceMethod {
    private final e0 retrofit;
    private final String relativeUrl;
    private final h.k0.b[] queries;
    private final h_2<Object, h0>[] parameterConverters;
    final h_2<j0, Object> responseConverter;

    private ServiceMethod(e0 retrofit, String relativeUrl, h.k0.b[] queries,
            h_2<Object, h0>[] parameterConverters, h_2<j0, Object> responseConverter) {
        this.retrofit = retrofit;
        this.relativeUrl = relativeUrl;
        this.queries = queries;
        this.parameterConverters = parameterConverters;
        this.responseConverter = responseConverter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ServiceMethod parse(e0 retrofit, Method method) {
        h.k0.a get = method.getAnnotation(h.k0.a.class);
        if (get == null) {
            throw methodError(method, "an HTTP method annotation is required (h.k0.a for GET)");
        }
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)
                || ((ParameterizedType) returnType).getRawType() != Call.class) {
            throw methodError(method, "service methods must return Call<T>");
        }
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Annotation[] methodAnnotations = method.getAnnotations();
        h_2<j0, Object> responseConverter =
                (h_2<j0, Object>) retrofit.responseBodyConverter(responseType, methodAnnotations);
        if (responseConverter == null) {
            throw methodError(method, "no converter for the response type " + responseType);
        }

        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        h.k0.b[] queries = new h.k0.b[parameterTypes.length];
        h_2<Object, h0>[] parameterConverters = new h_2[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof h.k0.b) {
                    queries[i] = (h.k0.b) annotation;
                }
            }
            if (queries[i] == null) {
                throw methodError(method, "parameter " + (i + 1) + " has no h.k0.b (query) annotation");
            }
            parameterConverters[i] = (h_2<Object, h0>) retrofit.requestBodyConverter(
                    parameterTypes[i], parameterAnnotations[i], methodAnnotations);
            if (parameterConverters[i] == null) {
                throw methodError(method, "no converter for parameter " + (i + 1) + " of type "
                        + parameterTypes[i]);
            }
        }
        return new ServiceMethod(retrofit, get.value(), queries, parameterConverters, responseConverter);
    }

    /**
     * The request URL: the relative path against the base URL, plus one query parameter per
     * non-null argument, its value being the text of the argument's converted body.
     */
    URL url(Object[] args) throws IOException {
        StringBuilder url = new StringBuilder(relativeUrl);
        for (int i = 0; i < queries.length; i++) {
            if (args[i] == null) {
                continue;
            }
            h0 body = parameterConverters[i].a(args[i]);
            f.z type = body.contentType();
            Charset charset = type == null ? StandardCharsets.UTF_8 : f.z.a(type, StandardCharsets.UTF_8, 0);
            String name = queries[i].value();
            String value = new String(body.bytes(), charset);
            if (!queries[i].encoded()) {
                name = URLEncoder.encode(name, "UTF-8");
                value = URLEncoder.encode(value, "UTF-8");
            }
            url.append(url.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(value);
        }
        return new URL(retrofit.baseUrl, url.toString());
    }

    private static IllegalArgumentException methodError(Method method, String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
