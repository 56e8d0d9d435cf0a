// Stand-in for the Google Mobile Ads SDK: there is no ad server here.
package com.google.android.gms.ads;

/** A request for an ad, built with its Builder. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
