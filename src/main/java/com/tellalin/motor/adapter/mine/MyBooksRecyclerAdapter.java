/*
 * Creates address-book rows from the my-books layout and wraps each in a MyBooksViewHolder, which
 * binds the contact.
 */
package com.tellalin.motor.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.mine.BooksListBean;

import java.util.List;

public class MyBooksRecyclerAdapter extends BaseRecyclerViewAdapter<MyBooksViewHolder, BooksListBean> {
    public MyBooksRecyclerAdapter(Context context, List<BooksListBean> booksList) {
        super(context, booksList);
    }

    @Override
    public MyBooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context comes from BaseRecyclerViewAdapter. The parent is given only for layout
        // parameters and is not attached to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_my_books_list, parent, false);
        MyBooksViewHolder holder = new MyBooksViewHolder(view);
        return holder;
    }
}
