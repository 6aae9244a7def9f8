/*
 * Checks application start-up and AppActivity's screen under Robolectric. It covers the SDKs
 * started by the application class, the per-process WebView directory, the launch from splash to
 * game, the layout of the game screen and the forwarding of activity callbacks to SDKWrapper. The
 * runner creates the application before each test, so the first test only reads state that
 * onCreate left behind. The remaining tests go through Launch.game and then inspect views, fields
 * read by reflection and log lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartInitialisesTheSdks() {
        assertTrue(Fresco.hasBeenInitialized());
        // The ad SDK's init is seen only as a log line carrying the configured app id and key.
        assertTrue(Launch.logged("ATSDK", "init YOUR_ANYTHINK_APP_ID YOUR_ANYTHINK_APP_KEY"));
        assertTrue(UMConfigure.getInitStatus());
        // The app key and channel are read straight from UMConfigure's static fields.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("fgtt", UMConfigure.sChannel);
    }

    @Test
    public void aSecondProcessGetsItsOwnWebViewDirectory() {
        // With a process name other than the main one, onCreate is run again by hand, and the
        // WebView data directory suffix is expected to equal that name.
        ShadowApplication.setProcessName("com.fgxxl.fenguo.fg:ads");
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("com.fgxxl.fenguo.fg:ads",
                ReflectionHelpers.callStaticMethod(android.webkit.WebViewFactory.class, "getDataDirectorySuffix"));
    }

    @Test
    public void launchShowsTheSplashAdThenTheGame() throws Exception {
        AppActivity game = Launch.game().get();
        assertTrue(Launch.splash instanceof SplashActivity);
        // The splash ad was shown for the splash placement before the game started.
        assertTrue(Launch.logged("SplashActivity", "onAdShow: ATAdInfo{placementId=" + MyApplication.mPlacementId_splash_all + "}"));
        // The ad SDK logs this when the splash ad is destroyed after the game opens.
        assertTrue(Launch.logged("ATSplashAd", "onDestory " + MyApplication.mPlacementId_splash_all));
        assertTrue(Launch.splash.isFinishing());
        assertSame(game, AppActivity.appActivity);
    }

    @Test
    public void gameScreenHoldsTheGlViewListAndBanner() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        AppActivity game = Launch.game().get();
        ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        GLSurfaceView glView = (GLSurfaceView) frame.getChildAt(0);
        // The EGL config chooser is a private field of GLSurfaceView, so its sizes are read by
        // reflection.
        Object chooser = ReflectionHelpers.getField(glView, "mEGLConfigChooser");
        // Each pair is a field name and its expected bit count.
        for (String[] size : new String[][] {{"mRedSize", "5"}, {"mGreenSize", "6"}, {"mBlueSize", "5"},
                {"mAlphaSize", "0"}, {"mDepthSize", "16"}, {"mStencilSize", "8"}}) {
            assertEquals(size[0], Integer.parseInt(size[1]), (int) ReflectionHelpers.getField(chooser, size[0]));
        }
        // The frame's children are the GL view, then the native list layout, then the banner
        // layout, in that order.
        assertEquals(3, frame.getChildCount());
        assertNotNull(frame.getChildAt(1).findViewById(com.fgxxl.fenguo.fg.R.id.rv_native));
        assertNotNull(frame.getChildAt(2).findViewById(com.fgxxl.fenguo.fg.R.id.adview_container));
        // The list and both close buttons start hidden.
        assertEquals(View.GONE, AppActivity.rvNative.getVisibility());
        assertEquals(View.GONE, AppActivity.closeNative.getVisibility());
        assertEquals(View.GONE, AppActivity.closeBanner.getVisibility());
        assertSame(game, SDKWrapper.getInstance().mContext);
        assertSame(glView, SDKWrapper.getInstance().mGLSurfaceView);
        assertEquals("device-7", AppActivity.imei);
    }

    @Test
    public void lifecycleReachesSdkWrapperAndUmeng() throws Exception {
        ActivityController<AppActivity> controller = Launch.game();
        AppActivity game = controller.get();
        // Pausing and resuming produces both onPause and onResume on SDKWrapper.
        controller.pause().resume();
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.saveInstanceState(new Bundle());
        controller.newIntent(new Intent());
        // The expected log line is "onActivityResult -1 -1", since RESULT_OK is -1.
        shadowOf(game).receiveResult(new Intent(game, AppActivity.class), Activity.RESULT_OK, new Intent());
        game.onBackPressed();
        for (String call : new String[] {"onPause", "onResume", "onConfigurationChanged", "onSaveInstanceState",
                "onNewIntent", "onActivityResult -1 -1", "onBackPressed"}) {
            assertTrue(call, Launch.logged("SDKWrapper", call));
        }
    }
}
