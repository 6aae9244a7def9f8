/*
 * Gives the Robolectric tests one way to start the app and to observe it. game resets
 * AppActivity's static fields and starts whatever activity the manifest names as launcher. It then
 * lets five seconds of main-looper time pass for the splash ad and builds AppActivity from the
 * intent the splash started. idle runs queued main-thread work, and count and logged look up exact
 * log messages by tag in ShadowLog.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Launches the app as Android does: the manifest's launcher, its splash ad, then AppActivity. */
final class Launch {
    /**
     * Kept so tests can inspect the launcher activity after game returns.
     */
    static Activity splash;

    static ActivityController<AppActivity> game() throws Exception {
        // AppActivity's static state lives as long as the process; each test starts a new one.
        AppActivity.mPage = -1;
        AppActivity.mATNative = null;
        AppActivity.isLoadingAd = false;
        AppActivity.showVideoWhenLoaded = false;
        AppActivity.isLoadSuccessful = false;
        AppActivity.firstCompletelyVisibleItemPosition = -1;
        AppActivity.lastCompletelyVisibleItemPosition = -1;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Five seconds lets the splash ad's callbacks run, so openGame has started AppActivity
        // before the intent is read.
        idle(Duration.ofSeconds(5));
        return Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Whole-message equality, not a prefix or substring match.
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }
}
