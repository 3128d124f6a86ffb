/*
 * Sends log messages to five native methods. Each message is tagged with the class and method name
 * of the frame at index 3 of the current thread's stack trace, which is taken to be the caller of
 * the public method.
 */
package com.talratia.otrf.device;

public class Logger2 {
    public static void logMessage(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 3 assumes the runtime puts its own stack-walking frames and this method below the
        // caller. Calling through an extra wrapper method reports the wrapper, not the wrapper's
        // caller.
        String clazz = stackTraceElements[3].getClassName();
        String method = stackTraceElements[3].getMethodName();
        c(clazz, method, message);
    }

    public static void logDetail(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String clazz = stackTraceElements[3].getClassName();
        String method = stackTraceElements[3].getMethodName();
        e(clazz, method, message);
    }

    public static void logNote(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String clazz = stackTraceElements[3].getClassName();
        String method = stackTraceElements[3].getMethodName();
        n(clazz, method, message);
    }

    public static void logProgress(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String clazz = stackTraceElements[3].getClassName();
        String method = stackTraceElements[3].getMethodName();
        p(clazz, method, message);
    }

    public static void logTrace(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String clazz = stackTraceElements[3].getClassName();
        String method = stackTraceElements[3].getMethodName();
        t(clazz, method, message);
    }

    /**
     * The five natives take the same three strings; the Java side only chooses which one receives
     * the message.
     */
    private static native void c(String clazz, String method, String message);

    private static native void e(String clazz, String method, String message);

    private static native void n(String clazz, String method, String message);

    private static native void p(String clazz, String method, String message);

    private static native void t(String clazz, String method, String message);
}
