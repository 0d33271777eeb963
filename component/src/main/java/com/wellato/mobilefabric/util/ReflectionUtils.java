package com.wellato.mobilefabric.util;

public final class ReflectionUtils {

    /**
     * A new instance made by the no-argument constructor, or null when the class can't be loaded
     * or created.
     */
    public static Object newInstanceQuietly(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private ReflectionUtils() {
    }
}
