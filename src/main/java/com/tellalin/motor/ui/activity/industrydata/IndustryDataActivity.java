/*
 * Hosts four fragments in a swipeable pager under a tab strip, with a title bar whose left button
 * closes the screen. The titles list and the fragments list are filled in the same order, and both
 * the pager adapter and the tabs read them by position.
 */
package com.tellalin.motor.ui.activity.industrydata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.ui.fragment.industrydata.IndustryBookFragment;
import com.tellalin.motor.ui.fragment.industrydata.OverViewFragment;
import com.tellalin.motor.ui.fragment.industrydata.PatentFragment;
import com.tellalin.motor.ui.fragment.industrydata.PhotoFragment;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

public class IndustryDataActivity extends MyBaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftTextOrImageListener(view -> finish())
                .setMiddleTitleText("行业资料");
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_industry_data;
    }

    @Override
    protected void initView() {
        // Each title must sit at the same index as its fragment below, because getPageTitle and
        // getItem share the position.
        List<String> titles = new ArrayList<>();
        titles.add("电机图纸");
        titles.add("行业专利");
        titles.add("行业概述");
        titles.add("行业书籍");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhotoFragment());
        fragments.add(new PatentFragment());
        fragments.add(new OverViewFragment());
        fragments.add(new IndustryBookFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // others the pager keeps are held at STARTED.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle and keeps the selected tab
        // and the current page in step.
        tabLayout.setupWithViewPager(vp);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
