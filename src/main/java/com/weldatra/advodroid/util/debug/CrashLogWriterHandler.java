package com.weldatra.advodroid.util.debug;

import timber.log.Timber;

/**
 * This handler logs uncaught exceptions
 * before notifying the default handler for further processing
 */
public class CrashLogWriterHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogWriterHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // Log crash report
        Timber.e(e);

        // Notify original the exception
        defaultHandler.uncaughtException(t, e);
    }
}
