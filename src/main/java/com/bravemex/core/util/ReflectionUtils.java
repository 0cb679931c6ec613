package com.bravemex.core.util;

public final class ReflectionUtils {

    /**
     * Throws ClassNotFoundException when the class is not on the class path.
     */
    public static Class<?> getClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
