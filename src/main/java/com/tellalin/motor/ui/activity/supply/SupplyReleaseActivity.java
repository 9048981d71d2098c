/*
 * Android screen where a logged-in member fills in a supply listing (title, category, condition,
 * mounting type, quantity and unit, power, speed, price, pictures, an optional video, contact and
 * area) and publishes it. initView fills the contact fields and area from the stored user profile,
 * and initData builds the picture grid and fetches the unit list from /supply/getUnit. Pictures
 * and the video come from MediaPickerManager and return through onActivityResult, which keeps
 * mPicList and items in step for the grid, previewer and upload. Release reads the form, validates
 * it, then runs uploadVideo, uploadVideoImage, uploadPictures and submit in that order while one
 * wait dialog stays open.
 */
package com.tellalin.motor.ui.activity.supply;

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

import com.alibaba.fastjson.JSON;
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

public class SupplyReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {
    /**
     * Position value that onItemClick treats as the add-pictures tile; any other position opens
     * the previewer at that index.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to permissionManager so it can settle the requests made from the picture
        // grid and the video tile.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;

    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;

    @BindView(R.id.id_tv_old_new)
    TextView mTvOldNew;
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.id_et_power)
    EditText mEtPower;
    @BindView(R.id.id_et_speed)
    EditText mEtSpeed;
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;

    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;


    /**
     * 录制视频
     */
    String videoUrl = "";
    /**
     * Remote video and cover URLs, filled only by the upload chain; they stay empty strings when
     * no video is chosen and are sent to /supply/add as they are.
     */
    String videoPic = "";

    /**
     * Label and id from the classification dialog; checkInput gives the label "全部" a special case
     * that clears the id.
     */
    private String mClassifyStr;
    private String mClassifyId;
    /**
     * The dialogs set this, but getInputContent overwrites it from the label text before
     * validation.
     */
    private String oldAndNewDegree;
    private String mStrSupplyDemandDetails;
    private String mStrContacts;
    private String mStrContactNumber;
    private String installationMode;
    /**
     * Area chooser whose picks come back through the three On*ClickListener methods at the end of
     * the class.
     */
    private AreaUntil areaUntil;
    /**
     * Created on each release that passes checkInput, then dismissed by the failure branches of
     * the uploads or by the callbacks of submit.
     */
    private RadishDialog radishDialog;
    /**
     * Snapshot of the form taken by getInputContent, read by checkInput and then by submit.
     */
    private String count;
    /**
     * First entry of the server unit list until the unit dialog replaces it; it stays null if
     * /supply/getUnit never succeeds and is sent in that state.
     */
    String unit;
    private String power;
    private String totalPrice;
    private String speed;
    private String mStrTitle;
    String memberType;
    MediaPermissionManager permissionManager;
    String supplyType;

    /**
     * Area names checked by checkInput and joined into the district parameter; choosing a higher
     * level clears the lower ones.
     */
    private String mProviceName;
    private String mCityName;
    private String mCountyName;

