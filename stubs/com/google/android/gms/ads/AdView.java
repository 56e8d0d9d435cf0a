// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so loading logs that no
// banner was loaded for the adUnitId given in the layout, and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) {
                int id = attrs.getAttributeResourceValue(i, 0);
                adUnitId = id != 0 ? context.getString(id) : attrs.getAttributeValue(i);
            }
        }
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "No banner loaded for unit " + adUnitId + ": no ad server");
    }
}
