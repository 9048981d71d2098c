/*
 * Each public method builds a share Bundle from its item and passes the item's id, a module type
 * and a member type code to showGate. showGate picks the buttons from the response code alone. The
 * center button checks login first and then writes the item into WXCallBack's static fields before
 * opening ShareActivity. The dialog is shown in place and returns nothing to the caller.
 */
package com.tellalin.motor.utlis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;
import com.tellalin.motor.entity.businesscard.CardDetailBean;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSingleActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.wxapi.WXCallBack;

/**
 * Access dialog for a refused detail or phone request, built like OverViewFragment.checkPermission:
 * the server's message plus 在线购买 (member list), 分享查看 (share) for 800/801, and 单条购买
 * (single purchase) for 800/802 or 联系客服 (dial) otherwise. Nothing is unlocked here.
 */
public class SetViewPermissionDialogUtils {

    private final Activity mActivity;

    public SetViewPermissionDialogUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void setBusinessCardViewPermissionDialog(CardDetailBean bean, BusinessCardBean card) {
        // Business cards send module type "5" and member type code "328"; the other two methods
        // send "6" and no member type code.
        Bundle share = shareBundle(card.getCompanyName(), card.getMainBusiness(), card.getManufacturerDetailsShareUrl());
        showGate(bean.getCode(), bean.getMessage(), card.getId(), "5", "328", share);
    }

    public void setCircleViewPermissionDialog(CircleBean circle, CircleDetailsBean bean) {
        Bundle share = shareBundle(circle.getShareTitle(), circle.getShareContent(), circle.getShareUrl());
        showGate(bean.getCode(), bean.getMessage(), circle.getId(), "6", null, share);
    }

    public void setSupplyDemandDetailsContactInformation(SupplyDemandDetailsBean.DataBean entity, BaseBean bean) {
        Bundle share = shareBundle(entity.getShareTitle(), entity.getShareContent(), entity.getShareUrl());
        showGate(bean.getCode(), bean.getMessage(), entity.getId(), "6", null, share);
    }

    /**
     * Null values are stored as they are; the whole Bundle becomes ShareActivity's extras.
     */
    private static Bundle shareBundle(String title, String desc, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", title);
        bundle.putString("shareDesc", desc);
        bundle.putString("shareUrl", url);
        return bundle;
    }

    /**
     * detailsId/moduleType mark the item for ShareActivity; memberTypeCode and foreignId go to
     * the single purchase screen as the overview gate sends them.
     */
    void showGate(String code, String message, String detailsId, String moduleType, String memberTypeCode, Bundle share) {
        // Example codes: 800 shows share and 单条购买; 801 shows share and 联系客服; 802 hides share and
        // shows 单条购买; any other code, null included, shows only 在线购买 and 联系客服.
        boolean single = "800".equals(code) || "802".equals(code);
        boolean canShare = "800".equals(code) || "801".equals(code);
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setCloseVisible(View.VISIBLE);
        dialog.setContentTxt(message);
        dialog.setYesBackground(R.drawable.shape_tv_bg_red_r10);
        dialog.setYesColor(mActivity.getResources().getColor(R.color.white));
        dialog.setYesTxt("在线购买");
        if (canShare) {
            dialog.setCenterTxt("分享查看");
            dialog.setCenter(View.VISIBLE);
            dialog.setCenterBackground(R.drawable.shape_tv_bg_red_r10);
            dialog.setCenterColor(mActivity.getResources().getColor(R.color.white));
        } else {
            dialog.setCenter(View.GONE);
        }
        dialog.setCure(View.VISIBLE);
        dialog.setCureTxt(single ? "单条购买" : "联系客服");
        // The close button only dismisses, without starting any screen.
        dialog.setOnCloseButtonClickListener(GeneralDialog::dismiss);
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            UiManager.startActivity(mActivity, MyMoreMemberListActivity.class);
        });
        dialog.setOnCenterButtonClickListener(d -> {
            // When not logged in, againJudgeLogin shows its own login prompt, and this dialog
            // stays open.
            if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }
            // These fields are static, so the last share started decides which item they name.
            WXCallBack.detailsId = detailsId;
            WXCallBack.moduleType = moduleType;
            // The three public methods always pass a Bundle; the empty one covers other callers in
            // the package that pass null.
            UiManager.startActivity(mActivity, ShareActivity.class, share == null ? new Bundle() : share);
            d.dismiss();
        });
        dialog.setOnCureButtonClickListener(d -> {
            d.dismiss();
            if (single) {
                Bundle bundle = new Bundle();
                // For circle and supply items memberTypeCode is null, so the extra is present but
                // holds null.
                bundle.putString("memberTypeCode", memberTypeCode);
                bundle.putString("foreignId", detailsId);
                UiManager.startActivity(mActivity, OpenMemberSingleActivity.class, bundle);
            } else {
                // The number is read from the custom_phone string resource.
                CallPhoneUtils.DIALPhone(mActivity, mActivity.getResources().getString(R.string.custom_phone));
            }
        });
        dialog.show();
    }
}
