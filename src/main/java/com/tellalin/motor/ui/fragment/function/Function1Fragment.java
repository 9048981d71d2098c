/*
 * Shows the fixed item_layout_function_1 layout and nothing else; every hook other than initLayout
 * is empty, so no views, data, listeners or arguments are handled.
 */
package com.tellalin.motor.ui.fragment.function;

import com.elvaza.framelibrary.base.BaseFragment;
import com.tellalin.motor.R;

/**
 * 欢迎界面
 */
public class Function1Fragment extends BaseFragment {

    @Override
    protected int initLayout() {
        return R.layout.item_layout_function_1;
    }

    @Override
    protected void initView(){}

    @Override
    protected void initData() {
    }
    @Override
    protected void initListener(){
    }

    @Override
    protected void initBundle() { }
}
