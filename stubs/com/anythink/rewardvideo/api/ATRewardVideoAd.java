// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): a rewarded video,
// loaded and shown by the rules of ATBaseAd; closing it earns the reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATBaseAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Both values are ignored in this stub, unlike TopOn, which passes them on with the reward.
     */
    public void setUserData(String userId, String customData) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        ATAdInfo info = takeAd();
        if (info == null) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no ad ready"), new ATAdInfo(placementId));
            return;
        }
        showFullScreen(activity, info);
        listener.onRewardedVideoAdPlayStart(info);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        listener.onRewardedVideoAdPlayClicked(info);
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
