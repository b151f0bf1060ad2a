package com.ct.rantu.business.modules.user;

import com.ct.rantu.business.modules.user.model.UserModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the user module's services by type; the host registers them.
 */
public class UserServiceLocator {

    /**
     * Keyed by exact class, so a service registered under one type is not found under another.
     * Access is guarded by the synchronized methods.
     */
    private static final Map<Class, Object> services = new HashMap<>();

    public static synchronized void register(Class type, Object service) {
        // Registering the same type again replaces the earlier service.
        services.put(type, service);
    }

    /**
     * The registered service; for UserModel a plain one is created and kept when none was
     * registered.
     */
    public static synchronized Object get(Class type) {
        Object service = services.get(type);
        // Only UserModel gets a fallback. Other unregistered types return null.
        if (service == null && type == UserModel.class) {
            service = new UserModel();
            services.put(type, service);
        }
        return service;
    }
}
