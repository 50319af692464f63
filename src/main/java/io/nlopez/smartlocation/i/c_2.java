/*
 * Picks a logger from one flag. When enabled, messages go to Android's Log at debug, error,
 * warning and info level, tagged with a method name read from the call stack. When disabled, a
 * logger is returned that drops every call, so callers never need to check the flag themselves.
 */
package io.nlopez.smartlocation.i;

import android.util.Log;

/**
 * A factory class for loggers
 */
public class c_2 {
    public static io.nlopez.smartlocation.i.b_2 a(boolean loggingEnabled) {
        return loggingEnabled ?
                new b_2() : new c_3();
    }

    private static class b_2 implements io.nlopez.smartlocation.i.b_2 {
        private String f(String message, Object... args) {
            // Formats only when arguments are given, so a message containing a lone % with no
            // arguments is logged unchanged instead of making String.format throw.
            return args.length == 0 ? message : String.format(message, args);
        }

        // Name of the method that called the logger, used as log tag
        private String g() {
            // Frame 0 is g itself and frame 1 is the level method that called it, so index 3 is
            // two frames above the code that called the logger.
            return new Exception().getStackTrace()[3].getMethodName();
        }

        @Override public void a(String message, Object... args) {
            Log.d(g(), f(message, args));
        }

        @Override public void b(String message, Object... args) {
            Log.e(g(), f(message, args));
        }

        @Override public void c(String message, Object... args) {
            Log.w(g(), f(message, args));
        }

        @Override public void d(String message, Object... args) {
            Log.i(g(), f(message, args));
        }

        @Override public void e(Throwable cause, String message, Object... args) {
            Log.e(g(), f(message, args), cause);
        }
    }

    /**
     * Each method has an empty body, so logging costs only the call and argument array when
     * disabled.
     */
    private static class c_3 implements io.nlopez.smartlocation.i.b_2 {
        @Override public void a(String message, Object... args) {}
        @Override public void b(String message, Object... args) {}
        @Override public void c(String message, Object... args) {}
        @Override public void d(String message, Object... args) {}
        @Override public void e(Throwable cause, String message, Object... args) {}
    }
}
