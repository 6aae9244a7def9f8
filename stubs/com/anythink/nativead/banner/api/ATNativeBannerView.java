// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): declared only.
package com.anythink.nativead.banner.api;

public class ATNativeBannerView {
}
