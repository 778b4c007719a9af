// Stand-in for the OneSignal push SDK: it keeps what it is given and does nothing else.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static LOG_LEVEL logLevel, visualLevel;
    private static Context context;
    private static String appId;
    private static boolean prompted;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLevel = visualLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static void promptForPushNotifications() {
        prompted = true;
    }

    public enum LOG_LEVEL { NONE, VERBOSE }
}
