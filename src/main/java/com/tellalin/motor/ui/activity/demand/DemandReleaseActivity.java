/*
 * Collects a purchase-request form and posts it to the server, with optional pictures and one
 * video. On start it fills the contact fields and region from the logged-in user's data and
 * fetches the list of units. Picker dialogs, the image grid and AreaUntil callbacks fill in the
 * fields. Tapping release reads every field with getInputContent and validates it with checkInput.
 * It then runs an asynchronous chain: uploadVideo, uploadVideoImage, uploadPictures, submit. Each
 * step stores its server URLs in shared fields (videoUrl, videoPic, thumbImgUrlS) that the final
 * request reads.
 */
package com.tellalin.motor.ui.activity.demand;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.VideoFrameExtractor;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.ImagePickerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.SupplyRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.mine.SavePhotoBean;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SavePhotoUtils;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.dialog.BaseShowDialog;
import com.tellalin.motor.view.dialog.ListBottomDialog;
import com.tellalin.motor.view.dialog.SupplyDemandClassDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for three sources: the title bar's back image (onClick), taps in the
 * picture grid (onItemClick) and the province, city and county choosers of AreaUntil.
 */
public class DemandReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {


    //选择分类
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    //标题输入框
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    //供求具体描述
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    //选择省
    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;
    //选择市
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;
    //选择区县
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;
    //  recyclerView
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Contact name, filled from the logged-in user in initView; checkInput rejects it when empty
     * after trimming.
     */
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    /**
     * Contact phone, filled from the logged-in user; it must pass
     * CheckFormatUtil.isPhoneNumberValid before the form can be submitted.
     */
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    //数量
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    //功率
    @BindView(R.id.id_et_power)
    EditText mEtPower;
    //价格
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    /**
     * Shows the chosen condition; getInputContent reads this label's text back, so whatever it
     * displays is what gets sent.
     */
    @BindView(R.id.id_tv_old_new)
    TextView mTvOldNew;
    /**
     * Shows the chosen installation mode; like mTvOldNew, its text is read back at release time
     * rather than kept only in the field.
     */
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    /**
     * Speed input; it is required by checkInput and sent untrimmed as "speed".
     */
    @BindView(R.id.id_et_speed)
    EditText mEtSpeed;
    /**
     * Shows the current unit, which starts as the first entry from the server list; tapping it
     * opens a single-choice dialog over unitList.
     */
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    /**
     * Shows a thumbnail of the chosen video. Tapping it opens the video flow. Deleting the video
     * puts the add drawable back.
     */
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    /**
     * Wait dialog opened when release starts; each failure exit of the upload chain, and both
     * callbacks of the final request, dismiss it.
     */
    private RadishDialog radishDialog;
    /**
     * Local picture files still to upload; uploadVideoImage rebuilds this list from mPicList on
     * every release.
     */
    private List<File> fileList;
    private StringBuffer thumbImgUrlS;
    private AreaUntil areaUntil;
    /**
     * Snapshot of the text inputs, taken by getInputContent just before validation; submit reads
     * these fields, not the widgets.
     */
    private String mStrSupplyDemandDetails, mStrTitle, mStrContacts, mStrContactNumber, count;
    /**
     * Region names; an empty string means not chosen. The area callbacks clear the lower levels
     * whenever a higher level changes.
     */
    private String mProviceName, mCityName, mCountyName;
    /**
     * Category id and label set together by SupplyDemandClassDialog; checkInput needs both unless
     * the label is "全部".
     */
    private String mClassifyId, mClassifyStr;

    //最大图片选择数
    private int maxImgCount = 3;
    /**
     * Position value that onItemClick treats as the add tile rather than an existing picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 图片选择的请求码
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * Grid adapter built over mPicList itself, so changes to that list are shown after setImages
     * is called.
     */
    private ImagePickerAdapter adapter;
    //标识 会员类型、供应类型
    String memberType, supplyType, unit;
    //型号单位列表
    String[] unitList;
    /**
     * Values of the last release attempt; installationMode and oldAndNewDegree are also set
     * directly by their choice dialogs.
     */
    private String oldAndNewDegree, installationMode, totalPrice, power, speed;
    /**
     * Options for the condition dialog; the chosen string is shown in mTvOldNew and later read
     * back from it.
     */
    private String[] oldAndNewDegreeArray = {"全新", "9成新", "7/8成新", "5/7成新", "5成新以下", "不限"};
    /**
     * Options for the installation-mode dialog, handled the same way as oldAndNewDegreeArray.
     */
    private String[] installationModeArray = {"立式", "卧式", "立卧两用"};
    /**
     * Picture entries shown in the grid. Each is either a local path or a URL containing "http".
     * The list is shared with the adapter and passed to PlusImageActivity.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Server URLs of the uploaded video and its first frame; they stay empty when no video was
     * uploaded and are sent as they are.
     */
    String videoUrl = "", videoPic = "";
    /**
     * Local video and its extracted first frame; null means nothing to upload for that step of the
     * chain.
     */
    private File videoFile, videoImageFile;
    /**
     * Picker selection passed back as preselected, so reopening the picker starts from it; it is
     * trimmed when pictures are removed in the viewer.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Created first in initView; permission results are forwarded to it, and its callbacks then
     * run selectPic or modifyVideo.
     */
    MediaPermissionManager permissionManager;

