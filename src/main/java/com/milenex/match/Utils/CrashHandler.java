/*
 * Keeps one shared instance. init records the context and the default handler that is current at
 * that moment. init does not register anything itself: the caller must call init first and then
 * set this instance as the default. The other order would make init see this handler as current,
 * and no earlier handler would be recorded. uncaughtException logs, appends to the file and then
 * passes the crash on.
 */
package com.milenex.match.Utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to crash.log in the app's files folder, then hands it to the
 * handler that was the default before init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips recording when this instance is already the default, so a repeated init cannot
        // make the handler forward to itself forever.
        if (current != this) {
            defaultHandler = current;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", thread.getName(), ex);
        try {
            // FileWriter in append mode adds each crash to the end of crash.log instead of
            // overwriting it; the file keeps growing.
            PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true));
            ex.printStackTrace(writer);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With no earlier handler, the crash stops here once it is logged and written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
