// Stand-in for retrofit's parsed service method: the path of its GET annotation, one query
// parameter per Query-annotated argument with its converter, and the response converter.
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Parses a service method into its GET path, one Query per parameter and a response converter,
 * then builds request URLs from a call's arguments. Unlike retrofit, which also takes other HTTP
 * methods, path and header parameters and call adapters, this stub accepts only GET, a Call<T>
 * return type and a Query on every parameter, and throws IllegalArgumentException for anything
 * else.
 */
public final class ServiceMethod {
    private final Retrofit retrofit;
    private final String relativeUrl;
    private final Query[] queries;
    private final Converter<Object, RequestBody>[] parameterConverters;
    final Converter<ResponseBody, Object> responseConverter;

    private ServiceMethod(Retrofit retrofit, String relativeUrl, Query[] queries,
            Converter<Object, RequestBody>[] parameterConverters, Converter<ResponseBody, Object> responseConverter) {
        this.retrofit = retrofit;
        this.relativeUrl = relativeUrl;
        this.queries = queries;
        this.parameterConverters = parameterConverters;
        this.responseConverter = responseConverter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ServiceMethod parse(Retrofit retrofit, Method method) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            throw methodError(method, "an HTTP method annotation is required (GET)");
        }
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)
                || ((ParameterizedType) returnType).getRawType() != Call.class) {
            throw methodError(method, "service methods must return Call<T>");
        }
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Annotation[] methodAnnotations = method.getAnnotations();
        Converter<ResponseBody, Object> responseConverter =
                (Converter<ResponseBody, Object>) retrofit.responseBodyConverter(responseType, methodAnnotations);
        if (responseConverter == null) {
            throw methodError(method, "no converter for the response type " + responseType);
        }

        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Query[] queries = new Query[parameterTypes.length];
        Converter<Object, RequestBody>[] parameterConverters = new Converter[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    queries[i] = (Query) annotation;
                }
            }
            if (queries[i] == null) {
                throw methodError(method, "parameter " + (i + 1) + " has no Query annotation");
            }
            // Query values go through the factories' request body converters, and the text of the
            // converted body becomes the value, where retrofit uses a string converter.
            parameterConverters[i] = (Converter<Object, RequestBody>) retrofit.requestBodyConverter(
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
            RequestBody body = parameterConverters[i].convert(args[i]);
            MediaType type = body.contentType();
            Charset charset = type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
            Buffer content = new Buffer();
            body.writeTo(content);
            String name = queries[i].value();
            String value = content.readString(charset);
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
