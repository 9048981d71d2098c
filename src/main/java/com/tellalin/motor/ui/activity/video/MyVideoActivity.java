package com.tellalin.motor.ui.activity.video;

/**
 * 我的视频: the user's own videos, as VideoActivity.
 */
public class MyVideoActivity extends VideoActivity {

    @Override
    protected String getTitleText() {
        return "我的视频";
    }

    @Override
    protected String getListPath() {
        return "/video/mine";
    }
}
