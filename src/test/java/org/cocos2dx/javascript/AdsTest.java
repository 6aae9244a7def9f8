/*
 * Drives AppActivity's static ad and tracking entry points under Robolectric after a full launch.
 * Results are checked through view state, the dialogs shown and the lines logged under the
 * Tracking tag. Every test starts from Launch.game with the secure ANDROID_ID already set, so the
 * device id the game reads is known. Most tests call initToponsdk with five placement ids, in the
 * order banner, rewarded video, full-screen, native list and interstitial. They then idle the main
 * looper so the load callbacks run before anything is shown.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity game;

    @Before
    public void launch() throws Exception {
        // ANDROID_ID is written before launch because the game reads it during start-up, which
        // signInReportsTheDeviceId relies on.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        game = Launch.game().get();
    }

    private static boolean tracked(String msg) {
        // Tracking lines are matched as whole messages, so the exact spacing and counters in each
        // expected string matter.
        return Launch.logged("Tracking", msg);
    }

    @Test
    public void initToponsdkMakesAndLoadsEachAd() {
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        Launch.idle();
        assertTrue(AppActivity.mRewardVideoAd.isAdReady());
        assertTrue(AppActivity.mInterstitialAd.isAdReady());
        assertTrue(AppActivity.mFullAd.isAdReady());
        assertSame(AppActivity.bannerframeLayout, AppActivity.mBannerView.getParent());
        ViewGroup.LayoutParams params = AppActivity.mBannerView.getLayoutParams();
        assertEquals(game.getResources().getDisplayMetrics().widthPixels, params.width);
        // The banner spans the screen width and is 60dp tall, converted with the game's dip2px.
        assertEquals(game.dip2px(60), params.height);
    }

    @Test
    public void bannerShowsAndReportsShowsClicksAndFailures() {
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        Launch.idle();
        AppActivity.showBanner();
        Launch.idle();
        assertEquals(View.VISIBLE, AppActivity.bannerframeLayout.getVisibility());
        assertTrue(tracked("setAdShow topon banner-1 1"));
        AppActivity.mBannerView.performClick();
        assertTrue(tracked("setAdClick topon banner-1"));
        AppActivity.closeBanner.performClick();
        assertTrue(Launch.logged("RewardVideoAdActivity", "closeBanner: "));

        // An empty banner id still reaches showBanner. The tracking line then carries an empty id,
        // hence the two spaces, and ends in 2 instead of 1.
        AppActivity.initToponsdk("", "video-1", "full-1", "list-1", "inter-1");
        Launch.idle();
        AppActivity.showBanner();
        Launch.idle();
        assertTrue(tracked("setAdShow topon  2"));
    }

    @Test
    public void rewardedVideoPaysTheGameOnClose() {
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        // The reward id contains a quote and backslashes, so the expected JavaScript call below
        // shows each one escaped.
        AppActivity.showVideo("say \"hi\" \\o/");
        Launch.idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(tracked("setAdClick topon video-1"));
        ad.dismiss();
        Launch.idle();
        assertTrue(tracked("setAdShow topon video-1 1"));
        assertTrue(Launch.logged("Cocos2dxJavascriptJavaBridge", "window.AdComponet.redBagCallBack(\"say \\\"hi\\\" \\\\o/\")"));
        // After the close the rewarded ad has loaded again, and no second show was tracked.
        assertTrue(AppActivity.mRewardVideoAd.isAdReady());
        assertFalse(tracked("setAdShow topon video-1 2"));
        // The reloaded ad is shown at once, which makes two dialogs in total.
        AppActivity.showVideo("y");
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Shared by the full-screen and interstitial tests; both ads are ATInterstitial, chosen here
     * by the id.
     */
    private void showsOnlyWhenReady(Runnable show, String id) {
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        Launch.idle();
        ATInterstitial ad = id.equals("full-1") ? AppActivity.mFullAd : AppActivity.mInterstitialAd;
        show.run();
        assertTrue(tracked("setAdShow topon " + id + " 1"));
        ShadowDialog.getLatestDialog().dismiss();
        Launch.idle();
        assertTrue(ad.isAdReady());
        // Two shows in a row open only one more dialog. The first uses up the ready ad, and the
        // second finds it not ready until the looper idles and the ad reloads.
        show.run();
        show.run();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ad.isAdReady());
        Launch.idle();
        assertTrue(ad.isAdReady());
    }

    @Test
    public void fullScreenVideoShowsOnlyWhenReady() {
        showsOnlyWhenReady(new Runnable() {
            @Override
            public void run() {
                AppActivity.showFullVideo();
            }
        }, "full-1");
    }

    @Test
    public void interstitialShowsOnlyWhenReady() {
        showsOnlyWhenReady(new Runnable() {
            @Override
            public void run() {
                AppActivity.showInterstitial();
            }
        }, "inter-1");
    }

    @Test
    public void signInReportsTheDeviceId() {
        // getIMEI2 returns the ANDROID_ID written at launch and reports it as both the registered
        // account and the logged-in account.
        assertEquals("device-7", AppActivity.getIMEI2("account", "user"));
        assertTrue(tracked("setRegisterWithAccountID device-7"));
        assertTrue(tracked("setLoginSuccessBusiness device-7"));
    }

    @Test
    public void javaCopyPutsPlainTextOnTheClipboard() {
        AppActivity.JavaCopy("invite-42");
        Launch.idle();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("text/plain", clipboard.getPrimaryClipDescription().getMimeType(0));
    }

    @Test
    public void exitReportsDurations() {
        // The same duration goes to both the app duration and the page duration.
        AppActivity.exit(42L);
        assertTrue(tracked("setAppDuration 42"));
        assertTrue(tracked("setPageDuration mainGame 42"));
        assertTrue(tracked("exitSdk"));
    }
}
