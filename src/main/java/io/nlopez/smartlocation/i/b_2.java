/*
 * Logger contract: four methods take a format message with arguments, and a fifth also takes a
 * Throwable cause.
 */
package io.nlopez.smartlocation.i;

/**
 * General interface for a logger
 */
public interface b_2 {
    void a(String message, Object... args);
    void b(String message, Object... args);
    void c(String message, Object... args);
    void d(String message, Object... args);
    void e(Throwable cause, String message, Object... args);
}
