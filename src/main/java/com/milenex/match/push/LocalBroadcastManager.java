/*
 * Wraps the support library's in-process broadcast manager behind the same method names,
 * forwarding register, unregister and send as they are.
 */
package com.milenex.match.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The app's broadcasts inside the process, handed to the support library's LocalBroadcastManager.
 */
public class LocalBroadcastManager {
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        // The support manager is a per-process singleton, so each wrapper made by getInstance
        // shares the same registrations.
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        // Delivery goes to receivers registered through any wrapper, on the main thread.
        manager.sendBroadcast(intent);
    }
}
