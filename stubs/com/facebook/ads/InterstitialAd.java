// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so loading logs that
// nothing was loaded for the placement, and nothing is ever shown or called back.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("FacebookAds", "No interstitial loaded for placement " + placementId + ": no ad server");
    }

    public boolean show() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }
}
