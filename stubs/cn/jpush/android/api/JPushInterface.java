// Stand-in for JPush's Android client (not served). Push is a device service that is not rebuilt
// here: this stand-in does nothing and has no registration id. A custom message reaches the app as
// JPush's broadcast ACTION_MESSAGE_RECEIVED with these extras, sent by whoever plays the push service.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here, while JPush's init starts its push service and registers the device.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
