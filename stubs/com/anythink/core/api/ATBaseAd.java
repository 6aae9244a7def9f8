// Stand-in for the TopOn (AnyThink) ad SDK (the ad service can't be had here): the load and show
// rules that its stand-in ad types share. A load answers later on the main looper: a non-empty
// placement id loads, an empty one fails. A full-screen ad shows as a dialog: a click on it is
// the ad's click, closing it is the ad's close.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public abstract class ATBaseAd {
    protected final String placementId;
    private boolean ready;

    protected ATBaseAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    onLoadFailed(new AdError("no placement id"));
                } else {
                    ready = true;
                    onLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Uses the loaded ad up: its info, or null when none is ready. */
    protected ATAdInfo takeAd() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new ATAdInfo(placementId);
    }

    protected void showFullScreen(Activity activity, final ATAdInfo info) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad " + placementId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked(info);
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed(info);
            }
        });
        dialog.show();
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected void onClicked(ATAdInfo info) {
    }

    protected void onClosed(ATAdInfo info) {
    }
}