    /**
     * Forwards the result so the PermissionCallback given to requestImagePermission is invoked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();
        fileList = new ArrayList<>();
        setReleaseTypes();
        //默认联系人和联系电话
        mEtContacts.setText(JGApplication.getUserTypeBean().getData().getName());
        // Assumes the user data is already loaded, since getData() is dereferenced without a
        // check.
        mEtContactNumber.setText(JGApplication.getUserTypeBean().getData().getPhone());
        setDistrict();

        // The chooser helper needs the activity; its click listener is attached separately in
        // initListener.
        areaUntil = new AreaUntil(mActivity);

    }

    /**
     * Expects the district as "province/city/county". Each part is assigned in turn, so a shorter
     * string sets the leading parts, and the index error is caught. Example: "P/C" sets province
     * and city, and leaves mCountyName null.
     */
    private void setDistrict() {
        String[] splitAll = JGApplication.getUserTypeBean().getData().getDistrict().split("/");
        try {
            mSelectProvinceTv.setText(splitAll[0]);
            mProviceName = splitAll[0];
            mCityName = splitAll[1];
            mSelectCityTv.setText(mCityName);
            mCountyName = splitAll[2];
            mSelectCountyTv.setText(mCountyName);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Fixed identifiers sent unchanged as "memberType" and "supplyType" in every submit.
     */
    private void setReleaseTypes() {
        memberType = "616";
        supplyType = "4";
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_release;
    }

    @Override
    protected void initTitle() {
        // The listener given here is this activity, so tapping the back image reaches onClick and
        // finishes.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setMiddleTitleText("发布求购")
                .setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The third argument caps the grid at maxImgCount pictures; the grid has three columns.
        adapter = new ImagePickerAdapter(this, mPicList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The request runs asynchronously, so unit and unitList stay null until the response
        // arrives.
        unitData();
    }

    /**
     * 获取型号单位
     */
    private void unitData() {
        // GET with module "6". When the code is "000", the data string is split on commas into
        // unitList and the first entry becomes the default unit. Otherwise only a toast appears
        // and both stay unset.
        HashMap<String, String> params = new HashMap<>();
        params.put("module", "6");
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getUnit")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean b = com.alibaba.fastjson.JSON.parseObject(response, BaseBean.class);
                if ("000".equals(b.getCode())) {
                    //分类数据
                    unitList = b.getData().split(",");
                    //默认第一个单位
                    unit = unitList[0];
                    tvUnit.setText(unit);
                } else {
                    ToastUtil.showShort(mActivity, b.getMessage());
                }
            }

        });
    }

