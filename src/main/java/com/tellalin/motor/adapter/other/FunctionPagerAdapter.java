/*
 * Pages through a list of image sources, one full page for each entry. A tap on the last page
 * opens MainActivity and finishes the hosting Activity. instantiateItem inflates each page, adds
 * it to the container and returns the same View as the page key. isViewFromObject matches that key
 * by identity, and destroyItem removes it, so the three methods must keep using the View itself as
 * the key.
 */
package com.tellalin.motor.adapter.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;

import java.util.ArrayList;

public class FunctionPagerAdapter extends PagerAdapter {
    /**
     * Each entry is handed to ImageLoaderManager.loadImage as the page's image. The list is kept
     * by reference, so its current size sets both the page count and which page counts as last.
     */
    private ArrayList<Integer> functionList;
    private Activity context;

    public FunctionPagerAdapter(Activity context, ArrayList<Integer> functionList) {
        this.context = context;
        this.functionList = functionList;
    }

    @Override
    public int getCount() {
        return functionList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so inflating does not add the page to the container; it is
        // added below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_function_1, container, false);
        ImageView imageView = view.findViewById(R.id.id_view_pager_function);
        ImageLoaderManager.loadImage(context,functionList.get(position),imageView);
        // The last page opens the main screen when tapped
        if (position == functionList.size() - 1){
            imageView.setOnClickListener(v -> {
                UiManager.startActivity(context, MainActivity.class);
                // Finishing the Activity takes it off the back stack, so pressing Back on the main
                // screen does not return to these pages.
                context.finish();
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
