/*
 * Shows message entries, each as its content text and its creation time.
 */
package com.tellalin.motor.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.mine.MessageListBean;

/**
 * @description: 消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean.ContentBean, BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean.ContentBean item) {
        helper.setText(R.id.tv_name, item.getContent());
        // The creation time is shown exactly as the bean returns it, with no date formatting.
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
