/*
 * Stacks a ViewPager and a close icon in a FrameLayout and, once start() is called, advances the
 * pager one page every scrollDuration ms through the cycle Runnable, which reposts itself on a
 * main-thread handler. Detaching from the window removes the pending cycle, and attaching again
 * re-runs start() if it was called before. The item click listener is kept both here and in the
 * adapter, so setAdapter and setOnItemClickListener work in either order.
 */
package com.elvaza.framelibrary.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * Paged picture carousel with an optional close icon in the top right corner.
 */
public class BannerView extends FrameLayout {

    private final ViewPager viewPager;

    private final ImageView closeView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read each time cycle reposts itself, so a new value applies only after the wait already
     * pending.
     */
    private int scrollDuration = 3000;

    private BannerAdapter adapter;

    private OnItemClickListener onItemClickListener;

    /**
     * Set by start() and never cleared, so onAttachedToWindow knows to resume the timer.
     */
    private boolean started;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 page nothing moves, but the timer keeps running, so an adapter set later
            // starts cycling. Example with 3 pages: 0 → 1 → 2 → 0.
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, scrollDuration);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setVisibility(GONE);
        // Added after the pager, so FrameLayout draws it on top.
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Time in ms each page stays before the next one, once start() is called.
     */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        adapter.onItemClickListener = onItemClickListener;
        viewPager.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (adapter != null) {
            adapter.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * Starts cycling through the pages.
     */
    public void start() {
        started = true;
        // Removing first keeps a single pending cycle when start() runs twice, as it does on each
        // reattach.
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollDuration);
    }

    public void setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeView.setOnClickListener(listener::onClose);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    // Stops cycling while off screen, so a closed screen is not kept alive by the timer.
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCloseClickListener {
        void onClose(View view);
    }
}
