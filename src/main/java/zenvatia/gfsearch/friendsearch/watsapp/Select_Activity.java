/*
 * Loads a banner and requests a Facebook interstitial on create, and opens Activity_done from its
 * button. Pressing back requests an AdMob interstitial that shows itself once loaded, while the
 * activity finishes. onDestroy releases the latest Facebook interstitial.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Select_Activity extends Activity {
    ImageView btn_next_screen;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd interstitials;

    /**
     * Banner from activity_select; it is loaded once in onCreate and never reloaded here.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        fbintertitialads();
        // adView1 must be an AdView in activity_select, or this assignment throws ClassCastException.
        mAdView = findViewById(R.id.adView1);

        // A default request with no targeting or test-device settings.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        btn_next_screen = findViewById(R.id.btn_next);
        btn_next_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so back from Activity_done returns here.
                Intent intent = new Intent(Select_Activity.this, Activity_done.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The AdMob load runs asynchronously while super finishes the activity, so any ad that
        // loads appears after this screen starts closing.
        setAdMobInterstitialAds();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the latest Facebook interstitial, which holds this activity as its context.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Builds a new AdMob interstitial on every call and replaces the field. It is shown from
     * onAdLoaded, and a failed load shows nothing because no failure callback is overridden.
     */
    public void setAdMobInterstitialAds() {
        interstitials = new com.google.android.gms.ads.InterstitialAd(this);

        interstitials.setAdUnitId(getResources().getString(R.string.admob_intertitials));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitials.loadAd(adRequest);

        interstitials.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitials.show();
            }
        });

    }
    /**
     * A new Facebook interstitial is built on each call. show is called straight after loadAd and
     * again from onAdLoaded once the load completes.
     */
    public void fbintertitialads() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_int));
        interstitialAd.loadAd();
        interstitialAd.show();
        // Only onAdLoaded acts; failures, dismissals and clicks are ignored.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

    }
}
