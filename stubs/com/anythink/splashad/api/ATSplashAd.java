// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): a splash ad,
// loaded by the rules of ATBaseAd, shows as a plain coloured panel in its container and is
// dismissed after three seconds.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATSplashAd extends ATBaseAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void show(Activity activity, final ViewGroup container) {
        final ATAdInfo info = takeAd();
        if (info == null) {
            return;
        }
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0xe0, 0x70, 0x20));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(ad);
                listener.onAdDismiss(info);
            }
        }, 3000);
    }

    public void onDestory() {
        Log.i("ATSplashAd", "onDestory " + placementId);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNoAdError(error);
    }
}