    private ImagePickerAdapter adapter;
    private int maxImgCount = 3;
    /**
     * Shared by the adapter, the previewer and uploadPictures; entries are local file paths or
     * remote URLs that contain "http".
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_release;
    }

    @Override
    protected void initBundle() {

    }


    @Override
    protected void initView() {
        // Created before anything can ask for permissions, because both click paths and
        // onRequestPermissionsResult use it.
        permissionManager = new MediaPermissionManager(this);
        //初始化状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .init();
        // Starts empty so uploadPictures and its checks never see a null list before the first
        // release.
        fileList = new ArrayList<>();
        setReleaseTypes();
        areaUntil = new AreaUntil(mActivity);
        areaUntil.setOnAreaClickListener(this);
        // The contact fields start from the profile and can still be edited; getInputContent reads
        // what is in them at release time.
        mEtContacts.setText(JGApplication.getUserTypeBean().getData().getName());
        mEtContactNumber.setText(JGApplication.getUserTypeBean().getData().getPhone());
        setDistrict();
    }

    /**
     * The stored district is expected as "province/city/county". With fewer parts the index error
     * is caught after the earlier parts are set. For example, "A/B" fills province and city,
     * leaves the county null, and checkInput then asks for an area.
     */
    private void setDistrict() {
        // Array indexing sits inside the try below; the split call itself is outside it.
        String[] strings = JGApplication.getUserTypeBean().getData().getDistrict().split("/");
        try {
            mSelectProvinceTv.setText(strings[0]);
            mProviceName = strings[0];
            mCityName = strings[1];
            mSelectCityTv.setText(strings[1]);
            mCountyName = strings[2];
            mSelectCountyTv.setText(strings[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置会员类型和供应类型
     */
    private void setReleaseTypes() {
        // Fixed values that submit sends as memberType and supplyType; nothing else on this screen
        // changes them.
        memberType = "616";
        supplyType = "2";
    }

    @Override
    protected void initTitle() {
        // The activity is the left-button listener, so onClick closes the screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setMiddleTitleText("发布供应").setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The grid has three columns; the adapter gets mPicList now and the same list again
        // through setImages whenever it changes.
        adapter = new ImagePickerAdapter(this, mPicList, 3);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Fetched once; unitList stays null until the response arrives, and the unit dialog reads
        // it.
        unitData();

    }

    /**
     * 查询单位
     */
    private void unitData() {
        HashMap<String, String> params = new HashMap<>();
        // Fixed query value for the unit lookup, sent as is.
        params.put("module", "6");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUnit"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logged, so tvUnit keeps its layout text and unit stays null.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // Code "000" means success and data is one comma-separated string; for
                        // example "A,B" gives unitList ["A","B"] and makes "A" the default unit.
                        if ("000".equals(bean.getCode())) {
                            unitList = bean.getData().split(",");
                            unit = unitList[0];
                            tvUnit.setText(unit);
                        } else {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Picking needs image permission first; when it is denied the user is sent to the app
        // settings instead.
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
            //点击图片
            viewPluImg(position);
        }
    }

    /**
     * 查看大图
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 pairs with the check in onActivityResult, which takes result code 11 as
        // an edited list coming back.
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Images only, at most six per pick; items is preselected so earlier picks come back
        // checked.
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(6)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * MediaItem records of the picks, kept so the picker can preselect them; onActivityResult
     * keeps them in step with mPicList.
     */
    List<MediaItem> items = new ArrayList<>();
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int REQUEST_CODE_VIDEO = 237;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 from the previewer carries the pictures still kept; data is read without a null
        // check on this path.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            // Keeps only the items whose path survived; for example items a,b,c and img_list [a,c]
            // leave both items and mPicList as [a,c].
            List<MediaItem> keptItems = new ArrayList<>();
            for (MediaItem item : items) {
                if (img_list.contains(item.getPath())) {
                    keptItems.add(item);
                }
            }
            items.clear();
            items.addAll(keptItems);
            mPicList.clear();
            mPicList.addAll(img_list);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // If reading the result throws, the catch below leaves both lists as they were,
                // because the clear comes after this call.
                ArrayList<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(data);
                items.clear();
                items.addAll(selectedItems);
                LogUtils.i("" + items.size());
                LogUtils.i("" + mPicList.size());
                for (MediaItem item : selectedItems) {
                    String path = item.getPath();
                    if (path != null && !mPicList.contains(path)) {
                        mPicList.add(path);
                    }
                }
                LogUtils.i("" + mPicList.size());
                adapter.setImages(mPicList);
            }catch (Exception error){
                error.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            ArrayList<String> selectedVideoPaths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            // Only the first returned path is used; an empty or null result changes nothing.
            if (selectedVideoPaths != null && !selectedVideoPaths.isEmpty()) {
                String firstVideoPath = selectedVideoPaths.get(0);
                videoFile = new File(firstVideoPath);
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);

                try {
                    // The first frame is written to a file that later uploads as the cover; if
                    // extraction throws, videoImageFile keeps its earlier value.
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, firstVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Reached only from the title bar back button.
        finish();
    }

    /**
     * Non-null means a local video is chosen; modifyVideo and uploadVideo branch on it.
     */
    private File videoFile;
    private void getVideo() {
        // A single video, with the last selection not shown again.
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(REQUEST_CODE_VIDEO);
    }

    private File videoImageFile;
    /**
     * With a video already chosen, a bottom list offers delete or replace; without one, the picker
     * opens straight away.
     */
    private void modifyVideo() {
        if (videoFile != null) {
            ArrayList<String> videoAction = new ArrayList<>();
            videoAction.add("删除视频");
            videoAction.add("上传视频");
            ListBottomDialog videoActionDialog = new ListBottomDialog(mActivity);
            videoActionDialog.setList(videoAction);
            videoActionDialog.setCallback(i -> {
                switch (i) {
                    case 0:
                        //删除视频
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                }

            });
            videoActionDialog.show();
        } else {
            getVideo();
        }

    }

    @OnClick({R.id.id_btn_release, R.id.id_iv_video_url, R.id.id_tv_old_new, R.id.id_tv_installation_mode,
            R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.tvUnit, R.id.id_tv_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
                // Ignores rapid repeat taps, then asks for login again before reading any input.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // The fields must be read before checkInput, which validates only the snapshot.
                getInputContent();
                if (checkInput()) {
                    // Shown here and dismissed in the callbacks of the final /supply/add request,
                    // or when a video or cover upload fails.
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布供应");
                    // A fresh buffer on each attempt, so URLs from a failed earlier attempt are
                    // not sent again.
                    thumbImgUrlS = new StringBuffer();
                    uploadVideo();
                }
                break;
            case R.id.id_iv_video_url:
                // The video tile goes through the same image permission request as the picture
                // grid.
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
            case R.id.id_tv_classification:
                SupplyDemandClassDialog offerClassDialog = new SupplyDemandClassDialog(mActivity);
                // Stores both id and label; checkInput needs the two together unless the label is
                // "全部".
                offerClassDialog.setOnClassClickListener((classifyId, classifyStr) -> {
                    mClassifyId = classifyId;
                    mClassifyStr = classifyStr;
                    mTvClassification.setText(classifyStr);
                });
                offerClassDialog.show();
                break;
            case R.id.id_tv_old_new:
                //新旧程度
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("新旧程度");
                //    指定下拉列表的显示数据
                //    设置一个下拉的列表选择项
                builder.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        oldAndNewDegree = oldAndNewDegreeArray[which];
                        mTvOldNew.setText(oldAndNewDegree);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.id_tv_installation_mode:
                //安装方式
                AlertDialog.Builder modeBuild = new AlertDialog.Builder(mActivity);
                modeBuild.setTitle("单位");
                //    指定下拉列表的显示数据
                //    设置一个下拉的列表选择项
                modeBuild.setSingleChoiceItems(installationModeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        installationMode = installationModeArray[which];
                        mTvInstallationMode.setText(installationMode);
                        dialog.dismiss();
                    }
                });
                modeBuild.show();

                break;
            case R.id.id_tv_province:
                //省
                areaUntil.showProvinceChooser();
                break;

            case R.id.id_tv_city:
                //市
                if (TextUtils.isEmpty(mProviceName) || "请选择".equals(mProviceName) || "".equals(mProviceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                } else {
                    areaUntil.showCityChooser(mProviceName);
                }
                break;
            case R.id.id_tv_district:
                //区
                if (TextUtils.isEmpty(mCityName) || "请选择".equals(mCityName) || "".equals(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                } else {
                    // The district list needs both province and city names, so the city must
                    // already be chosen.
                    areaUntil.showDistrictChooser(mProviceName, mCityName);
                }
                break;
            case R.id.tvUnit:
                //单位
                AlertDialog.Builder builderUnit = new AlertDialog.Builder(mActivity);
                builderUnit.setTitle("单位");
                //    指定下拉列表的显示数据
                //    设置一个下拉的列表选择项
                builderUnit.setSingleChoiceItems(unitList, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unit = unitList[which];
                        tvUnit.setText(unit);
                        dialog.dismiss();
                    }
                });
                builderUnit.show();
                break;
            default:
                break;
        }
    }

    private String[] oldAndNewDegreeArray = new String[]{"全新", "9成新", "7/8成新", "5/7成新", "5成新以下", "不限"};
    private String[] installationModeArray = new String[]{"立式", "卧式", "立卧两用"};
    String[] unitList;

    /**
     * 获取输入框内容
     */
    private void getInputContent() {
        // Title, quantity and contact fields are trimmed; details, price, power and speed are kept
        // as typed.
        mStrTitle = mEtTitle.getText().toString().trim();

        count = mEtNumber.getText().toString().trim();
        mStrSupplyDemandDetails = mEtSupplyDemandDetails.getText().toString();
        // These two come from the label text, so validation checks what is shown rather than only
        // what a dialog set.
        installationMode = mTvInstallationMode.getText().toString();
        oldAndNewDegree = mTvOldNew.getText().toString();
        totalPrice = mEtPrice.getText().toString();
        power = mEtPower.getText().toString();
        speed = mEtSpeed.getText().toString();
        mStrContacts = mEtContacts.getText().toString().trim();
        mStrContactNumber = mEtContactNumber.getText().toString().trim();
    }

    /**
     * 判断数据是否完整
     */
    private boolean checkInput() {
        // Checks run in a fixed order, and the first one that fails shows its toast and returns
        // false, so the user sees one problem at a time.
        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }
        // The label "全部" clears the id here, and the id check just below then tests that cleared
        // value.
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
        if (StringUtils.isEmpty(oldAndNewDegree)) {
            ToastUtil.showShort(mActivity, "请输入新旧程度！");
            return false;
        }
        if (StringUtils.isEmpty(installationMode)) {
            ToastUtil.showShort(mActivity, "请输入安装方式！");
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
        // At least one picture, local or remote, is required before publishing.
        if (mPicList.size() == 0) {
            ToastUtil.showShort(mActivity, "请输入产品图片！");
            return false;
        }
        if (TextUtils.isEmpty(mStrContacts) || "".equals(mStrContacts)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        if (!CheckFormatUtil.isPhoneNumberValid(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "手机号格式不正确!");
            return false;
        }
        if (TextUtils.isEmpty(mStrContactNumber) || "".equals(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "请输入联系方式！");
            return false;
        }
        // All three area levels must be set; picking a new province or city clears the lower
        // levels, so a partial change fails here.
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName) || TextUtils.isEmpty(mCityName) || "".equals(mCityName) || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        return true;
    }

    /**
     * Local picture files waiting for upload, rebuilt by uploadPictures on each attempt.
     */
    private List<File> fileList;
    /**
     * Comma-joined remote picture URLs that submit sends as pic when it is not empty.
     */
    private StringBuffer thumbImgUrlS;

    /**
     * First link of the publish chain: video, then its cover frame, then pictures, then submit.
     * Each step starts the next from its own callback, so the fields that submit reads
     * (videoUrl, videoPic, thumbImgUrlS) are already filled when it builds the request. The chain
     * moves on from here only when the upload returns code 1.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            // The first https URL of the upload becomes videoUrl; any other code, or a null
            // result, closes the wait dialog and ends the chain.
            SavePhotoUtils.saveFile(videoFile, "/video/supply", bean -> {
                if (bean != null) {
                    if (1 == bean.getCode()) {
                        videoUrl = bean.getUrl().getHttps().get(0);
                        uploadVideoImage();
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showLong(this, bean.getCode());
                    }
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "供应发布失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    /**
     * Uploads the extracted cover frame when there is one, otherwise goes straight on to the
     * pictures; a failure closes the wait dialog and stops the publish.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/supply", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "供应发布失败");
                }
            });
        } else {
            uploadPictures();
        }
    }

    private void uploadPictures() {
        if (mPicList != null && mPicList.size() > 0) {
            // Rebuilt on each attempt so files from an earlier attempt are not uploaded twice.
            fileList = new ArrayList<>();
            for (String s : mPicList) {
                // Any entry containing "http" counts as already uploaded; for example [r, p] with
                // r remote and p local gives thumbImgUrlS "r," and fileList [p].
                if (s.indexOf("http") == -1) {
                    fileList.add(new File(s));
                } else {
                    thumbImgUrlS.append(s).append(",");
                }
            }
        }


        if (fileList != null && fileList.size() > 0) {
            // submit runs whatever code comes back here, so when the batch is not code 1 the
            // post carries only the remote URLs gathered above.
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, savePhotoBean -> {
                // Uploaded URLs are appended with commas between them and none after the last;
                // continuing the example, an upload returning [u] makes "r,u".
                if (1 == savePhotoBean.getCode()) {
                    SavePhotoBean.UrlBean url = savePhotoBean.getUrl();
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                }
                submit();
            });
        } else {
            // With no local files, a list of only remote URLs is submitted with its trailing
            // comma, for example "r,".
            submit();
        }
    }

    /**
     * 将最核心的数据用户发布供应
     */
    private void submit() {
        // Form fields for /supply/add, built from the snapshot and the URLs the upload chain
        // collected.
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("modelId", "1");
        mapData.put("memberType", memberType);
        mapData.put("unit", unit);
        // pic is left out entirely when no picture URL was collected.
        if (thumbImgUrlS.length() > 0) {
            mapData.put("pic", thumbImgUrlS.toString());
        }
        mapData.put("supplyType", supplyType);
        mapData.put("shareTitle", mStrTitle);
        // shareContent falls back to a fixed sentence when the details are empty, while remark
        // always carries the raw details, even when empty.
        if (StringUtils.isNotEmpty(mStrSupplyDemandDetails)) {
            mapData.put("shareContent", mStrSupplyDemandDetails);
        } else {
            mapData.put("shareContent", "有意合作的老板请在电机圈与我联系");
        }
        mapData.put("remark", mStrSupplyDemandDetails);
        mapData.put("title", mStrTitle);
        mapData.put("categoryId", mClassifyId);
        mapData.put("installationMode", installationMode);
        mapData.put("oldAndNewDegree", oldAndNewDegree);
        // An empty price is sent as the fixed text "电议" in place of a number.
        if (StringUtils.isEmpty(totalPrice)) {
            mapData.put("totalPrice", "电议");
        } else {
            mapData.put("totalPrice", totalPrice);
        }
        mapData.put("count", count);
        mapData.put("speed", speed);

        mapData.put("power", power);
        mapData.put("videoUrl", videoUrl);
        mapData.put("videoPic", videoPic);
        // Joined as "province/city/county", the same format setDistrict splits when the screen
        // opens.
        mapData.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        mapData.put("userName", mStrContacts);
        mapData.put("userPhone", mStrContactNumber);
        LogUtils.i(mapData.toString());
        // The saved access token goes into the Authorization header after the word bearer; a
        // missing token gives an empty string.
        String token = SPUtils.get(JGApplication.context, "access_token", "");
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/add"))
                .addHeader("Authorization", "bearer" + token)
                .params(mapData).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure keeps the screen and the form, so the user can tap release
                // again.
                ToastUtil.showLong(mActivity, "供应发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                radishDialog.dismiss();
                LogUtils.i(response);
                final BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // On code "000", data "32" shows a confirmation dialog that closes the screen on
                // confirm; any other data shows the message and closes at once.
                if ("000".equals(bean.getCode())) {
                    if ("32".equals(bean.getData())) {
                        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        generalDialog.setTitleTxt("发布成功");
                        generalDialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        generalDialog.setCure(View.GONE);
                        generalDialog.setYesTxt("确定");
                        generalDialog.setOnSureButtonClickListener(dialog -> {
                                        dialog.dismiss();
                                        finish();
                                    }
                        );
                        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                        generalDialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        finish();
                    }
                    // Posted on every success so any subscriber to SupplyRefreshBus can reload; a
                    // non-"000" code only shows the message and keeps the form.
                    EventBus.getDefault().post(new SupplyRefreshBus());
                } else {
                    ToastUtil.showShort(mActivity, bean.getMessage());
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void OnProvinceClickListener(String province, String id) {
        // A new province clears both city and county, names and labels, so lower levels from an
        // earlier choice cannot pass checkInput.
        mSelectCityTv.setText("");
        mCityName = "";
        mSelectCountyTv.setText("");
        mCountyName = "";
        mSelectProvinceTv.setText(province);
        mProviceName = province.trim();
    }

    @Override
    public void OnCityClickListener(String city, String id) {
        // A new city clears only the county.
        mSelectCountyTv.setText("");
        mCountyName = "";
        mCityName = city.trim();
        mSelectCityTv.setText(city);
    }

    @Override
    public void OnCountyClickListener(String county, String id) {
        // Names are trimmed before storing, while the labels show the raw text.
        mCountyName = county.trim();
        mSelectCountyTv.setText(county);
    }

}
