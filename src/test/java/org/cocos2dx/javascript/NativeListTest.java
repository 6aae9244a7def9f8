/*
 * Tests the native ad list through AppActivity's static rvNative and mAdapter after a full launch.
 * Each test calls initToponsdk and showList, idles the main looper so ad loads and layout finish,
 * and then reads rows by adapter position. loadMore scrolls the load-more row into view and clicks
 * it. That adds data and lets a waiting ad take the next slot, following NativeListAdapter's
 * pattern of an ad every second row.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.fgxxl.fenguo.fg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeListTest {
    private static View row(int position) {
        RecyclerView.ViewHolder holder = AppActivity.rvNative.findViewHolderForAdapterPosition(position);
        // A position that is not laid out has no holder, so row returns null.
        return holder == null ? null : holder.itemView;
    }

    private static String text(int position) {
        return ((TextView) row(position)).getText().toString();
    }

    private static void loadMore() {
        // The last adapter position is the load-more row, which has to be scrolled into view
        // before it has a holder to click.
        AppActivity.rvNative.scrollToPosition(AppActivity.mAdapter.getItemCount() - 1);
        Launch.idle();
        row(AppActivity.mAdapter.getItemCount() - 1).performClick();
        Launch.idle();
    }

    @Test
    public void listShowsDataWithAdsAndLoadsMore() throws Exception {
        ActivityController<AppActivity> controller = Launch.game();
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        AppActivity.showList();
        Launch.idle();
        assertEquals(View.VISIBLE, AppActivity.closeNative.getVisibility());
        assertEquals(View.VISIBLE, AppActivity.rvNative.getVisibility());
        assertEquals("Data: 0", text(0));
        // Position 1 is the first ad slot, right after "Data: 0".
        ATNativeAdView ad = (ATNativeAdView) row(1);
        assertEquals("Ad 1", ((TextView) ad.findViewById(R.id.native_title)).getText().toString());
        assertEquals(1, Launch.count("Tracking", "setAdShow topon list-1 1"));
        ad.performClick();
        assertTrue(Launch.logged("Tracking", "setAdClick topon list-1"));
        // Resuming the activity reaches the visible ad's onResume.
        controller.pause().resume();
        assertTrue(Launch.logged("NativeAd", "onResume Ad 1"));

        // The impression asked for the next ad, which waits for the next data row.
        loadMore();
        // After one load-more the new data row sits at 2, and the waiting ad fills slot 3.
        assertEquals("Data: 1", text(2));
        assertTrue(row(3) instanceof ATNativeAdView);
        loadMore();
        assertEquals("Data: 2", text(4));
        // Loading more adds no second "setAdShow topon list-1 1" line.
        assertEquals(1, Launch.count("Tracking", "setAdShow topon list-1 1"));
        controller.pause().stop().destroy();
        assertTrue(Launch.logged("NativeAd", "onPause Ad 2"));
    }

    @Test
    public void anAdsCloseRemovesItsRow() throws Exception {
        Launch.game();
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        AppActivity.showList();
        Launch.idle();
        loadMore();
        AppActivity.rvNative.scrollToPosition(3);
        Launch.idle();
        // The ad at position 3 is completely visible, so AppActivity recorded it as the last
        // completely visible position.
        assertEquals(3, AppActivity.lastCompletelyVisibleItemPosition);
        ViewGroup ad = (ViewGroup) row(3);
        int rows = AppActivity.mAdapter.getItemCount();
        // The ad view's last child is clicked as its close control, which removes one row.
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        assertEquals(rows - 1, AppActivity.mAdapter.getItemCount());
    }

    @Test
    public void closeListHidesItAndDropsLateAds() throws Exception {
        Launch.game();
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "list-1", "inter-1");
        AppActivity.showList();
        AppActivity.closeNative.performClick();
        Launch.idle();
        assertEquals(View.GONE, AppActivity.rvNative.getVisibility());
        assertEquals(View.GONE, AppActivity.closeNative.getVisibility());
        // The list was closed before the looper ran, so no ad was placed, leaving one data row
        // plus the load-more row.
        assertEquals(2, AppActivity.mAdapter.getItemCount());
        assertEquals(0, Launch.count("Tracking", "setAdShow topon list-1 1"));
        AppActivity.showList();
        Launch.idle();
        assertEquals(View.VISIBLE, AppActivity.rvNative.getVisibility());
    }

    @Test
    public void failedListLoadIsReportedAndTheListStaysHidden() throws Exception {
        Launch.game();
        AppActivity.initToponsdk("banner-1", "video-1", "full-1", "", "inter-1");
        AppActivity.showList();
        Launch.idle();
        // An empty list id logs the show with an empty id and a trailing 2, and the list is not
        // made visible.
        assertTrue(Launch.logged("Tracking", "setAdShow topon  2"));
        assertEquals(View.GONE, AppActivity.rvNative.getVisibility());
    }
}
