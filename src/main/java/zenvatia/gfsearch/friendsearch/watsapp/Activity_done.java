/*
 * Takes a country code, a phone number and a contact count, runs a timed progress dialog, and then
 * offers to share a store link through WhatsApp. The progress button checks the three fields in
 * order, builds the dialog with the count as its maximum, and starts a worker thread. That thread
 * posts one UI update per step through handler, and the last step swaps the dialog for the share
 * prompt. Facebook and AdMob interstitials are requested on create, on both buttons, on back and
 * on declining the share, and each is shown once its load completes.
 */
package zenvatia.gfsearch.friendsearch.watsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Every interstitial field is replaced by a new instance on each request, so only the most recent
 * ad of each kind is reachable from here.
 */
public class Activity_done extends Activity {
    EditText et_con_create, et_cc, et_mono;
    Button btn_delete,btn_progress;
    ProgressDialog progressdialog;
    com.facebook.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd interstitials;
    /**
     * Created on the UI thread with the activity, so it is bound to the main looper; runnables the
     * worker posts through it therefore run on the UI thread, where the dialog may be changed.
     */
    Handler handler = new Handler();
    /**
     * Written by the worker thread. Each posted UI runnable uses the value of its own step, taken
     * when it was posted, not the value current when it runs.
     */
    int check_status = 0;

    /**
     * The Facebook interstitial is requested before the views are looked up. The buttons read the
     * fields only when clicked, so any edits made up to that moment count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        fbintertitialads();
        et_con_create = findViewById(R.id.et_con_create);
        et_cc = findViewById(R.id.et_cc);
        et_mono = findViewById(R.id.et_mono);
        btn_delete=findViewById(R.id.btn_delet);
        btn_progress=findViewById(R.id.btn_progress);

        btn_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An AdMob interstitial is requested on every click, before validation, so a
                // rejected input still starts an ad load.
                setAdMobInterstitialAds();
                // Checks stop at the first empty field, in the order country code, number, count.
                // Only the empty string is rejected here, so a count of " " passes and then fails
                // parseInt below.
                if (et_cc.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Country Code", Toast.LENGTH_SHORT).show();
                } else if (et_mono.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Mono", Toast.LENGTH_SHORT).show();
                } else if (et_con_create.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter number of Contact", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog must exist before the worker starts, since its posted runnables
                    // call setProgress and dismiss on it. A count that is not an int is reported
                    // like an empty one, and no run starts.
                    try {
                        CreateProgressDialog();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Enter number of Contact", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShowProgressDialog();
                }
            }
        });


        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads a fresh Facebook interstitial and shows the toast; this handler does
                // nothing else.
                fbintertitialads();
                Toast.makeText(Activity_done.this,"Contact Delete Successfully",Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onBackPressed() {

        // loadAd is asynchronous and super then finishes the activity, so any AdMob ad that loads
        // appears after this screen has started closing.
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
     * Each call builds and loads a new AdMob interstitial and shows it from onAdLoaded. No failure
     * callback is overridden, so a failed load shows nothing and is not reported.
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
     * The max is the entered contact count. Empty input is rejected by the caller; text that is
     * not an int makes parseInt throw NumberFormatException, which the caller reports.
     */
    public void CreateProgressDialog() {
        progressdialog = new ProgressDialog(Activity_done.this);
        progressdialog.setIndeterminate(false);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so back presses and outside taps cannot close the dialog before the
        // worker reaches step 100.
        progressdialog.setCancelable(false);
        // Only the bar's maximum comes from the count, because the worker always advances from 1
        // to 100. With a count of 100 the bar fills exactly; with 200 it ends at half.
        progressdialog.setMax(Integer.parseInt(et_con_create.getText().toString()));
        progressdialog.show();
    }

    /**
     * Runs 100 steps of 50 ms each, about five seconds in all, whatever count was entered.
     * check_status is reset first so a later run starts from zero instead of ending at once.
     */
    public void ShowProgressDialog() {
        check_status = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (check_status < 100) {

                    check_status += 1;
                    try {
                        // An interrupt only prints the trace and the step still counts, so the
                        // loop ends after exactly 100 increments either way.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final int step = check_status;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread through handler, which is why the worker can
                            // drive the dialog without touching it directly.
                            progressdialog.setProgress(step);
                            // Only the runnable posted at 100 dismisses the dialog and opens the
                            // share prompt, so it opens once per run.
                            if (step == 100) {
                                progressdialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_done.this);
                                builder.setMessage(R.string.alert_desc)
                                        .setPositiveButton("OPEN", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // setPackage sends the share straight to WhatsApp
                                                // instead of opening a chooser, so startActivity
                                                // throws when that app is absent.
                                                Intent waIntent = new Intent(Intent.ACTION_SEND);
                                                waIntent.setType("text/plain");
                                                waIntent.setPackage("com.whatsapp");//set packagename
                                                // Check if package exists or not. If not then code
                                                //in catch block will be called
                                                String text = "Hey Check,this app and Find Your Girlfriend on https://play.google.com/store/apps/details?id=" + getPackageName();
                                                waIntent.putExtra(Intent.EXTRA_TEXT, text);
                                                try {
                                                    startActivity(waIntent);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), "Whatsapp have"
                                                            + " not been installed.", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        })
                                        .setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                // Declining the share requests another Facebook
                                                // interstitial before the prompt is cancelled.
                                                fbintertitialads();

                                                dialog.cancel();
                                            }
                                        });
                                builder.show();
                            }

                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Each call builds a new Facebook interstitial bound to this activity and replaces the field.
     * show is called straight after loadAd and again from onAdLoaded once the load completes.
     */
    public void fbintertitialads() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_int));
        interstitialAd.loadAd();
        interstitialAd.show();
        // Only onAdLoaded acts; errors, dismissals, clicks and impressions are ignored.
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
