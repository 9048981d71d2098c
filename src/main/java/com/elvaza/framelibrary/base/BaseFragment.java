/*
 * Base fragment whose onCreateView inflates initLayout(), binds ButterKnife fields to that view,
 * stores the host activity, optionally registers with EventBus, then calls initBundle, initView,
 * initData and initListener in that order before returning the view. onDestroyView unregisters, so
 * registerEventBus() must give the same answer both times.
 */
package com.elvaza.framelibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates initLayout(), binds the views, then runs the init steps.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, mView);
        mActivity = getActivity();
        // Registered with the view, so subscribers always find their views.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        initBundle();
        initView();
        initData();
        initListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public View getContentView() {
        return mView;
    }

    public Activity getLifecycleActivity() {
        // Reads getActivity() on each call, so it returns null while the fragment is not attached.
        return getActivity();
    }

    /**
     * Subclasses with @Subscribe methods return true.
     */
    protected boolean registerEventBus() {
        return false;
    }

    protected abstract int initLayout();

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
