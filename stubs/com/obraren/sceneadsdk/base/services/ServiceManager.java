// Stand-in for the maker's ad SDK: its registry of module services (interface -> implementation registered by a module).
package com.obraren.sceneadsdk.base.services;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The registered implementation, or null when no module registered one. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
