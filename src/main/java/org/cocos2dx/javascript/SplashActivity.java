/*
 * Builds an empty container as the whole screen, loads the splash ad and starts AppActivity once
 * the ad is dismissed or fails to load. The listener drives the flow: onAdLoaded shows the ad in
 * the container, and both onAdDismiss and onNoAdError call openGame. openGame starts the game at
 * most once. spActivity and splashAd are public so that other code can reach this activity and its
 * ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * The launcher: shows the splash ad, then opens AppActivity, which destroys the ad and finishes
 * this activity.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * Set on every onCreate, so it refers to the newest instance.
     */
    public static SplashActivity spActivity;
    public ATSplashAd splashAd;
    /**
     * Makes a repeated dismiss or error callback start no second AppActivity.
     */
    private boolean hasOpenedGame = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spActivity = this;
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        splashAd = new ATSplashAd(this, MyApplication.mPlacementId_splash_all, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded");
                // container is final so the anonymous listener can capture it.
                splashAd.show(SplashActivity.this, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e(TAG, "onNoAdError: " + adError.getDesc());
                openGame();
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdShow: " + atAdInfo.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdDismiss: " + atAdInfo.toString());
                openGame();
            }
        });
        splashAd.loadAd();
    }

    private void openGame() {
        if (hasOpenedGame) {
            return;
        }
        hasOpenedGame = true;
        startActivity(new Intent(this, AppActivity.class));
    }
}
