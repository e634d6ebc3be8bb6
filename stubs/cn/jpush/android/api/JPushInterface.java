// Stand-in for JPush's Android client (not served). Push is a device service that is not rebuilt
// here: this stand-in does nothing and has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
