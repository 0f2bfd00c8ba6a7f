/*
 * Level-named helpers all feed one private log method, which builds the text once and sends the
 * same string to logcat and to the debug buffer.
 */
package sdk.insert.io.logging;

import android.util.Log;

/**
 * The SDK's log. Every line also goes to DebugLogger, which keeps it while debug upload is on.
 */
public final class InsertLogger {

    public static final String TAG = "Insert";

    private InsertLogger() {
    }

    public static void d(String message) {
        log(Log.DEBUG, null, message);
    }

    public static void d(Throwable t, String message) {
        log(Log.DEBUG, t, message);
    }

    public static void i(String message) {
        log(Log.INFO, null, message);
    }

    public static void w(String message) {
        log(Log.WARN, null, message);
    }

    public static void w(Throwable t, String message) {
        log(Log.WARN, t, message);
    }

    public static void e(String message) {
        log(Log.ERROR, null, message);
    }

    public static void e(Throwable t, String message) {
        log(Log.ERROR, t, message);
    }

    private static void log(int priority, Throwable t, String message) {
        // With a throwable, the stack trace follows the message on a new line. Either branch turns
        // a null message into the text "null", which keeps Log.println, which rejects null, from
        // throwing.
        String text = t != null ? message + "\n" + Log.getStackTraceString(t) : String.valueOf(message);
        Log.println(priority, TAG, text);
        DebugLogger.getInstance().add(priority, text);
    }
}
