// Stand-in for the AppPromote library: it keeps the promotion file's address and does nothing else.
package com.gfx.adPromote;

import android.content.Context;

public class AppPromote {
    private static String promoUrl;

    public static void initializeAppPromote(Context context, String promoUrl) {
        AppPromote.promoUrl = promoUrl;
    }
}
