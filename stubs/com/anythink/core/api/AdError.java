// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): a failed load or show.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String printStackTrace() {
        return desc;
    }
}
