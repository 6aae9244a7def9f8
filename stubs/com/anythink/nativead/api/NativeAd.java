// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): one loaded native
// ad. Rendered, it gets a small close control (the dislike); prepared, it reports its impression
// later on the main looper and a click on its view.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(ATAdInfo info, ATNativeMaterial material) {
        this.info = info;
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdView(final ATNativeAdView view, ATNativeAdRenderer renderer) {
        adView = view;
        view.removeAllViews();
        View content = renderer.createView();
        renderer.renderAdView(content, material);
        view.addView(content);
        TextView close = new TextView(view.getContext());
        close.setText("X");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void prepare(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onAdClicked(adView, info);
            }
        });
        // The impression is posted straight after prepare whether or not the view is on screen,
        // while the SDK reports one when the ad is actually seen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                eventListener.onAdImpressed(adView, info);
            }
        });
    }

    /**
     * Both lifecycle calls only log the title here; nothing is paused or resumed.
     */
    public void onResume() {
        Log.i("NativeAd", "onResume " + material.getTitle());
    }

    public void onPause() {
        Log.i("NativeAd", "onPause " + material.getTitle());
    }
}
