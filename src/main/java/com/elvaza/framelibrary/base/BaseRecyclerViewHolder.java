/*
 * Abstract row holder; BaseRecyclerViewAdapter.onBindViewHolder passes each row's list item to
 * setEntityView.
 */
package com.elvaza.framelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that shows one entity.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setEntityView(T entity);
}
