package com.solrotix.logging;

/**
 * The minified name of {@link Logger} that some callers keep: {@link #b(Class)} makes a class's
 * log tag and {@link #a(String, String, Throwable)} logs an error; both hand on to Logger.
 */
public final class b {

    private b() {
    }

    public static String b(Class<?> cls) {
        return Logger.makeLogTag(cls);
    }

    public static void a(String tag, String msg, Throwable error) {
        Logger.logError(tag, msg, error);
    }
}
