/*
 * Shows a swipeable introduction of five function pages with an animated gesture hint that sways
 * sideways until the last page is reached. initView reads the "tag" extra, and initData passes it
 * to the fifth page's fragment while building the pager, so initData relies on initView having run
 * first. initData also starts the hint animation. The page change listener added in initListener
 * hides the hint on the final page and restarts it on any other page.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.ui.fragment.function.Function1Fragment;
import com.tellalin.motor.ui.fragment.function.Function2Fragment;
import com.tellalin.motor.ui.fragment.function.Function3Fragment;
import com.tellalin.motor.ui.fragment.function.Function4Fragment;
import com.tellalin.motor.ui.fragment.function.Function5Fragment;

import java.util.ArrayList;

/**
 * 功能介绍
 */

public class FunctionIntroductionActivity extends MyBaseActivity {
    @BindView(R.id.id_view_pager_function)
    ViewPager mViewPagerFunction;
    @BindView(R.id.id_iv_gesture)
    ImageView mIvGesture;
    /**
     * Pages in display order; its size decides which position counts as the last page in
     * onPageSelected.
     */
    ArrayList<Fragment> functionList;
    private String tag;

    @Override
    protected int initLayout() {
        return R.layout.activity_function_introduction;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    protected void initTitle() {


    }

    private void startGestureAnimation() {
        // Moves the hint from an x offset of 50 to -100 pixels while y stays at 50, relative to
        // the view's own position.
        TranslateAnimation animation = new TranslateAnimation(50, -100, 50, 50);
        animation.setDuration(1000);
        // INFINITE repeats in REVERSE mode make the hint swing from 50 to -100 and back, one
        // second each way, until clearAnimation is called.
        animation.setRepeatCount(Animation.INFINITE);//循环次数
        animation.setRepeatMode(Animation.REVERSE);//播放方式
        mIvGesture.setAnimation(animation);
        animation.start();
    }

    @Override
    protected void initData() {
        functionList = new ArrayList<>();
        functionList.add(new Function1Fragment());
        functionList.add(new Function2Fragment());
        functionList.add(new Function3Fragment());
        functionList.add(new Function4Fragment());
        functionList.add(new Function5Fragment(tag));
        // The single-argument FragmentPagerAdapter constructor keeps the older setUserVisibleHint
        // lifecycle rather than resuming only the current page.
        mViewPagerFunction.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return functionList.get(position);
            }

            @Override
            public int getCount() {
                return functionList.size();
            }
        });
        mViewPagerFunction.removeAllViews();
        startGestureAnimation();
    }

    @Override
    protected void initListener() {
        mViewPagerFunction.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.i("position=" + position);
                LogUtils.i("positionOffset=" + positionOffset);
                LogUtils.i("positionOffsetPixels=" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("position=" + position);
                // Example: with five pages, position 4 gives 4 + 1 == 5, so the hint is stopped
                // and hidden; positions 0 to 3 show it and restart the animation.
                if (position + 1 == functionList.size()) {
                    mIvGesture.clearAnimation();
                    mIvGesture.setVisibility(View.GONE);
                } else {
                    mIvGesture.setVisibility(View.VISIBLE);
                    startGestureAnimation();
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i("state=" + state);
            }
        });
    }
}
