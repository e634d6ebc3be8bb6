package com.milenex.match.Utils;

public class Constants {

    public static class Url {
        // The one setting that points the app at another server: the system property match.server.
        public static String url = System.getProperty("match.server", "https://bamboo.example/");
    }

    /**
     * WeChat app settings and the base address of its web API.
     */
    public static class WX {
        public static final String APP_ID = "YOUR_WX_APP_ID";
        public static final String AppSecret = "YOUR_WX_APP_SECRET";
        /**
         * Reads the same match.server property as Url.url, so setting that property also replaces
         * this default.
         */
        public static String API = System.getProperty("match.server", "https://api.weixin.qq.com/");
        public static String registration_id = "";
    }

    /**
     * Each name is used both as the preferences file and as the key in it.
     */
    public static class SharedPherenceName {
        /**
         * Every name below is used as its own file name and key, e.g. token is read from file
         * "token", key "token".
         */
        public static final String token = "token";
        public static final String isLogin = "isLogin";
        public static final String isVip = "isVip";
        public static final String loginStr = "loginStr";
        public static final String TAG = "TAG";
        public static final String WXCODE = "WXCODE";
        public static final String OPENID = "OPENID";
        public static final String isFirstIn = "isFirstIn";
        public static final String messageSet = "messageSet";
    }
}
