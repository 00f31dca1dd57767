/*
 * A process-wide map from name to service object. Registering under a name already in use replaces
 * the old service, and getService returns null for an unknown name. ConcurrentHashMap rejects a
 * null name or service with a NullPointerException.
 */
package com.lorradex.service;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Services looked up by name.
 */
public final class ServiceRegistry {
    private static final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    public static void registerService(String name, Object service) {
        services.put(name, service);
    }

    public static Object getService(String name) {
        return services.get(name);
    }
}
