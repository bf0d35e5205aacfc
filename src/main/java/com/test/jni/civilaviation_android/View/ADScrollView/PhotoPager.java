/*
 * Inflates a pager and a loading view. addPhotos gives the pager one FragmentHomePager per ad JSON
 * object and then hides the loading view. Between startAutoScroll and stopAutoScroll, a
 * main-thread Handler runs mScroll every SCROLL_DELAY milliseconds, moving one page forward and
 * wrapping to the first.
 */
package com.test.jni.civilaviation_android.View.ADScrollView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.jni.civilaviation_android.R;

import org.json.JSONObject;

import java.util.List;

/**
 * Ad carousel of the home tab: one FragmentHomePager page per ad, turning to the next page on its
 * own, with a spinner until the ads arrive.
 */
public class PhotoPager extends FrameLayout {
    /**
     * Four seconds between page turns.
     */
    private static final long SCROLL_DELAY = 4000L;

    private ViewPager mPager;
    private View mLoading;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            // With no adapter or a single page there is nothing to turn, but the task still
            // reschedules itself, so pages added later start moving.
            if (mPager.getAdapter() != null && mPager.getAdapter().getCount() > 1) {
                // Wraps around: with 3 ads, page 2 moves to page 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPager.getAdapter().getCount());
            }
            // Reposting keeps the loop running until stopAutoScroll removes the callback.
            mHandler.postDelayed(this, SCROLL_DELAY);
        }
    };

    public PhotoPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_photo_pager, this, true);
        mPager = findViewById(R.id.photo_pager_pages);
        mLoading = findViewById(R.id.photo_pager_loading);
    }

    public void addPhotos(FragmentManager fm, final List<JSONObject> ads) {
        // Each page receives its ad as a JSON string in its arguments, and only the page on screen
        // is resumed.
        mPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("ad", ads.get(position).toString());
                Fragment page = new FragmentHomePager();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return ads.size();
            }
        });
        hideLoading();
    }

    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    public void startAutoScroll() {
        // Removing the callback first means repeated starts leave one pending task instead of one
        // per call.
        mHandler.removeCallbacks(mScroll);
        mHandler.postDelayed(mScroll, SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScroll);
    }
}
