/*
 * Loads the packaged policy page into a WebView and starts the main activity when accept is
 * pressed. onCreate requests a Facebook interstitial, which is shown immediately after loadAd and
 * again when its load completes. onDestroy releases that ad.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class PrivacyPolicy extends Activity {

    private WebView wv1;
    Button btn_accept;
    CheckBox mCheckBox;
    com.facebook.ads.InterstitialAd interstitialAd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);

        fbintertitialads();

        wv1 = findViewById(R.id.webview);
        btn_accept=findViewById(R.id.btn_accept);
        mCheckBox = findViewById(R.id.chkWindows);


        // A default WebViewClient keeps navigation from the policy page inside this WebView
        // instead of handing links to a browser.
        wv1.setWebViewClient(new WebViewClient());
        // Reads policy.html from the APK's assets folder, so no network is needed to show the
        // page.
        wv1.loadUrl("file:///android_asset/policy.html");

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so pressing back from the main activity returns
                // to the policy.
                Intent intent=new Intent(PrivacyPolicy.this,Activity_Main.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the latest Facebook interstitial, which holds this activity as its context.
        interstitialAd.destroy();
        super.onDestroy();
    }
    public void fbintertitialads(){

        // Each call creates a new interstitial tied to this activity and overwrites the field.
        // Loading starts, show is tried at once, and onAdLoaded shows it again when the load
        // finishes.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int));
        interstitialAd.loadAd();
        interstitialAd.show();
        // Of the callbacks, only onAdLoaded does anything; errors are ignored.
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
