/*
 * Supplies and fills the view for one native ad. createView inflates native_ad_item with no
 * parent. renderAdView writes the material's title, description and call-to-action text into that
 * layout's three TextViews.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeMaterial;
import com.fgxxl.fenguo.fg.R;

/**
 * Renders a native ad of the list: title, description and call to action.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context mContext;

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView() {
        // With a null root the inflated layout is returned unattached, and the layout params of
        // its root element are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, null);
    }

    @Override
    public void renderAdView(View view, ATNativeMaterial material) {
        ((TextView) view.findViewById(R.id.native_title)).setText(material.getTitle());
        ((TextView) view.findViewById(R.id.native_desc)).setText(material.getDescriptionText());
        ((TextView) view.findViewById(R.id.native_cta)).setText(material.getCallToActionText());
    }
}
