/*
 * Binds one address-book contact: its name, its phone number and a label saying whether the
 * contact is registered. An exception while binding is printed and not rethrown.
 */
package com.tellalin.motor.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.mine.BooksListBean;

public class MyBooksViewHolder extends BaseRecyclerViewHolder<BooksListBean> {
    TextView mNameTv, mMobileTv, mBtn;

    public MyBooksViewHolder(View itemView) {
        super(itemView);
        mNameTv = itemView.findViewById(R.id.my_book_name_tv);
        mMobileTv = itemView.findViewById(R.id.my_book_phone_tv);
        mBtn = itemView.findViewById(R.id.my_book_btn);

    }

    @Override
    public void setEntityView(BooksListBean entity) {
        try {
            mNameTv.setText(entity.getContactName());
            mMobileTv.setText(entity.getPhoneNumber());
            // Only the exact value "1" counts as registered. Null, empty and any other value all
            // show the unregistered label.
            if (!TextUtils.isEmpty(entity.getIsRegister())) {
                if ("1".equals(entity.getIsRegister())) {
                    mBtn.setText("已注册 ");
                } else {
                    mBtn.setText("未注册");
                }
            } else {
                mBtn.setText("未注册");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
