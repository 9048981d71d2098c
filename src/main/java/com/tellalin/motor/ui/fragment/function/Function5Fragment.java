/*
 * Shows a page whose open button closes the host activity and then starts MainActivity, but only
 * when the tag argument is "0". The tag is set through the one-argument constructor and stored in
 * the arguments bundle. initBundle reads it back from there.
 */
package com.tellalin.motor.ui.fragment.function;

import android.os.Bundle;
import android.view.View;

import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;

/**
 * 欢迎界面
 */
public class Function5Fragment extends BaseFragment {
    String tag;
    /**
     * Android uses this empty constructor when it re-creates the fragment, so in that case tag
     * comes only from initBundle.
     */
    public Function5Fragment() {
    }
    public Function5Fragment(String tag) {
        this.tag = tag;
        // Kept in the arguments so a fragment the system re-creates still has it.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        setArguments(bundle);
    }
    @Override
    protected int initLayout() {
        return R.layout.item_layout_function_5;
    }

    @Override
    protected void initView(){

    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initListener(){
        mView.findViewById(R.id.id_btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished in every case. With any tag other than "0",
                // including null, the click only closes it.
                getLifecycleActivity().finish();

                if ("0".equals(tag)){
                    UiManager.startActivity(mActivity, MainActivity.class);
                }

            }
        });
    }

    @Override
    protected void initBundle() {
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }
    
}
