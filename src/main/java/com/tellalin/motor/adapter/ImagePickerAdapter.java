/*
 * Keeps its own copy of the paths and shows them in order, adding one cell at the end while fewer
 * than maxImgCount are shown. onBindViewHolder treats the position equal to the image count as
 * that add cell. Its tap reports IMAGE_ITEM_ADD, and any other tap reports the holder's position
 * at tap time. Every change to the shown images goes through setImages, which refreshes the whole
 * list.
 */
package com.tellalin.motor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (local paths or URLs) followed by an "add" cell while fewer than
 * maxImgCount are picked. Taps report the index, or IMAGE_ITEM_ADD for the add cell.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PickerHolder> {
    /**
     * Negative, so it cannot clash with a real index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private final Activity activity;
    private final int maxImgCount;
    private List<String> images;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Activity activity, List<String> paths, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        setImages(paths);
    }

    /**
     * Keeps a copy, as callers pass the same list they then clear and refill.
     */
    public void setImages(List<String> paths) {
        images = new ArrayList<>(paths);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with a maximum of 9: 4 images give 5 cells, and 9 images give 9 cells with
        // no add cell.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public PickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickerHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(PickerHolder holder, int position) {
        // Computed at bind time and captured by the click lambda. When images.size() reaches
        // maxImgCount, getItemCount leaves no position equal to it, so no add cell is bound.
        boolean add = position == images.size();
        if (add) {
            holder.mIvImg.setImageResource(R.drawable.selector_image_add);
        } else {
            ImageLoaderManager.loadImage(activity, images.get(position), holder.mIvImg);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read when the tap happens, not when the row was bound.
                listener.onItemClick(v, add ? IMAGE_ITEM_ADD : holder.getAdapterPosition());
            }
        });
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class PickerHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        PickerHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
