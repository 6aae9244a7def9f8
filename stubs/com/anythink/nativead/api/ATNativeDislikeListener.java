// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atNativeAdInfo);
}
