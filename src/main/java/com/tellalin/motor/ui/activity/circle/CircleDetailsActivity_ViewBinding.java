/*
 * Connects CircleDetailsActivity to its layout. The constructor finds each required view by id and
 * stores twenty-one of them in the activity's fields. It attaches debounced click listeners to
 * five views, and each listener forwards to onViewClicked. unbind nulls the fields and detaches
 * the listeners through the references kept here. Compared with the collect-details binding, this
 * one adds a type label, a comment input and a call button.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the second unbind call checks this.
   */
  private CircleDetailsActivity target;

  /**
   * These five View fields exist only so unbind can remove the listeners. Two of these views, the
   * call button and commentButton, have no activity field at all.
   */
  private View viewIdLlDelete;

  private View viewIdLlShare;

  private View viewIdLlFabulous;

  private View viewBtnCallCircleDetail;

  private View viewCommentButton;

  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    // The decor view is the search root, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are independent, so their order does not matter. However, a missing id throws at
    // the first failure and leaves the fields assigned before it in place.
    target.mSmartRefreshLayoutComment = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_comment, "field 'mSmartRefreshLayoutComment'", SmartRefreshLayout.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.id_tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    // The untyped view is kept for the listener and for the unbind field, and castView gives the
    // typed activity field from the same lookup.
    view = Utils.findRequiredView(source, R.id.id_ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.id_ll_share, "field 'mLlShare'", LinearLayout.class);
    viewIdLlShare = view;
    // The debounce state is shared by all debounced listeners, so a second tap on any of the five
    // views right after the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fabulous ids back the collect fields, here and for mTvCollectNum and mIvCollect further
    // down.
    view = Utils.findRequiredView(source, R.id.id_ll_fabulous, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.id_ll_fabulous, "field 'mLlCollect'", LinearLayout.class);
    viewIdLlFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.id_ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mRecyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_picture, "field 'mRecyclerViewPicture'", RecyclerView.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    target.mLlGeneral = Utils.findRequiredViewAsType(source, R.id.id_ll_general, "field 'mLlGeneral'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.id_ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewIdLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.id_tv_fabulous_num, "field 'mTvCollectNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.id_tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.id_tv_share_num, "field 'mTvShareNum'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_fabulous, "field 'mIvCollect'", ImageView.class);
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.id_ll_main, "field 'mLlMain'", LinearLayout.class);
    // The field name and the id differ: tv_type is found under tv_type_circle_detail.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type_circle_detail, "field 'tv_type'", TextView.class);
    // The view must be an EditText; another type under commentEdit throws at binding.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'commentEdit'", EditText.class);
    // The call button and commentButton get listeners only and are routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_call_circle_detail, "method 'onViewClicked'");
    viewBtnCallCircleDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentButton, "method 'onViewClicked'");
    viewCommentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayoutComment = null;
    target.mTvReleaseTime = null;
    target.mLlShare = null;
    target.mLlCollect = null;
    target.mLlComment = null;
    target.mRecyclerViewPicture = null;
    target.mRecyclerViewComment = null;
    target.mLlGeneral = null;
    target.mLlDelete = null;
    target.mTvAddress = null;
    target.mTvIdentity = null;
    target.mTvContent = null;
    target.mTvName = null;
    target.mTvCollectNum = null;
    target.mTvCommentNum = null;
    target.mTvShareNum = null;
    target.mIvCollect = null;
    target.mIvHeadPortrait = null;
    target.mLlMain = null;
    target.tv_type = null;
    target.commentEdit = null;

    // Detaching drops the anonymous listeners, which hold the final target parameter, so the views
    // stop referencing the activity.
    viewIdLlDelete.setOnClickListener(null);
    viewIdLlDelete = null;
    viewIdLlShare.setOnClickListener(null);
    viewIdLlShare = null;
    viewIdLlFabulous.setOnClickListener(null);
    viewIdLlFabulous = null;
    viewBtnCallCircleDetail.setOnClickListener(null);
    viewBtnCallCircleDetail = null;
    viewCommentButton.setOnClickListener(null);
    viewCommentButton = null;
  }
}
