// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so loading logs that
// nothing was loaded for the unit, and nothing is ever shown or called back.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "No interstitial loaded for unit " + adUnitId + ": no ad server");
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
