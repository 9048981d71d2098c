/*
 * Reads a list of paths and a start index from the intent, then shows them in a ViewPager through
 * ImagePreAdapter with an "n/total" counter. initView reads the extras and initData builds the
 * pager from them, so initView must run first. The page listener is added last, in initListener.
 * Any JCVideoPlayer video is released when the page changes and when the screen pauses.
 */
package com.tellalin.motor.ui.activity.other;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellalin.motor.R;
import com.tellalin.motor.adapter.other.ImagePreAdapter;
import com.tellalin.motor.base.MyBaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

/**
 * Full-screen pager over "imageList" (entry 0 may be a video), opened at "imagePosition".
 */
public class ImagePreActivity extends MyBaseActivity {

    @BindView(R.id.image_pre_vp)
    ViewPager mViewPager;
    @BindView(R.id.image_pre_index_tv)
    TextView mIndexTv;

    private ArrayList<String> imageList;
    private int imagePosition;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        imageList = getIntent().getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list, so the pager has no pages and the counter reads
        // 1/0.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imagePosition = getIntent().getIntExtra("imagePosition", 0);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        mViewPager.setAdapter(new ImagePreAdapter(mActivity, imageList));
        mViewPager.setCurrentItem(imagePosition);
        // Called by hand because the page listener is only added in initListener, so this first
        // setCurrentItem has no listener to update the counter. For example, imagePosition 2 with
        // 5 paths shows 3/5.
        showIndex(imagePosition);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A video left behind stops playing.
                JCVideoPlayer.releaseAllVideos();
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        mIndexTv.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onBackPressed() {
        // Leaves the video's full screen first.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen is left, not only when the page changes.
        JCVideoPlayer.releaseAllVideos();
    }
}
