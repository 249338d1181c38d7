// Stand-in for the maker's ad SDK: finds each module service (as ServiceLocator).
package com.obraren.sceneadsdk.base.services;

public class ModuleServices {
    public static <T> T getService(Class<T> clazz) {
        return ServiceLocator.getService(clazz);
    }
}
