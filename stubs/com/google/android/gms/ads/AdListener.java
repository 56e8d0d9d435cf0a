// Stand-in for the Google Mobile Ads SDK: there is no ad server here.
package com.google.android.gms.ads;

/** Ad callbacks; the stand-in never calls them. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
