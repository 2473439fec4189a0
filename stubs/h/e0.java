// Stand-in for the HTTP client's retrofit instance under its shipped short name: the base URL, the
// converter factories asked in order, the validate-eagerly flag `f`, and b(Method), which parses a
// service method's request description once and keeps it.
package h;

import f.h0;
import f.j0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e0 {
    /** Relative paths resolve against it, so it should end with "/". */
    final URL baseUrl;
    final List<h_2.a> converterFactories;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    /** When true, the service's methods are parsed up front instead of at their first call. */
    public boolean f;

    public e0(String baseUrl, List<h_2.a> converterFactories) {
        try {
            this.baseUrl = new URL(baseUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Illegal base URL: " + baseUrl, e);
        }
        this.converterFactories = new ArrayList<>(converterFactories);
    }

    /** The request description of a service method, parsed at the first use. */
    public ServiceMethod b(Method method) {
        ServiceMethod serviceMethod = serviceMethods.get(method);
        if (serviceMethod == null) {
            serviceMethod = ServiceMethod.parse(this, method);
            serviceMethods.put(method, serviceMethod);
        }
        return serviceMethod;
    }

    /** The first factory's converter of a parameter into a request body, or null. */
    h_2<?, h0> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        for (h_2.a factory : converterFactories) {
            h_2<?, h0> converter = factory.a(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }

    /** The first factory's converter of a response body into the type, or null. */
    h_2<j0, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (h_2.a factory : converterFactories) {
            h_2<j0, ?> converter = factory.b(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return null;
    }
}
