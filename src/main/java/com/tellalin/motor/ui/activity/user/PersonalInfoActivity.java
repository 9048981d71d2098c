/*
 * Loads the signed-in user's profile from the server, shows it in editable fields and saves the
 * edits back. On start, loadData sends two independent requests: one for the profile, which fills
 * the string fields and then the views, and one for the user-type list that the identity chooser
 * needs. The avatar flow goes from the permission check to the media picker, then to
 * ClippingViewActivity, and ends in onActivityResult with headFile set. Province, city and
 * district come from AreaUntil callbacks, where each higher level resets the lower ones. On save,
 * save reads the form with getInputContent, uploads headFile first if there is one, then saveInfo
 * posts every field, stores several values in SPUtils and posts a LoginInBus event before
 * finishing.
 */
package com.tellalin.motor.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.UriToFileUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.tellalin.motor.entity.user.UserType;
import com.tellalin.motor.entity.user.UserTypeBean;
import com.tellalin.motor.ui.activity.other.ClippingViewActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SavePhotoUtils;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.dialog.BaseShowDialog;
import com.tellalin.motor.view.dialog.ListBottomDialog;
import com.tellalin.motor.view.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改资料
 */
public class PersonalInfoActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener, View.OnClickListener {
    public final static int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the cropping screen. onActivityResult accepts that screen's result only
     * when the result code is also 666.
     */
    public static final int PICTURE_CROPPING_CODE = 200;
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_ll_head_portrait)
    LinearLayout mLlHeadPortrait;
    @BindView(R.id.id_ll_identity)
    LinearLayout mLlIdentity;
    @BindView(R.id.id_et_member_name)
    ClearWriteEditText mEtMemberName;
    @BindView(R.id.id_et_corporate_name)
    ClearWriteEditText mEtCorporateName;
    @BindView(R.id.id_et_demand_information)
    ClearWriteEditText mEtDemandInformation;
    @BindView(R.id.id_et_supply_information)
    ClearWriteEditText mEtSupplyInformation;
    @BindView(R.id.id_et_contacts)
    ClearWriteEditText mEtContacts;
    @BindView(R.id.id_et_corporate_details)
    EditText mEtCompanyDetails;
    String title = "";
    private TitleBuilderView titleBuilderView;
    private AreaUntil areaUntil;
    private RadishDialog radishDialog;
    /**
     * Holds the profile payload from the last successful loadData response.
     */
    private UserDetailsBean.DataBean data;

    /**
     * Display names, in the same index order as userTypeList. setIdentity uses one dialog position
     * to index both lists.
     */
    private List<String> identityList;
    private List<UserType> userTypeList;

    /**
     * Id of the identity picked in setIdentity. saveInfo sends the identity text read back from
     * mTvIdentity instead of this id.
     */
    private int userType;
    List<MediaItem> items = new ArrayList<>();
    /**
     * The province, city and district names are joined into the "district" value sent and stored
     * on save. The area callbacks blank the lower levels whenever a higher level changes.
     */
    private String mCityName = "";
    private String mProviceName = "";
    private String mDistrictName = "";
    private String cityId = "";
    private String provinceId = "";
    private String districtId = "";
    private int maxImgCount = 1;//图片最大选择数
    /**
     * These strings mirror the form. loadData fills them from the server, and getInputContent
     * overwrites them from the views right before saving.
     */
    private String userTypeStr = "";        // 身份
    private String mStrSeekInfo = "";    // 需求信息
    private String mStrSupplyInfo = "";    // 供产信息
    private String mStrContacts = "";        // 联系人电话
    private String mStrCompanyName = "";// 公司名称
    private String mStrCompanyDetail = "";// 公司详情
    private String mStrIdentity = "";    // 身份
    private String mStrName = "";        // 会员名称
    /**
     * Remote avatar URL. It is cleared when the user removes the avatar or picks a new image, and
     * replaced by the uploaded URL inside save.
     */
    private String imgUrl = "";
    /**
     * Keeps the previous avatar URL whenever onActivityResult clears imgUrl.
     */
    private String oldHead = "";
    private String mDistrictStr = "";
    private String phone = "";
    /**
     * Local image picked or cropped for the avatar. When it is non-null, save uploads it before
     * saveInfo runs.
     */
    private File headFile;

    @Override
    protected int initLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initBundle() {
    }

    /**
     * Created in initView, before any click can request a permission, because
     * onRequestPermissionsResult forwards to it.
     */
    MediaPermissionManager permissionManager;
    /**
     * Request code passed to the media picker. Its onActivityResult branch checks only this code,
     * not the result code.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    /**
     * 权限申请结果交给权限管理器处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the callback registered in onViewClicked run
        // changeAvatar or open the settings screen.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initView() {

        permissionManager = new MediaPermissionManager(this);

        // The extra may be absent, leaving title null.
        title = getIntent().getStringExtra("title");
        areaUntil = new AreaUntil(this);
    }

    @Override
    protected void initTitle() {
        // Only an empty-string title gives a bar with the save text. A null title fails this test,
        // because "".equals(null) is false, and gets the fixed title with only the back button.
        // Both bars route clicks to onClick.
        if ("".equals(title)) {
            titleBuilderView = new TitleBuilderView(this)
                    .setMiddleTitleText(title)
                    .setRightText("保存")
                    .setRightTextListener(this)
                    .setLeftTextOrImageListener(this);
        } else {
            titleBuilderView = new TitleBuilderView(this)
                    .setMiddleTitleText("我的资料")
                    .setLeftTextOrImageListener(this);
        }
    }

    @Override
    protected void initData() {
        // Must exist before loadData, because the user-type callback clears and refills it.
        identityList = new ArrayList<>();
        loadData();
    }

    /**
     * The two requests run concurrently and may complete in either order. The profile request
     * carries the bearer token, while the type list is fetched without it.
     */
    private void loadData() {
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean detailsBean = JSON.parseObject(response, UserDetailsBean.class);
                        // The response is applied only when its code equals "000". Any other code,
                        // and any network error, only gets logged, so the form stays empty.
                        if ("000".equals(detailsBean.getCode())) {
                            JGApplication.setUserTypeBean(detailsBean);
                            data = detailsBean.getData();
                            mStrName = data.getName();
                            mDistrictStr = data.getDistrict();
                            phone = data.getPhone();
                            mStrCompanyName = data.getCompanyName();
                            mStrSeekInfo = data.getDemandInfo();
                            mStrSupplyInfo = data.getSupplyInfo();
                            imgUrl = data.getAvatarUrl();
                            mStrIdentity = data.getUserType();
                            // The contacts field is filled from the same phone value as phone.
                            mStrContacts = data.getPhone();
                            mStrCompanyDetail = data.getMainBusiness();
                            setUserInformation();

                        }
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        // Page 0 with size Integer.MAX_VALUE asks for every user type in a single page.
        params.put("size", String.valueOf(Integer.MAX_VALUE));
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/user/userType/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserTypeBean detailsBean = JSON.parseObject(response, UserTypeBean.class);
                        if ("000".equals(detailsBean.getCode())) {
                            // userTypeList is assigned only here, so setIdentity does nothing
                            // until this response has arrived.
                            userTypeList = detailsBean.getData().getContent();
                            identityList.clear();
                            for (UserType userType : userTypeList) {
                                identityList.add(userType.getName());
                            }
                        }
                    }
                });
    }

    /**
     * 填充数据
     */
    private void setUserInformation() {
        ImageLoaderManager.loadRoundImage(mActivity, imgUrl, mIvHeadPortrait, 250);
        mEtMemberName.setText(mStrName);
        mEtCorporateName.setText(mStrCompanyName);
        mEtDemandInformation.setText(mStrSeekInfo);
        mEtSupplyInformation.setText(mStrSupplyInfo);
        mTvIdentity.setText(mStrIdentity);
        mEtContacts.setText(mStrContacts);
        mEtCompanyDetails.setText(mStrCompanyDetail);

        // The stored district is expected in the form "province/city/district". For "A/B", the
        // province and city labels are set and then address[2] throws. The catch swallows the
        // exception, so the three name fields stay as they were.
        if (StringUtils.isNotEmpty(mDistrictStr)) {
            String[] address = mDistrictStr.split("/");
            try {
                mTvProvince.setText(address[0]);
                mTvCity.setText(address[1]);
                mTvDistrict.setText(address[2]);

                mProviceName = address[0];
                mCityName = address[1];
                mDistrictName = address[2];
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void initListener() {
        // Routes the chooser selections to the On...ClickListener methods below.
        areaUntil.setOnAreaClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When requestCode is 10, resultCode is 11 and img_list is empty, the avatar is cleared
        // and the bundled logo is shown.
        if (requestCode == 10 && resultCode == 11) {     //删除了所有图片
            if (data.getStringArrayListExtra("img_list").size() == 0) {
                headFile = null;
                oldHead = imgUrl;
                imgUrl = "";
                //  从本地取头像
                ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_logo, mIvHeadPortrait, 250);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // maxSelectCount(1) in selectPhotos means only the first path matters.
                ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
                if (paths != null) {
                    String picturePath = paths.get(0);
                    // The uncropped original is stored first. If cropping returns no 666 result,
                    // save still uploads this original.
                    headFile = new File(picturePath);
                    ImageLoaderManager.loadRoundImage(mActivity, headFile, mIvHeadPortrait, 250);

                    // The cropped output path is the picked path with "_new" added by addSuffix.
                    // ClippingViewActivity receives this path and returns it in "news".
                    String croppedPath = UriToFileUtils.addSuffix(picturePath, "_new");
                    LogUtils.i("文件名" + croppedPath);
                    Intent intent = new Intent(mActivity, ClippingViewActivity.class);
                    intent.putExtra("fileNews", headFile);
                    intent.putExtra("news", croppedPath);
                    startActivityForResult(intent, PICTURE_CROPPING_CODE);
                    // imgUrl is cleared so the old remote URL is not sent. save replaces it with
                    // the upload result.
                    oldHead = imgUrl;
                    imgUrl = "";
                }
            } catch (Exception e) {
                // Any failure while reading the selection is only printed.
                e.printStackTrace();
            }
        } else if (requestCode == PICTURE_CROPPING_CODE && resultCode == 666) {
            // The cropped file replaces the original in headFile, so save uploads the cropped
            // image.
            String croppedPath = data.getStringExtra("news");
            headFile = new File(croppedPath);
            LogUtils.i(croppedPath);
            //  从本地取头像
            ImageLoaderManager.loadRoundImage(mActivity, headFile, mIvHeadPortrait, 250);
        }
    }

    @OnClick({R.id.id_ll_identity, R.id.id_iv_head_portrait, R.id.id_tv_identity, R.id.id_tv_province,
            R.id.id_tv_city, R.id.id_tv_district, R.id.id_ll_head_portrait, R.id.btn_save})
    public void onViewClicked(View view) {
        // Save, identity and avatar clicks are guarded against double taps. Save is guarded inside
        // save().
        switch (view.getId()) {
            case R.id.btn_save:    //保存信息
                save();
                break;
            case R.id.id_ll_identity:
            case R.id.id_tv_identity:
                //用户身份
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Opens the identity list, if the type list has already loaded.
                setIdentity();
                break;
            case R.id.id_ll_head_portrait:
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // If granted, changeAvatar runs. If denied, the app settings screen opens so the
                // user can grant it there.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        changeAvatar();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            case R.id.id_tv_province:
                // 选择省份
                areaUntil.showProvinceChooser();
                break;
            case R.id.id_tv_city:

                // The city chooser needs a province name. The placeholder "请选择" counts as not
                // chosen.
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                // 选择市
                areaUntil.showCityChooser(mProviceName);
                break;
            case R.id.id_tv_district:

                // The district chooser needs both names, and here the city name is checked the
                // same way.
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }

                // 选择区
                areaUntil.showDistrictChooser(mProviceName, mCityName);
                break;
        }
    }

    /**
     * 修改头像
     */
    private void changeAvatar() {
        // With no remote URL and no local file, the picker opens directly. Otherwise a two-item
        // list offers to delete (position 0) or replace (position 1) the avatar.
        if (!StringUtils.isNotEmpty(imgUrl) && (headFile == null)) {
            selectPhotos();
        } else {
            List<String> list = new ArrayList<>();
            list.add("删除头像");
            list.add("更新头像");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(position -> {
                switch (position) {
                    case 0:
                        // Clearing both fields means save skips the upload and sends an empty
                        // avatarUrl.
                        headFile = null;
                        imgUrl = "";
                        ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_default_head, mIvHeadPortrait, 250);
                        break;
                    case 1:
                        selectPhotos();
                        break;
                }
            });
            dialog.show();
        }
    }

    /**
     * 打开相册
     */
    private void selectPhotos() {
        // Single image only. The result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 选择用户类型
     */
    private void setIdentity() {
        // The type list from loadData has not arrived yet, so no dialog is shown.
        if (userTypeList == null) {
            return;
        }
        ListBottomDialog dialog = new ListBottomDialog(this);
        dialog.setList(identityList);
        // The same position indexes both identityList and userTypeList, which were built in the
        // same order.
        dialog.setCallback(position -> {
            mTvIdentity.setText(identityList.get(position));
            userType = userTypeList.get(position).getId();
            userTypeStr = userTypeList.get(position).getName();
        });
        dialog.show();
    }

    /**
     * 显示选择弹出框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 选择省
     */
    @Override
    public void OnProvinceClickListener(String proviceName, String provinceId) {
        //清空区 市
        mTvCity.setText("");
        // The city and district labels, names and ids are all reset so an old lower level is never
        // saved with a new province.
        mTvDistrict.setText("");
        //设置对象
        districtId = "";
        mDistrictName = "";
        this.cityId = "";
        this.mCityName = "";
        this.provinceId = provinceId;
        mTvProvince.setText(proviceName);
        mProviceName = proviceName;
    }

    @Override
    public void OnCityClickListener(String cityName, String cityId) {
        // 清空区
        mTvDistrict.setText("");
        //设置为空
        this.districtId = "";
        // Only the district is reset. The province chosen earlier is kept.
        this.mDistrictName = "";
        this.cityId = cityId;
        this.mCityName = cityName;
        mTvCity.setText(cityName);
    }

    @Override
    public void OnCountyClickListener(String DistricName, String districtId) {
        // This is the last level, so nothing below it needs resetting.
        this.districtId = districtId;
        this.mDistrictName = DistricName;
        mTvDistrict.setText(DistricName);
    }

    @Override
    public void onClick(View view) {
        // Only the title's left image is handled, and it closes the screen without saving.
        switch (view.getId()) {
            case R.id.title_left_imageview:  //退出
                finish();
                break;
        }
    }

    // 保存信息
    private void save() {

        if (NoDoubleClickUtils.isDoubleClick()) return;

        // Saving stops if againJudgeLogin returns false.
        if (!CheckLoginDialog.againJudgeLogin(this)) return;

        // The form must be read first, because both saveInfo paths send the string fields.
        getInputContent();
        if (headFile != null) {
            // The local file is uploaded to "/avater", and the first https URL of the result
            // becomes imgUrl before saveInfo runs. A null result stops silently, and a code other
            // than 1 shows that code in a toast.
            SavePhotoUtils.savePhoto(headFile, "/avater", mPhotoBean -> {
                if (mPhotoBean == null) {
                    return;
                }
                if (1 == mPhotoBean.getCode()) {
                    imgUrl = mPhotoBean.getUrl().getHttps().get(0);
                    saveInfo();
                } else {
                    ToastUtil.showLong(mActivity, mPhotoBean.getCode());
                }
            });

        } else {
            saveInfo();
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        // The wait dialog is dismissed in both callbacks below.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "修改资料");
        HashMap<String, String> map = new HashMap<>();
        map.put("addCard", "true");
        map.put("companyName", mStrCompanyName);
        // With province "P", city "C" and district "D", the values are joined with "/" separators
        // between them.
        map.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));
        map.put("name", mStrName);
        // The password comes from the "password" preference, not from this form.
        map.put("password", SPUtils.get(mActivity, "password", ""));
        map.put("phone", mStrContacts);
        // The identity is sent as the label text, not as the userType id.
        map.put("userType", mStrIdentity);
        map.put("mainBusiness", mStrCompanyDetail);
        map.put("avatarUrl", imgUrl);
        map.put("demandInfo", mStrSeekInfo);
        map.put("supplyInfo", mStrSupplyInfo);
        // 日志中不输出密码
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        LogUtils.i(logMap.toString());
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"));
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/update"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mActivity, "修改失败");
                        radishDialog.dismiss();
                        LogUtils.i("修改失败" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog closes before parsing. Only code "000" leads on to the stored
                        // values, the event and finish; any other code leaves the screen open.
                        radishDialog.dismiss();
                        LogUtils.i("修改成功" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            SPUtils.put(mActivity, "name", mStrName);
                            SPUtils.put(mActivity, "avatarUrl", imgUrl);
                            SPUtils.put(mActivity, "userType", mStrIdentity);
                            // The contacts value is stored under the "scale" key.
                            SPUtils.put(mActivity, "scale", mStrContacts);
                            SPUtils.put(mActivity, "district", StringUtils.appand(mProviceName, "/", mCityName, "/", mDistrictName));
                            // The stored "phone" comes from the "username" preference, not from
                            // the form.
                            SPUtils.put(mActivity, "phone", SPUtils.get(mActivity,"username", ""));
                            // Other screens subscribed to LoginInBus get the event with the value
                            // 3.
                            EventBus.getDefault().post(new LoginInBus(3));
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取输入信息的内容
     */
    private void getInputContent() {
        // Each field is trimmed. The identity is read back from its label, so it holds either the
        // loaded value or the last choice made in setIdentity.
        mStrName = mEtMemberName.getText().toString().trim();
        mStrIdentity = mTvIdentity.getText().toString().trim();
        mStrCompanyName = mEtCorporateName.getText().toString().trim();
        mStrSupplyInfo = mEtSupplyInformation.getText().toString().trim();
        mStrSeekInfo = mEtDemandInformation.getText().toString().trim();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrCompanyDetail = mEtCompanyDetails.getText().toString().trim();

    }

}
