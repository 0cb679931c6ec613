/*
 * Logging contract for info lines and for errors that carry a throwable.
 */
package com.bravemex.core.util.logging;

public interface Logger {
    void info(String message);

    void error(String message, Throwable throwable);
}
