// Stand-in for the AdBuddiz ad SDK: caches and shows no ad.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {
    public static void setPublisherKey(String key) {
    }

    public static void cacheAds(Activity activity) {
    }

    public static void showAd(Activity activity) {
    }
}
