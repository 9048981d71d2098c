/*
 * Binds a circle post's detail screen into the activity's fields: author picture, name, identity,
 * address, content, picture list, release time, share, like and comment counts, and a refreshable
 * comment list. The delete, share, like and comment rows are looked up once, stored on the
 * activity, kept here too, and wired so that a click calls the activity's onViewClicked with the
 * clicked view. unbind nulls every activity field this object set, then detaches the four
 * listeners; it may run only once per binding.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CircleAdministrationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a second unbind into an IllegalStateException.
   */
  private CircleAdministrationDetailsActivity target;

  /**
   * These four views are also held in activity fields, but unbind nulls those first, so listeners
   * are removed through these copies.
   */
  private View viewDelete;

  private View viewShare;

  private View viewFabulous;

  private View viewComment;

  /**
   * Uses the window's decor view as the root, so the content view must be in place before
   * construction.
   */
  public CircleAdministrationDetailsActivity_ViewBinding(CircleAdministrationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any root view that holds these ids.
   */
  public CircleAdministrationDetailsActivity_ViewBinding(
      final CircleAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here and names the field in the message.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_picture, "field 'mRecyclerViewPicture'", RecyclerView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.id_tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    // One lookup serves both the field and the listener; its message names both so a missing view
    // reports which uses needed it.
    view = Utils.findRequiredView(source, R.id.id_ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    // castView only checks that the view already found is a LinearLayout, throwing otherwise.
    target.mLlDelete = Utils.castView(view, R.id.id_ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewDelete = view;
    // Debouncing drops a quick repeat tap, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlGeneral = Utils.findRequiredViewAsType(source, R.id.id_ll_general, "field 'mLlGeneral'", LinearLayout.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.id_ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.id_tv_share_num, "field 'mTvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.id_ll_share, "field 'mLlShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The collect fields are bound to the fabulous ids; only the id decides which view lands in
    // each field.
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_fabulous, "field 'mIvCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_fabulous, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.id_ll_fabulous, "field 'mLlCollect'", LinearLayout.class);
    viewFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.id_tv_fabulous_num, "field 'mTvCollectNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.id_tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // The comment row is the last of the four clickable rows; the activity separates all four by
    // id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.id_ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The comment list and its refresh layout are bound without listeners, so any paging or
    // refresh handling is set up by the activity.
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    target.mSmartRefreshLayoutComment = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_comment, "field 'mSmartRefreshLayoutComment'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleAdministrationDetailsActivity target = this.target;
    // Guards against a repeated unbind, since the fields below are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvAddress = null;
    target.mTvContent = null;
    target.mRecyclerViewPicture = null;
    target.mTvReleaseTime = null;
    target.mLlDelete = null;
    target.mLlGeneral = null;
    target.mLlMain = null;
    target.mTvShareNum = null;
    target.mLlShare = null;
    target.mIvCollect = null;
    target.mLlCollect = null;
    target.mTvCollectNum = null;
    target.mTvCommentNum = null;
    target.mLlComment = null;
    target.mRecyclerViewComment = null;
    target.mSmartRefreshLayoutComment = null;

    // Dropping each listener removes the anonymous class's reference to the activity held by the
    // view.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFabulous.setOnClickListener(null);
    viewFabulous = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
