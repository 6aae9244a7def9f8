/*
 * Runs the Cocos2d-x game view and lays two ad views over it: a vertical RecyclerView of native
 * ads and a frame that holds a banner. Public static entry points drive everything. initToponsdk
 * stores the ad unit ids, then creates and preloads the reward video, interstitial and full-screen
 * ads. The show and close methods display or hide each kind of ad. All ad objects and views sit in
 * static fields and are reached through appActivity, which onCreate sets only when the activity is
 * the task root, so those entry points need that to have happened first. Ad callbacks report
 * shows, failures and clicks to Tracking, and a closed reward video calls back into the game's
 * JavaScript through the bridge, while lifecycle events are forwarded to SDKWrapper and
 * MobclickAgent.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fgxxl.fenguo.fg.R;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Most state is static so the static entry points can reach it without an instance; appActivity
 * supplies the Context and the UI and GL threads they post work to.
 */
public class AppActivity extends Cocos2dxActivity {
    boolean hasAddBannerView = false;
    private static String TAG = "RewardVideoAdActivity";
    static ATRewardVideoAd mRewardVideoAd;
    static ATInterstitial mInterstitialAd;
    /**
     * Although named for full-screen video, this is an ATInterstitial loaded with the
     * toponFullVideo unit id, handled like mInterstitialAd.
     */
    static ATInterstitial mFullAd;
    static ATBannerView mBannerView;
    /**
     * Container inflated from activity_banner2 in createView; initBanner adds mBannerView into it.
     */
    static FrameLayout bannerframeLayout;
    static LinearLayout bannerLinearLayout;
    static ATNativeBannerView bannerView;
    static Spinner bannerSpinner;
    static int mCurrentSelectIndex;
    /**
     * Set to the screen width in createView before initRv, because the list adapter and the native
     * ad request both take it.
     */
    public static int adViewWidth = 0;
    /**
     * Set to 240dp in pixels in createView before initRv; used as the native ad height in the
     * adapter and the request extras.
     */
    public static int adViewHeight = 0;
    /**
     * Unit ids stay empty until initToponsdk stores them, so every ad object must be created after
     * that call.
     */
    static String toponBanner = "";
    static String toponInterstitial = "";
    static String toponFullVideo = "";
    static String toponVidoe = "";
    static String toponList = "";
    /**
     * Platform name passed as the first argument of every Tracking show and click report in this
     * class.
     */
    static String trackingAdPlatform = "topon";
    public static RecyclerView rvNative;
    public static NativeListAdapter mAdapter;
    /**
     * One placeholder item is produced per createMockData call.
     */
    public static final int mDataCountInPerPage = 1;
    /**
     * Remainder that, taken modulo the adapter's ad interval, triggers an ad check while
     * scrolling.
     */
    public static final int mCheckLoadItemInterval = 1;
    /**
     * Starts at -1 so the first createMockData call builds page 0.
     */
    public static int mPage = -1;
    public static ProgressBar pgNative;
    /**
     * True from makeAdRequest until the native load succeeds or fails; checkAndLoadAd and the
     * scroll listener return early while it is set, which prevents overlapping requests.
     */
    public static boolean isLoadingAd = false;
    /**
     * Updated on every scroll and read by the dislike handler and by the adapter's
     * onResume/onPause; -1 means no item was completely visible.
     */
    public static int firstCompletelyVisibleItemPosition = -1;
    public static int lastCompletelyVisibleItemPosition = -1;
    /**
     * Makes the first successful native load show the list and report a show only once; closeList
     * resets it so the next showList repeats that.
     */
    public static boolean isLoadSuccessful = false;
    public static ATNative mATNative;
    static String imei = "";
    public static ImageView closeNative;
    public static ImageView closeBanner;
    /**
     * Code from the last showVideo call, handed back to the game when the reward video closes.
     */
    static String callBackCode = "";
    /**
     * Set when showVideo finds no ready ad, so the next successful load shows it right away.
     */
    static boolean showVideoWhenLoaded = false;
    static AppActivity appActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        // Ends the splash screen here; SplashActivity.spActivity and its splashAd must already be
        // set or this throws.
        SplashActivity.spActivity.splashAd.onDestory();
        SplashActivity.spActivity.finish();
        // createView runs before the task-root check, so the overlay views are added even on an
        // instance that skips SDK init below.
        createView();
        // When this instance is not the task root, SDK init, the identifier and appActivity are
        // all skipped, and the static methods keep using whatever appActivity held before.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        imei = getIMEI(AppActivity.this);
        appActivity = this;
    }

    /**
     * The ad objects must exist before load is called, so each init method runs before the loads.
     * The banner and the native list are not requested here: showBanner loads the banner on
     * demand, and toponList is only read later by loadAd.
     */
    public static void initToponsdk(String banner,String video,String fullVideo,String list,String interstitial){
        toponBanner = banner;
        toponVidoe = video ;
        toponInterstitial = interstitial;
        toponFullVideo = fullVideo;
        toponList = list;
        //init load ad
        initVideo();
        initInterstitial();
        initBanner();
        initFullVideo();
        //start load
        mInterstitialAd.load();
        mRewardVideoAd.load();
        mFullAd.load();
    }

    /**
     * Both layouts are added to mFrameLayout, the base activity's root frame, after the game view,
     * so they draw above it. Both close buttons start hidden.
     */
    public void createView(){
        Log.e("initinsert", "=========================初始化");
        //创建一个视图
        View viewOne = LayoutInflater.from(this).inflate(R.layout.activity_native_list, null);
        adViewWidth = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        //在主视图添加其他布局
        mFrameLayout.addView(viewOne);
        pgNative = viewOne.findViewById(R.id.pb);
        closeNative = viewOne.findViewById(R.id.nativeClose);
        closeNative.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                            closeList();
                                      }
                                  }
        );
        closeNative.setVisibility(View.GONE);
        // For example, 240dp at a density of 3.0 gives 720 pixels; it must be set before initRv
        // builds the adapter.
        adViewHeight = dip2px(240);
        initRv();

        Log.e("initBanner", "=========================初始化" );
        //创建一个视图
        View viewTwo = LayoutInflater.from(this).inflate(R.layout.activity_banner2, null);
        //在主视图添加其他布局

        mFrameLayout.addView(viewTwo,adViewWidth,heightPixels);

        // These params replace the width and height given to addView, so the banner layout spans
        // the width and wraps its content height.
        viewTwo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerframeLayout= viewTwo.findViewById(R.id.adview_container);
        closeBanner = viewTwo.findViewById(R.id.bannerClose);
        closeBanner.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           closeBanner();
                                       }
                                   }
        );
        closeBanner.setVisibility(View.GONE);
        bannerframeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 60dp at density 2.625 gives
     * 157.5 + 0.5 = 158.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Static variant for static callers; it reads density through appActivity, so it fails before
     * onCreate has set that field.
     */
    public static int dip2pxbanner(float dpValue) {
        final float scale = appActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Creates the banner view on the calling thread but attaches it and its listener on the UI
     * thread, at screen width by 60dp. No unit id is set here; showBanner sets it and loads. Load
     * failures and auto-refresh failures are reported as show status "2", shows as "1", and clicks
     * separately.
     */
    public static void initBanner() {
        mBannerView = new ATBannerView(appActivity);
        Log.i(TAG, "initBanner: "+adViewWidth);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                bannerframeLayout.addView(mBannerView, new FrameLayout.LayoutParams(adViewWidth, dip2pxbanner(60f)));
                mBannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        bannerframeLayout.postInvalidate();
                        Log.e("BannerAdActivity", "onBannerLoaded==========================================");
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        Tracking.setAdShow(trackingAdPlatform,toponBanner,"2"); //1为成功 2为失败
                        Log.e("BannerAdActivity", "onBannerFailed=========================：" + adError.printStackTrace());
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
                        Tracking.setAdClick(trackingAdPlatform,toponBanner);
                        Log.e("BannerAdActivity", "onBannerClicked=========================:" + entity.toString());
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
                        Tracking.setAdShow(trackingAdPlatform,toponBanner,"1"); //1为成功 2为失败
                        Log.e("BannerAdActivity", "onBannerShow=========================:" + entity.toString());
                    }

                    @Override
                    public void onBannerClose(ATAdInfo entity) {
                        Log.e("BannerAdActivity", "onBannerClose======================:" + entity.toString());
                    }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {
                        Log.e("BannerAdActivity", "onBannerAutoRefreshed=====================:" + entity.toString());
                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {
                        Tracking.setAdShow(trackingAdPlatform,toponBanner,"2"); //1为成功 2为失败
                        Log.e("BannerAdActivity", "onBannerAutoRefreshFail========================:" + adError.getDesc());
                    }
                });

            }
        });

    }
    /**
     * Needs initBanner to have run, or mBannerView is null. Every call sets the unit id and
     * requests a new banner from the calling thread, then makes the container visible on the UI
     * thread; the ad appears once the banner view loads.
     */
    public static void showBanner(){
        Log.e("show", "============================showBanner11111111111111111111100000");
        mBannerView.setUnitId(toponBanner);
        mBannerView.loadAd();
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("show", "============================showBanner");
                bannerframeLayout.setVisibility(View.VISIBLE);
                bannerframeLayout.invalidate();

            }
        });
    }

    public static void closeBanner(){
        Log.i(TAG, "closeBanner: ");
    }

    /**
     * Advances mPage and returns mDataCountInPerPage labels indexed page * count + i; with one per
     * page, the first call gives "Data: 0" and the second "Data: 1".
     */
    private List<String> createMockData() {
        mPage++;
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mDataCountInPerPage; i++) {
            int index = mPage * mDataCountInPerPage + i;
            data.add("Data: "+index);
        }
        return data;
    }
    /**
     * The adapter builds its ad rows with fetchAd, and its load-more callback appends the next
     * page. The scroll listener records the completely visible range and may start an ad check.
     */
    private void initRv() {
        List<String> data = createMockData();
        rvNative = findViewById(R.id.rv_native);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvNative.setLayoutManager(layoutManager);
        mAdapter = new NativeListAdapter(adViewWidth, adViewHeight, data, new NativeListAdapter.OnNativeListCallback() {
            @Override
            public ATNativeAdView onBindAdView(NativeAd nativeAd, ATNativeAdView atNativeAdView) {
                return fetchAd(nativeAd, atNativeAdView);
            }

            @Override
            public void onClickLoadMore() {
                List<String> data = createMockData();
                mAdapter.addData(data);
            }
        });
        // With no item view cache, rows that scroll off go straight to the recycled pool and are
        // bound again when they return.
        rvNative.setItemViewCacheSize(0);
        rvNative.setAdapter(mAdapter);
        rvNative.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // The visible range is still recorded while a load runs, so the dislike handler
                // and lifecycle calls get current positions.
                if (isLoadingAd) {
                    return;
                }

                // Fires when the last completely visible or the first visible position leaves
                // remainder 1 by the ad interval; with an interval of 5, positions 1, 6 and 11
                // trigger it. A position of -1 gives remainder -1 in Java and never matches, and
                // getIntervalAd must not return 0.
                if (lastCompletelyVisibleItemPosition % mAdapter.getIntervalAd() == mCheckLoadItemInterval
                        || layoutManager.findFirstVisibleItemPosition() % mAdapter.getIntervalAd() == mCheckLoadItemInterval) {
                    checkAndLoadAd();
                }
            }
        });
    }

    /**
     * Called from showList, from scrolling and after each impression. It reuses an ad already
     * cached in mATNative when there is one, and otherwise starts a request through loadAd.
     */
    public static void checkAndLoadAd() {
        if (isLoadingAd) {
            return;
        }
        if (mATNative == null) {
            Log.e(TAG, "checkAndLoadAd:================ no ad obj, need to load ad");
            loadAd();
            return;
        }
        NativeAd nativeAd = mATNative.getNativeAd();
        if (nativeAd == null) {
            Log.e(TAG, "checkAndLoadAd: =====================no cache, need to load ad");
            loadAd();
            return;
        }
        addLoadedCache(nativeAd);
        Log.e(TAG, "checkAndLoadAd: ==================== has cache");

    }
    /**
     * Returns the view it was given once the ad is rendered into it, or null when there is no ad
     * to show.
     */
    private ATNativeAdView fetchAd(NativeAd nativeAd, ATNativeAdView atNativeAdView) {
        if (nativeAd != null) {
            Log.i(TAG, "fetchAd: startRenderAd==============================");
            renderAd(nativeAd, atNativeAdView);
            return atNativeAdView;
        }
        return null;
    }

    /**
     * Clearing both flags lets a later showList load again and show the list again. Dropping
     * mATNative makes the next loadAd build a new ATNative, and a load callback that arrives while
     * the field is null is ignored.
     */
    public static void closeList(){
        isLoadingAd = false;
        isLoadSuccessful = false;
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvNative.setVisibility(View.GONE);
                closeNative.setVisibility(View.GONE);
            }
        });
        if (mATNative==null) return;
        mATNative=null;
    }

    /**
     * Only the close button is shown here; the list itself becomes visible on the first successful
     * load in loadAd.
     */
    public static void showList(){
        Log.e("show", "============================showList");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeNative.setVisibility(View.VISIBLE);
            }
        });
        checkAndLoadAd();

    }


    /**
     * Creates the ATNative once and keeps it until closeList clears it. Every call sends the
     * current ad size as local extras and issues a new request. It does not check isLoadingAd
     * itself; callers such as checkAndLoadAd do.
     */
    public static void loadAd() {
        if (mATNative == null) {
            mATNative = new ATNative(appActivity, toponList, new ATNativeNetworkListener() {

                @Override
                public void onNativeAdLoaded() {
                    // Ignores results that arrive after closeList has dropped the native loader.
                    if (mATNative==null) return;
                    NativeAd nativeAd = mATNative.getNativeAd();
                    // Requests again while isLoadingAd stays true, so scroll-driven checks are
                    // still held off until a usable ad arrives.
                    if (nativeAd == null) {
                        Log.e(TAG, "checkAndLoadAd: =====================no cache, need to load ad===============again");
                        loadAd();
                    } else {
                        isLoadingAd = false;
                        Log.i(TAG, "native ad onNativeAdLoaded-------------========================= " );
                        addLoadedCache(nativeAd);
                        // The list is made visible and a show is reported only on the first
                        // success after start or after closeList.
                        if (!isLoadSuccessful) {
                            isLoadSuccessful = true;
                            Tracking.setAdShow(trackingAdPlatform,toponList,"1"); //1为成功 2为失败
                            appActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("show", "============================isLoadSuccessful");
                                    rvNative.setVisibility(View.VISIBLE);

                                }
                            });
                        }
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    isLoadingAd = false;
                    Tracking.setAdShow(trackingAdPlatform,toponList,"2"); //1为成功 2为失败
                    Log.e(TAG, "native ad onNativeAdLoadFail-------------=================== " + adError.printStackTrace());
                }
            });
        }

        // Fixed image size for the native ad template
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("tt_image_width", adViewWidth);
        localMap.put("tt_image_height", adViewHeight);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
        // Set after the request is issued; the load callbacks clear it.
        isLoadingAd = true;
        Log.i(TAG, "native ad start to load ad------------======================- " );
    }
    /**
     * Does nothing when the list has been closed (mATNative null), the adapter does not exist yet,
     * or there is no ad.
     */
    public static void addLoadedCache(NativeAd nativeAd) {
        if (mATNative == null || mAdapter==null || nativeAd==null) {
            return;
        }
        mAdapter.addCache(nativeAd);
    }

    /**
     * Attaches listeners before rendering. Each impression calls checkAndLoadAd so the next ad is
     * fetched ahead of time, clicks are reported to Tracking, and the close button removes this
     * ad's row. Render and prepare exceptions are printed and swallowed, leaving the row empty.
     */
    private void renderAd(NativeAd nativeAd, final ATNativeAdView atNativeAdView) {
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo atNativeAdInfo) {
                Log.i(TAG, "native ad onAdImpressed-----========================---\n" + atNativeAdInfo.toString());
                checkAndLoadAd();
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo atNativeAdInfo) {
                Tracking.setAdClick(trackingAdPlatform,toponList);
                Log.i(TAG, "native ad onAdClicked----=====================----\n" + atNativeAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoStart----=====================----");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Log.i(TAG, "native ad onAdVideoEnd-----==================---");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int i) {
                Log.i(TAG, "native ad onAdVideoProgress---=====================-----:" + i);
            }
        });

        // app自己处理关闭的逻辑
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atNativeAdInfo) {
                // Searches only the completely visible positions recorded at the last scroll,
                // matching by identity the view this ad was rendered into; if no such row is
                // found, nothing is removed.
                for (int index = firstCompletelyVisibleItemPosition; index <= lastCompletelyVisibleItemPosition; index++) {
                    RecyclerView.ViewHolder holder = rvNative.findViewHolderForAdapterPosition(index);
                    if (holder == null || !(holder.itemView instanceof ATNativeAdView)) {
                        continue;
                    }
                    if (atNativeAdView == holder.itemView) {
                        Log.i(TAG, "onAdCloseButtonClick:============= remove " + index);
                        mAdapter.removeAdView(index);
                        return;
                    }
                }
            }
        });
        NativeDemoRender nativeDemoRender = new NativeDemoRender(this);
        try {
            Log.i(TAG, "native ad start to render ad-------=============------ " );
            // The ad is rendered into the view before prepare is called on that same view.
            nativeAd.renderAdView(atNativeAdView, nativeDemoRender);
            nativeAd.prepare(atNativeAdView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the GL thread so the script is evaluated on the game's thread. For example, a code
     * of abc"d runs window.AdComponet.redBagCallBack("abc\"d").
     */
    public static void sendReward(){
        appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.AdComponet.redBagCallBack(\""+escapeJsString(callBackCode)+"\")");
            }
        });
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Creates the reward ad and its listener but does not load; initToponsdk issues the first
     * load. A close triggers the next preload and then sends the reward to the game; sendReward
     * runs on every close, whether or not onReward fired. onReward reports show status "1".
     */
    public static void initVideo(){
        Log.e(TAG, "onRewardedVideoAdLoaded============================startLoad");
        mRewardVideoAd = new ATRewardVideoAd(appActivity, toponVidoe);

        // 设置服务端回调的上下文
        mRewardVideoAd.setUserData("test_userid_001", "");
        ATRewardVideoListener mATRewardVideoListener = new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded================");
                // Shows a video that was requested before it was ready and clears the flag, so one
                // request gives one automatic show.
                if(showVideoWhenLoaded){
                    showVideoWhenLoaded = false;
                    mRewardVideoAd.show(appActivity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Tracking.setAdShow(trackingAdPlatform,toponVidoe,"2"); //1为成功 2为失败
                Log.e(TAG, "onRewardedVideoAdFailed=============== error:" + adError.printStackTrace());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "=====================onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "======================onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Tracking.setAdShow(trackingAdPlatform,toponVidoe,"2"); //1为成功 2为失败
                Log.e(TAG, "====================onRewardedVideoAdPlayFailed" + " error:" + adError.printStackTrace());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Preload the next ad, then notify the game
                mRewardVideoAd.load();
                sendReward();
                Log.e(TAG, "==============onRewardedVideoAdClosed:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Tracking.setAdClick(trackingAdPlatform,toponVidoe);
                Log.e(TAG, "===================onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Tracking.setAdShow(trackingAdPlatform,toponVidoe,"1"); //1为成功 2为失败
                Log.e(TAG, "=====================onReward:\n" + atAdInfo.toString());
            }
        };
        mRewardVideoAd.setAdListener(mATRewardVideoListener);
    }

    /**
     * The code is stored before showing so sendReward returns the code from this call. When no ad
     * is ready, a load is started and the video plays from onRewardedVideoAdLoaded.
     */
    public static void showVideo(String code){
        AppActivity.callBackCode = code;
        if(mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(appActivity);
        }else{
            showVideoWhenLoaded = true;
            mRewardVideoAd.load();
        }
    }

    /**
     * Same pattern as initInterstitial with the full-video unit id: failures report "2", shows
     * "1", and each close preloads the next ad.
     */
    public static void initFullVideo(){
        mFullAd = new ATInterstitial(appActivity,toponFullVideo);
        ATInterstitialListener mATInterstitialListener = new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onFullvideoAdLoaded=========================================");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Tracking.setAdShow(trackingAdPlatform,toponFullVideo,"2"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdLoadFail=======================:\n" + adError.printStackTrace());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Tracking.setAdClick(trackingAdPlatform,toponFullVideo);
                Log.e(TAG, "onInterstitialAdClicked===========================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Tracking.setAdShow(trackingAdPlatform,toponFullVideo,"1"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdShow=====================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                mFullAd.load();
                Log.e(TAG, "onInterstitialAdClose===================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "onInterstitialAdVideoStart======================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "onInterstitialAdVideoEnd=======================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Tracking.setAdShow(trackingAdPlatform,toponFullVideo,"2"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdVideoError=======================================:\n" + adError.printStackTrace());
            }
        };

        mFullAd.setAdListener(mATInterstitialListener);

    }

    /**
     * When no ad is ready this only starts a load; nothing is shown after it finishes, so the
     * caller has to call again.
     */
    public static void showFullVideo(){
        if(mFullAd.isAdReady()){
            mFullAd.show(appActivity);
        }else {
            mFullAd.load();
        }
    }

    /**
     * Creates the interstitial and its listener without loading; initToponsdk loads it first, and
     * each close reloads it so the next show is ready.
     */
    public static void initInterstitial() {
        mInterstitialAd = new ATInterstitial(appActivity, toponInterstitial);
        ATInterstitialListener mATInterstitialListener = new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded=========================================");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Tracking.setAdShow(trackingAdPlatform,toponInterstitial,"2"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdLoadFail=======================:\n" + adError.printStackTrace());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Tracking.setAdClick(trackingAdPlatform,toponInterstitial);
                Log.e(TAG, "onInterstitialAdClicked===========================:\n" + atAdInfo.toString());
            }
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Tracking.setAdShow(trackingAdPlatform,toponInterstitial,"1"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdShow=====================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                mInterstitialAd.load();
                Log.e(TAG, "onInterstitialAdClose===================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "onInterstitialAdVideoStart======================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "onInterstitialAdVideoEnd=======================================:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Tracking.setAdShow(trackingAdPlatform,toponInterstitial,"2"); //1为成功 2为失败
                Log.e(TAG, "onInterstitialAdVideoError=======================================:\n" + adError.printStackTrace());
            }
        };

        mInterstitialAd.setAdListener(mATInterstitialListener);

    }

    /**
     * As with showFullVideo, a call with no ready ad only starts a load and shows nothing.
     */
    public static void showInterstitial(){
        if(mInterstitialAd.isAdReady()){
            mInterstitialAd.show(appActivity);
        }else {
            mInterstitialAd.load();
        }
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 color, 16-bit depth and 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Registers the new surface with SDKWrapper before it is returned to the base activity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        Log.e("onResume", "刷新===========================================================bannerframeLayout" );
        // The adapter is resumed with the last recorded visible range; mAdapter is null only if
        // initRv has not run.
        if (mAdapter != null) {
            mAdapter.onResume(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition);
        }
        super.onResume();
        MobclickAgent.onResume(this);
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            // Pauses the adapter's visible range before the activity is torn down.
            mAdapter.onPause(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition);
        }
        super.onDestroy();
        // Tracking is shut down on every destroy, but SDKWrapper only for the task-root instance,
        // matching the init in onCreate.
        Tracking.exitSdk();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * In the lifecycle forwards below, SDKWrapper gets back press, configuration change, state
     * restore, state save and start before super, and the other events after super.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
    public static String getIMEI2(String accountID, String userID ) {

        // Registers and signs in with the device id; the arguments are not used
        Tracking.setRegisterWithAccountID(imei);
        Tracking.setLoginSuccessBusiness(imei);

        MobclickAgent.onProfileSignIn(imei);
        return imei;
    }
    public static String getIMEI(Context context) {
        // ANDROID_ID is used as the device identifier
        return Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * The clipboard is written on the UI thread; the clip label is fixed and only the text
     * argument varies.
     */
    public static void JavaCopy(String text) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) appActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("kk", text);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /**
     * Reports p1 as both the app duration and the duration of page "mainGame", signs the profile
     * out of MobclickAgent, and then shuts down Tracking.
     */
    public static void exit(long p1) {
        Tracking.setAppDuration(p1);
        Tracking.setPageDuration("mainGame",p1);
        MobclickAgent.onProfileSignOff();
        Tracking.exitSdk();
    }
}
