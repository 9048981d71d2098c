/*
 * Connects an IndustryPatentDetailActivity to its layout. The constructor finds the image, title,
 * content and collect views by id and stores them in the activity's fields. It also attaches
 * debounced click listeners to the back, collect and share views, and each listener calls the same
 * onViewClicked with the tapped view. The three listener views are kept here so unbind can detach
 * them. unbind may run only once, and it leaves the activity's view fields null.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

/**
 * Binds the detail views and routes back, collect and share taps to onViewClicked; also serves
 * IndustryPhotoDetailActivity through its superclass.
 */
public class IndustryPatentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private IndustryPatentDetailActivity target;

  private View viewBack;

  private View viewCollect;

  private View viewShare;

  public IndustryPatentDetailActivity_ViewBinding(IndustryPatentDetailActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryPatentDetailActivity_ViewBinding(final IndustryPatentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The collect view is both a field and a click target, so it is fetched once without a type
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked can tell back, collect and
        // share apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryPatentDetailActivity target = this.target;
    // Checking and clearing target first makes a second call throw instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCollect = null;

    // The anonymous listeners reference the activity, so removing them stops the views from
    // holding it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
