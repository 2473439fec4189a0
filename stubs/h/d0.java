// Stand-in for the HTTP client's service proxy handler under its shipped short name: each call of
// a service method becomes a Call built from the method's parsed request description.
package h;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class d0 implements InvocationHandler {
    private final e0 retrofit;
    private final Class<?> service;

    public d0(e0 retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "Proxy for " + service.getName();
            }
        }
        return new Call<>(retrofit.b(method), args);
    }
}
