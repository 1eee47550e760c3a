// Stand-in for the ad service's SDK: nothing is fetched or shown from a server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initializes the ad service for the app's id; the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
