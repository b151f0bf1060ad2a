// Stand-in for the maso service factory: turns a service interface into a proxy whose methods return MasoCalls.
package cn.ninegame.maso.base.network.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import cn.ninegame.maso.annotation.ServerName;
import cn.ninegame.maso.base.model.NGRequest;
import cn.ninegame.maso.call.MasoCall;
import retrofit2.http.Body;
import retrofit2.http.POST;

public enum ServiceCreator {
    INSTANCE;

    /**
     * Each method of the service needs @ServerName, @POST and one @Body parameter (an NGRequest), and returns
     * retrofit2.Call<Response>; calling it builds a MasoCall that parses the reply into Response.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return invokeObjectMethod(service, proxy, method, args);
                        }
                        return buildCall(method, args);
                    }
                });
    }

    private static MasoCall<Object> buildCall(Method method, Object[] args) {
        ServerName serverName = method.getAnnotation(ServerName.class);
        POST post = method.getAnnotation(POST.class);
        if (serverName == null || post == null) {
            throw new IllegalArgumentException(method + " needs @ServerName and @POST");
        }
        NGRequest<?> request = null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Body) {
                    request = (NGRequest<?>) args[i];
                }
            }
        }
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(method + " must return retrofit2.Call<Response>");
        }
        Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        return new MasoCall<>(serverName.value(), post.value(), request, responseType);
    }

    private static Object invokeObjectMethod(Class<?> service, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return service.getName() + "@proxy";
        }
    }
}