    /**
     * 选择图片回调
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // The add tile asks for image permission first; denial sends the user to the system
        // settings page.
        if (position == IMAGE_ITEM_ADD) {
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    selectPic();

                }

                @Override
                public void onPermissionDenied() {
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        } else {
            //查看大图
            viewPluImg(position);
        }
    }

    /**
     * Opens the picture viewer on the tapped position with request code 10; onActivityResult
     * handles result code 11 from it.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * Multi-select images only, up to 6, starting from the current items selection.
     */
    private void selectPic() {
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(6)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer returns the paths that are still kept. items is filtered to those paths and
        // mPicList is replaced by them. Example: items [a,b,c] and kept [a,c] leave both lists as
        // [a,c].
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> keptPaths = data.getStringArrayListExtra("img_list");
            List<MediaItem> keptItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (keptPaths.contains(item.getPath())) {
                    keptItems.add(item);
                }
            }
            items.clear();
            items.addAll(keptItems);
            mPicList.clear();
            mPicList.addAll(keptPaths);
            adapter.setImages(mPicList);

        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            //选择图片返回
            try {
                // items is replaced by the new selection, while mPicList only gains paths it does
                // not already hold. Entries are added here and never removed. If reading the
                // selection throws, neither list is changed.
                ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);
                items.clear();
                items.addAll(selectedItems);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                for (MediaItem item : selectedItems) {
                    String itemStr = item.getPath();
                    if (itemStr != null && !mPicList.contains(itemStr)) {
                        mPicList.add(itemStr);
                    }
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            // Only the first returned path is used. If the frame extraction throws, the error is
            // logged and videoImageFile keeps its previous value.
            ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                String videoPath = selectedPaths.get(0);
                videoFile = new File(videoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, videoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void initListener() {
        // Routes province, city and county picks to the three On...ClickListener methods below.
        areaUntil.setOnAreaClickListener(this);
    }

    /**
     * Only the title bar's back image is wired to this listener, so any click here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();

    }

    protected static final int REQUEST_CODE_VIDEO = 237;

    /**
     * Single video only, without the previous selection preselected; the result arrives under
     * REQUEST_CODE_VIDEO.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(REQUEST_CODE_VIDEO);
    }

    /**
     * With a video already chosen, a bottom list offers delete (index 0) or re-pick (index 1).
     * Without one, it goes straight to the picker.
     */
    private void modifyVideo() {
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(index -> {
                switch (index) {
                    case 0:
                        //删除视频
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        //重新上传视频
                        getVideo();
                        break;
                    default:
                        break;
                }

            });
            listBottomDialog.show();

        } else {
            getVideo();
        }

    }

    @OnClick({R.id.id_btn_release, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_classification,
            R.id.id_tv_district, R.id.id_tv_installation_mode, R.id.id_tv_old_new, R.id.tvUnit, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_classification:
                //分类选择框
                SupplyDemandClassDialog supplyClassBottomDialog = new SupplyDemandClassDialog(mActivity);
                // The dialog gives back an id and a label; both are stored because checkInput
                // checks each one.
                supplyClassBottomDialog.setOnClassClickListener((classifyId, classifyStr) -> {
                    this.mClassifyId = classifyId;
                    this.mClassifyStr = classifyStr;
                    mTvClassification.setText(classifyStr);
                });
                supplyClassBottomDialog.show();
                break;
            case R.id.id_tv_province:
                areaUntil.showProvinceChooser();
                break;
            case R.id.id_tv_city:
                // City choice requires a province that is neither empty nor the placeholder "请选择".
                if (!TextUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName) && !"".equals(mProviceName)) {
                    areaUntil.showCityChooser(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            case R.id.id_tv_district:
                // District choice needs a city; both names are passed because the chooser looks
                // the district up under that province and city.
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    areaUntil.showDistrictChooser(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }

                break;
            case R.id.id_iv_video_url:
                // The video tile also goes through requestImagePermission before modifyVideo runs.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            case R.id.tvUnit:
                AlertDialog.Builder unitBuilder = new AlertDialog.Builder(mActivity);
                unitBuilder.setTitle("单位");
                unitBuilder.setSingleChoiceItems(unitList, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes unitList directly, so the dialog shows the server's units
                        // in their original order.
                        unit = unitList[which];
                        tvUnit.setText(unit);
                        dialog.dismiss();
                    }
                });
                unitBuilder.show();
                break;
            case R.id.id_tv_old_new:
                AlertDialog.Builder degreeBuilder = new AlertDialog.Builder(mActivity);
                degreeBuilder.setTitle("单位");
                degreeBuilder.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        oldAndNewDegree = oldAndNewDegreeArray[which];
                        mTvOldNew.setText(oldAndNewDegree);
                        dialog.dismiss();
                    }
                });
                degreeBuilder.show();
                break;
            case R.id.id_tv_installation_mode:
                AlertDialog.Builder modeBuilder = new AlertDialog.Builder(mActivity);
                modeBuilder.setTitle("单位");
                modeBuilder.setSingleChoiceItems(installationModeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        installationMode = installationModeArray[which];
                        mTvInstallationMode.setText(installationMode);
                        dialog.dismiss();
                    }
                });
                modeBuilder.show();
                break;
            case R.id.id_btn_release:
                // A repeated tap and a failed login check both return before any input is read.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // Inputs are read before validation. thumbImgUrlS is reset only once validation
                // passes, so URLs from an earlier attempt are not carried into a new chain.
                getInputContent();
                if (checkInput()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布求购");
                    thumbImgUrlS = new StringBuffer();
                    uploadVideo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户输入的类容
     */
    private void getInputContent() {
        // Title, count and contact fields are trimmed; details, price, power and speed are taken
        // as typed.
        mStrTitle = mEtTitle.getText().toString().trim();
        count = mEtNumber.getText().toString().trim();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
        installationMode = mTvInstallationMode.getText().toString();
        oldAndNewDegree = mTvOldNew.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        power = mEtPower.getText().toString();
        speed = mEtSpeed.getText().toString();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
    }

    /**
     * 判断用户输入的数据内容是否正确
     *
     * @return 数据是否有效
     */
    private boolean checkInput() {

        // Checks run in a fixed order; the first failing one shows its toast and returns false, so
        // only one message appears per attempt.
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            //判断是否输入标题
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // The label "全部" blanks the id; any other label needs both a non-empty id and a non-empty
        // label.
        if ("全部".equals(mClassifyStr)) {
            mClassifyId = "";
        } else if (TextUtils.isEmpty(mClassifyId) || "".equals(mClassifyId) || StringUtils.isEmpty(mClassifyStr)) {
            ToastUtil.showShort(mActivity, "请选择分类！");
            return false;
        }

        if (StringUtils.isEmpty(mClassifyId)) {
            ToastUtil.showShort(mActivity, "请输入分类！");
            return false;
        }
        if (StringUtils.isEmpty(installationMode)) {
            ToastUtil.showShort(mActivity, "请输入安装方式！");
            return false;
        }
        if (StringUtils.isEmpty(oldAndNewDegree)) {
            ToastUtil.showShort(mActivity, "请输入新旧程度！");
            return false;
        }
        if (StringUtils.isEmpty(count)) {
            ToastUtil.showShort(mActivity, "请输入数量！");
            return false;
        }
        if (StringUtils.isEmpty(power)) {
            ToastUtil.showShort(mActivity, "请输入功率！");
            return false;
        }
        if (StringUtils.isEmpty(speed)) {
            ToastUtil.showShort(mActivity, "请输入转速！");
            return false;
        }

        if (TextUtils.isEmpty(mStrContacts) || "".equals(mStrContacts)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        //判断手机号码格式
        if (!CheckFormatUtil.isPhoneNumberValid(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "手机号格式不正确!");
            return false;
        }
        if (TextUtils.isEmpty(mStrContactNumber) || "".equals(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "请输入联系方式！");
            return false;
        }
        // All three region names must be non-empty; because choosing a new province clears city
        // and county, they must then be chosen again.
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName) || TextUtils.isEmpty(mCityName) ||
                "".equals(mCityName) || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }


    /**
     * First link of the submit chain: video, then video frame, then pictures, then the form. Each
     * step calls the next only from its own success path. If a video upload returns null or a code
     * other than 1, the chain stops there and the wait dialog closes with a failure toast.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", savePhotoBean -> {
                if (savePhotoBean != null) {
                    if (1 == savePhotoBean.getCode()) {
                        // The first https URL of the response becomes videoUrl before the frame
                        // step starts.
                        videoUrl = savePhotoBean.getUrl().getHttps().get(0);
                        uploadVideoImage();
                        return;
                    }
                }
                radishDialog.dismiss();
                ToastUtil.showLong(mActivity, "供应发布失败");
            });
        } else {
            uploadVideoImage();
        }

    }

    /**
     * Splits mPicList. Any entry containing "http" anywhere counts as remote and goes straight
     * into thumbImgUrlS; the rest become Files to upload. Then the frame is uploaded if there is
     * one.
     */
    private void uploadVideoImage() {
        fileList = new ArrayList<>();
        if (mPicList != null && mPicList.size() > 0) {
            for (String picStr : mPicList) {

                if (picStr.indexOf("http") == -1) {
                    //本地图片进行上传
                    File file = new File(picStr);
                    fileList.add(file);
                } else {
                    thumbImgUrlS.append(picStr).append(",");
                }
            }
        }
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/supply", savePhotoBean -> {
                if (savePhotoBean != null) {
                    if (1 == savePhotoBean.getCode()) {
                        // As with the video, the first https URL is kept, and only then does the
                        // picture step run.
                        videoPic = savePhotoBean.getUrl().getHttps().get(0);
                        uploadPictures();
                        return;
                    }
                }
                radishDialog.dismiss();
                ToastUtil.showLong(mActivity, "供应发布失败");
            });
        } else {
            uploadPictures();
        }
    }

    /**
     * Uploads the local pictures in one batch. With code 1, the returned URLs are appended,
     * comma-separated. With any other code, submit still runs using only the remote URLs already
     * collected.
     */
    private void uploadPictures() {
        if (fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, savePhotoBean -> {
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean urlBean = savePhotoBean.getUrl();
                    for (int i = 0; i < urlBean.getHttps().size(); i++) {
                        if (urlBean.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(urlBean.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(urlBean.getHttps().get(i));
                        }
                    }
                }
                submit();

            });
        } else {
            submit();
        }
    }

    /**
     * 求购提交
     */
    private void submit() {
        // Builds the form from the snapshot fields. "pic" is left out when no picture URL was
        // collected, and "district" is rebuilt in the same "a/b/c" form that setDistrict parses.
        HashMap<String, String> params = new HashMap<>();
        params.put("modelId", "1");
        params.put("unit", unit);

        //普通用户或者商家
        params.put("memberType", memberType);
        //供求图片url
        if (thumbImgUrlS.length() > 0) {
            params.put("pic", thumbImgUrlS.toString());
        }
        //供应类型
        params.put("supplyType", supplyType);
        //供求标题
        params.put("shareTitle", mStrTitle);
        //描述
        if (StringUtils.isNotEmpty(mStrSupplyDemandDetails)) {
            params.put("shareContent", mStrSupplyDemandDetails);
        } else {
            // An empty description is replaced by a default sentence for "shareContent", while
            // "remark" always gets the raw text.
            params.put("shareContent", "有意合作的老板请在电机圈与我联系");
        }
        params.put("remark", mStrSupplyDemandDetails);

        params.put("title", mStrTitle);
        //分类id
        params.put("categoryId", mClassifyId);
        //安装方式
        params.put("installationMode", installationMode);
        //新旧程度
        params.put("oldAndNewDegree", oldAndNewDegree);
        // An empty price is sent as the text "电议" instead of a number.
        if (StringUtils.isEmpty(totalPrice)) {
            params.put("totalPrice", "电议");
        } else {
            params.put("totalPrice", totalPrice);
        }
        params.put("count", count);
        params.put("speed", speed);
        params.put("power", power);
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        params.put("userName", mStrContacts);
        params.put("userPhone", mStrContactNumber);
        LogUtils.i(params.toString());
        // The token stored under "access_token" goes into the Authorization header; a missing
        // value yields an empty string.
        String access_token = SPUtils.get(JGApplication.context, "access_token", "");
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .addHeader("Authorization", "bearer" + access_token)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean b = com.alibaba.fastjson.JSON.parseObject(response, BaseBean.class);
                        // When the code is "000" and the data is "32", a dialog opens that closes
                        // the screen on confirm. Any other success data shows a toast and closes
                        // at once. Both paths post SupplyRefreshBus.
                        if ("000".equals(b.getCode())) {
                            if ("32".equals(b.getData())) {

                                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                                generalDialog.setTitleTxt("发布成功");
                                generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                                generalDialog.setCure(View.GONE);
                                generalDialog.setYesTxt("确定");
                                generalDialog.setOnSureButtonClickListener(dialog -> {
                                    dialog.dismiss();
                                    finish();
                                });
                                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                                generalDialog.show();

                            } else {
                                ToastUtil.showShort(mActivity, b.getMessage());
                                finish();
                            }
                            EventBus.getDefault().post(new SupplyRefreshBus());
                        } else {
                            // On a non-"000" code the screen stays open with the form intact, so
                            // the user can tap release again.
                            ToastUtil.showShort(mActivity, b.getMessage());
                        }
                    }

                });
    }

    @Override
    public void OnProvinceClickListener(String province, String id) {
        // Choosing a province clears city and county, both on screen and in the fields checkInput
        // reads.
        mSelectCityTv.setText("");
        mCityName = "";
        mSelectCountyTv.setText("");
        mCountyName = "";
        mSelectProvinceTv.setText(province);
        mProviceName = province.trim();
    }

    @Override
    public void OnCityClickListener(String city, String id) {
        // Choosing a city clears only the county; the province is kept.
        mSelectCountyTv.setText("");
        mCountyName = "";
        mCityName = city.trim();
        mSelectCityTv.setText(city);
    }

    @Override
    public void OnCountyClickListener(String county, String id) {
        // The name is trimmed before it is stored, while the label shows it as received.
        mCountyName = county.trim();
        mSelectCountyTv.setText(county);
    }

}
