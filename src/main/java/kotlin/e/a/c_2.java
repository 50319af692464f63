/*
 * Runtime checks for null-safe equality and for non-null values. A failed check builds an
 * exception and removes this class's own frames from its stack trace, so the first frame reported
 * is the calling code. The exception is then thrown. For a null parameter, the message names the
 * class and method read from the current thread's stack, plus the parameter name.
 */
package kotlin.e.a;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public class c_2 {
    private c_2() {
    }

    public static final boolean a(Object value, Object other) {
        // Two nulls count as equal; a null compared with a non-null value is unequal; otherwise
        // the result comes from value.equals.
        return value == null ? other == null : value.equals(other);
    }

    public static final void b(Object value, String name) {
        if (value == null) {
            IllegalStateException illegalStateException = new IllegalStateException(name + " must not be null");
            d(illegalStateException);
            throw ((IllegalStateException) illegalStateException);
        }
    }

    public static final void c(Object value, String name) {
        if (value == null) {
            g(name);
            // Never reached, because g always throws.
            throw null;
        }
    }

    private static final <T extends Throwable> T d(T t) {
        e(t, c_2.class.getName());
        return t;
    }

    // Drops all frames up to and including the last one of the given class
    static <T extends Throwable> T e(T t, String className) {
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            StackTraceElement stackTraceElement = stackTrace[index];
            if (className.equals(stackTraceElement.getClassName())) {
                lastIndex = index;
            }
        }
        // Example: a trace of [c_2.b, Caller.run, Main.main] filtered for c_2 gives lastIndex 0,
        // so Caller.run becomes the top frame. With no match, lastIndex stays -1 and the whole
        // trace is kept.
        t.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return t;
    }

    public static final void f() {
        KotlinNullPointerException kotlinNullPointerException = new KotlinNullPointerException();
        d(kotlinNullPointerException);
        throw ((KotlinNullPointerException) kotlinNullPointerException);
    }

    private static final void g(String parameterName) {
        // Index 3 is taken as the method that received the null parameter; its class and method
        // names go into the exception message.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + parameterName);
        d(illegalArgumentException);
        throw ((IllegalArgumentException) illegalArgumentException);
    }
}
