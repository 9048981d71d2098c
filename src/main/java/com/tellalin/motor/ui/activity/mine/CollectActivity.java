/*
 * Presents the user's collections as eight tabs, each backed by its own fragment inside a view
 * pager. initView fills a title list and a fragment list in matching order. It then installs a
 * pager adapter that reads both lists by position, and links the tab bar to the pager so tab
 * labels come from getPageTitle. initTitle sets the screen title and a back action that finishes
 * the activity.
 */
package com.tellalin.motor.ui.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.ui.fragment.industrydata.IndustryBookCollectFragment;
import com.tellalin.motor.ui.fragment.industrydata.OverViewCollectFragment;
import com.tellalin.motor.ui.fragment.industrydata.PatentCollectFragment;
import com.tellalin.motor.ui.fragment.industrydata.PhotoCollectFragment;
import com.tellalin.motor.ui.fragment.mine.CircleCollectFragment;
import com.tellalin.motor.ui.fragment.mine.CollectionVideoListFragment;
import com.tellalin.motor.ui.fragment.mine.DemandCollectFragment;
import com.tellalin.motor.ui.fragment.mine.SupplyCollectFragment;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectActivity extends MyBaseActivity {
    /**
     * Both views are assigned by CollectActivity_ViewBinding and dereferenced in initView.
     */
    @BindView(R.id.id_tab_classification)
    TabLayout idTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPager idViewPager;

    /**
     * Tab titles, whose order must match the fragment list, because the adapter pairs the two
     * lists by index.
     */
    private ArrayList<String> mTitleDatas;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        //1.tab添加内容
        mTitleDatas = new ArrayList<>();
        // Eight titles, at indices 0 to 7; adding a tab means adding a title here and a fragment
        // at the same index below.
        mTitleDatas.add("采购");
        mTitleDatas.add("供应");
        mTitleDatas.add("圈子");
        mTitleDatas.add("视频");
        mTitleDatas.add("电机图纸");
        mTitleDatas.add("行业专利");
        mTitleDatas.add("行业概述");
        mTitleDatas.add("行业书籍");

        //2.viewpager
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragments are created eagerly, one per tab, and getItem hands back these same instances
        // rather than new ones.
        fragments.add(new DemandCollectFragment());
        fragments.add(new SupplyCollectFragment());
        fragments.add(new CircleCollectFragment());
        fragments.add(new CollectionVideoListFragment());
        fragments.add(new PhotoCollectFragment());
        fragments.add(new PatentCollectFragment());
        fragments.add(new OverViewCollectFragment());
        fragments.add(new IndustryBookCollectFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state; neighbouring pages stop at started.
        idViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                // The count comes from the title list, so a title without a matching fragment
                // would make getItem throw IndexOutOfBoundsException.
                return mTitleDatas.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleDatas.get(position);
            }
        });
        // Runs after setAdapter, so the tab bar is filled from the adapter's page titles and tab
        // taps move the pager.
        idTabClassification.setupWithViewPager(idViewPager);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setMiddleTitleText("我的收藏")
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
