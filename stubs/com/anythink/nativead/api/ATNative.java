// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): native ads, loaded
// by the rules of ATBaseAd; each loaded ad is handed out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

import java.util.LinkedList;
import java.util.Map;

public class ATNative extends ATBaseAd {
    private final ATNativeNetworkListener listener;
    private final LinkedList<NativeAd> loaded = new LinkedList<>();
    private int count;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    /**
     * The map is ignored in this stub, unlike TopOn, which applies these extras to the native ad
     * request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        load();
    }

    public NativeAd getNativeAd() {
        return loaded.poll();
    }

    @Override
    protected void onLoaded() {
        count++;
        loaded.add(new NativeAd(takeAd(), new ATNativeMaterial("Ad " + count, placementId, "Open")));
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }
}
