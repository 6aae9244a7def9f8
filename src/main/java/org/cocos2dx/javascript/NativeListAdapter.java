/*
 * Backs the native ad RecyclerView with one mixed list, mItems, which holds data strings and
 * NativeAd objects. getItemCount adds one load-more row past the end of that list. New data comes
 * in through addData and new ads through addCache; both end in placeCache, which moves waiting ads
 * into free ad slots and refreshes the whole list. Each row's view type follows from the class of
 * its item, and ad rows are bound through the callback. onResume and onPause pass the lifecycle on
 * to the ads within a range of positions.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The native ad list: a text row for each data string, an ad row after every data row that has an
 * ad for it, and a last row that loads more. Ads that find no free place wait in the cache until
 * more data comes.
 */
public class NativeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_LOAD_MORE = 2;
    /**
     * Ad slots are positions 1, 3, 5 and so on, counted in mItems after any earlier ads have been
     * inserted.
     */
    private static final int INTERVAL_AD = 2;

    public interface OnNativeListCallback {
        /**
         * Returns the view it filled, or null when the ad could not be shown there; on null the
         * adapter empties the row.
         */
        ATNativeAdView onBindAdView(NativeAd nativeAd, ATNativeAdView atNativeAdView);

        void onClickLoadMore();
    }

    private final int mAdViewWidth;
    private final int mAdViewHeight;
    private final OnNativeListCallback mCallback;
    /**
     * Rows in display order. Each element is either a String or a NativeAd, and the casts in
     * binding rely on that.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Ads waiting for a slot, taken out first in, first out.
     */
    private final List<NativeAd> mCache = new ArrayList<>();

    public NativeListAdapter(int adViewWidth, int adViewHeight, List<String> data, OnNativeListCallback callback) {
        mAdViewWidth = adViewWidth;
        mAdViewHeight = adViewHeight;
        mCallback = callback;
        mItems.addAll(data);
    }

    /** Every row whose position leaves INTERVAL_AD - 1 after dividing by this is an ad's place. */
    public int getIntervalAd() {
        return INTERVAL_AD;
    }

    public void addData(List<String> data) {
        mItems.addAll(data);
        placeCache(true);
    }

    public void addCache(NativeAd nativeAd) {
        mCache.add(nativeAd);
        placeCache(false);
    }

    /** Changes the rows only when an ad finds a place, so a waiting ad binds no row again. */
    private void placeCache(boolean changed) {
        // i may equal mItems.size(), so an ad can be appended at the end. Example: with items [D0]
        // and two cached ads, i=1 equals the size, so the first ad is added to give [D0, A]. The
        // next step, i=3, exceeds the new size 2, so the second ad waits.
        for (int i = INTERVAL_AD - 1; i <= mItems.size() && !mCache.isEmpty(); i += INTERVAL_AD) {
            // A slot that already holds an ad is skipped. Otherwise the ad is inserted before the
            // item at that slot, which shifts every later row down by one.
            if (i == mItems.size() || !(mItems.get(i) instanceof NativeAd)) {
                mItems.add(i, mCache.remove(0));
                changed = true;
            }
        }
        if (changed) {
            // A full refresh is used because one pass may insert ads at several positions.
            notifyDataSetChanged();
        }
    }

    public void removeAdView(int position) {
        // An out-of-range position, or one whose row is not an ad, is ignored.
        if (position >= 0 && position < mItems.size() && mItems.get(position) instanceof NativeAd) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void onResume(int first, int last) {
        for (NativeAd nativeAd : adsIn(first, last)) {
            nativeAd.onResume();
        }
    }

    public void onPause(int first, int last) {
        for (NativeAd nativeAd : adsIn(first, last)) {
            nativeAd.onPause();
        }
    }

    private List<NativeAd> adsIn(int first, int last) {
        List<NativeAd> ads = new ArrayList<>();
        // A negative first, such as -1, is raised to 0. last is inclusive and is clipped to the
        // end of mItems.
        for (int i = Math.max(first, 0); i <= last && i < mItems.size(); i++) {
            if (mItems.get(i) instanceof NativeAd) {
                ads.add((NativeAd) mItems.get(i));
            }
        }
        return ads;
    }

    @Override
    public int getItemCount() {
        // The extra row is the load-more row at index mItems.size().
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mItems.size()) {
            return TYPE_LOAD_MORE;
        }
        return mItems.get(position) instanceof NativeAd ? TYPE_AD : TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_AD) {
            view = new ATNativeAdView(parent.getContext());
            // Ad rows get the fixed size passed to the constructor.
            view.setLayoutParams(new RecyclerView.LayoutParams(mAdViewWidth, mAdViewHeight));
        } else {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(24, 24, 24, 24);
            if (viewType == TYPE_LOAD_MORE) {
                textView.setText("Load more");
                // The listener is set once, at creation; holders are reused only for the same view
                // type, so it stays with load-more rows.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onClickLoadMore();
                    }
                });
            }
            view = textView;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load-more position has no item, so item is null and nothing is bound; its text was
        // set when the view was created.
        Object item = mItems.size() > position ? mItems.get(position) : null;
        if (item instanceof NativeAd) {
            ATNativeAdView adView = (ATNativeAdView) holder.itemView;
            // A null return means nothing was rendered, so views left in this recycled holder by
            // an earlier ad are cleared.
            if (mCallback.onBindAdView((NativeAd) item, adView) == null) {
                adView.removeAllViews();
            }
        } else if (item != null) {
            ((TextView) holder.itemView).setText((String) item);
        }
    }
}
