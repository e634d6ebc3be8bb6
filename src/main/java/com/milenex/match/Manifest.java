/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.milenex.match;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.milenex.match.permission.JPUSH_MESSAGE";
    }

}
