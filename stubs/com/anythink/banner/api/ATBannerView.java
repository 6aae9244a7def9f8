// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): a loaded banner
// shows as a plain coloured strip naming its unit; a click on it is the banner's click.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChildCount() > 0) {
                    listener.onBannerClicked(new ATAdInfo(unitId));
                }
            }
        });
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * The strip is built locally with no network request, and onBannerShow follows onBannerLoaded
     * at once, whereas the SDK fetches a real creative before it reports either.
     */
    public void loadAd() {
        final String id = unitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == null || id.isEmpty()) {
                    listener.onBannerFailed(new AdError("no unit id"));
                    return;
                }
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Ad " + id);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(0x1e, 0x60, 0xb0));
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(id));
            }
        });
    }
}
