/*
 * Supplies the drawing-specific detail and collect paths, id parameter name, picture field and
 * refresh event to IndustryPatentDetailActivity, and inherits its loading, display and collect
 * flow.
 */
package com.tellalin.motor.ui.activity.industrydata;

import com.tellalin.motor.bus.PhotoCollectRefreshBus;
import com.tellalin.motor.entity.industrydata.IndustryDetailBean;

/**
 * 图纸详情: one motor drawing (Bundle "id"), shown and collected as a patent is.
 */
public class IndustryPhotoDetailActivity extends IndustryPatentDetailActivity {

    @Override
    protected String getDetailPath() {
        return "/drawing/getDetail";
    }

    @Override
    protected String getCollectPath() {
        return "/drawing/collect/";
    }

    @Override
    protected String getIdKey() {
        return "drawingId";
    }

    @Override
    protected String getPicture(IndustryDetailBean data) {
        return data.getPic();
    }

    @Override
    protected Object getRefreshEvent() {
        // A new event object is returned on each call.
        return new PhotoCollectRefreshBus();
    }
}
