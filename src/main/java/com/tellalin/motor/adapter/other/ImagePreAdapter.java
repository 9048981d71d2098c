/*
 * Pages through a list of media paths. Each path is shown as a zoomable PhotoView, or, when
 * FormatUtils reports its type as "video", as an inflated JCVideoPlayerStandard layout whose
 * thumbnail is loaded from the same path. As in other pagers, each page view is its own key: it is
 * added and returned in instantiateItem, compared by identity and removed in destroyItem. The
 * jcVideoPlayerStandard field holds the player of the most recently built video page, and
 * getJCVideoPlayerStandardView exposes it.
 */
package com.tellalin.motor.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.config.JGApplication;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class ImagePreAdapter extends PagerAdapter {

    private List<String> stringList;
    private Context mContext;
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    public ImagePreAdapter(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String  path = stringList.get(position);
        View view=null;
        if (!"video".equals(FormatUtils.getFileType(path))){
            PhotoView photoView = new PhotoView(mContext);

            // If loading fails, the stack trace is printed and the empty PhotoView is still added,
            // so the pager keeps a page at this position.
            try {
                ImageLoaderManager.loadImage(mContext,stringList.get(position),photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(photoView);
            view=photoView;
            return view;
        }else{
            JGApplication.getProxy(mContext).getProxyUrl(path);
            view= LayoutInflater.from(mContext).inflate(R.layout.itemt_layout_vide_view, container, false);
            // The field is overwritten each time a video page is built, so with several video
            // pages it refers to the last one created, which may not be the one on screen.
            jcVideoPlayerStandard = view.findViewById(R.id.id_jzvd_std);
            jcVideoPlayerStandard.setUp(path, 0, "");
            ImageLoaderManager.loadImage(mContext,stringList.get(position),jcVideoPlayerStandard.thumbImageView);
            container.addView(view);
            return view;
        }

    }

    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }
     
    /**
     * Returns null until at least one video page has been instantiated.
     */
    public JCVideoPlayerStandard getJCVideoPlayerStandardView(){
        return jcVideoPlayerStandard;
    }

}
