// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): the app's renderer
// makes a native ad's view and fills it from the ad's material.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(View view, ATNativeMaterial material);
}
