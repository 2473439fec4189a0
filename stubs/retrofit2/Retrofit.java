// Stand-in for retrofit's Retrofit: the base URL, the converter factories asked in order, the
// validateEagerly flag, and loadServiceMethod(Method), which parses a service method's request
// description once and keeps it. App reaches these members, which the published library keeps
// package-private.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class Retrofit {
    /** Relative paths resolve against it, so it should end with "/". */
    final URL baseUrl;
    final List<Converter.Factory> converterFactories;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    /** When true, the service's methods are parsed up front instead of at their first call. */
    public boolean validateEagerly;

    public Retrofit(String baseUrl, List<Converter.Factory> converterFactories) {
        try {
            this.baseUrl = new URL(baseUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Illegal base URL: " + baseUrl, e);
        }
        this.converterFactories = new ArrayList<>(converterFactories);
    }

    /** The request description of a service method, parsed at the first use. */
    public ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod serviceMethod = serviceMethods.get(method);
        if (serviceMethod == null) {
            serviceMethod = ServiceMethod.parse(this, method);
            serviceMethods.put(method, serviceMethod);
        }
        return serviceMethod;
    }

    /** The first factory's converter of a parameter into a request body, or null. */
    Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    /** The first factory's converter of a response body into the type, or null. */
    Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }
}
