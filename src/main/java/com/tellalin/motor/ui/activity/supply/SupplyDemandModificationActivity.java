/*
 * Edits an existing supply or demand post on an Android screen and sends the changed post to the
 * server. It reads the post from the intent, fills the form, loads the unit choices and lets the
 * user change the category, installation mode, condition, area, pictures and video through
 * dialogs, pickers and a preview screen. Release reads the inputs and validates them. It then runs
 * a chain in which each step starts the next from its callback: video upload, cover upload,
 * picture upload, then a POST to /supply/update. The steps share state through fields: mPicList
 * holds the grid's paths and URLs, items holds the picker's selections, thumbImgUrlS holds the
 * picture URL list, and the video fields hold the video and its cover.
 */
package com.tellalin.motor.ui.activity.supply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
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
import com.tellalin.mediapicker.utils.VideoFrameExtractor;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.ImagePickerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.SupplyDemandRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.mine.SavePhotoBean;
import com.tellalin.motor.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.ImgCompressImage;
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
 * 修改供需
 */
public class SupplyDemandModificationActivity extends MyBaseActivity implements View.OnClickListener
        , ImagePickerAdapter.OnRecyclerViewItemClickListener, AreaUntil.OnAreaClickListener {

    /**
     * Position value that the adapter reports for the add tile. onItemClick compares against it to
     * choose between opening the picker and opening the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    //-----申请权限-----
    MediaPermissionManager permissionManager;


    /**
     * Forwards grant results to permissionManager, which then runs the callback given to
     * requestImagePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }
    //-----申请权限-----


    String supplyType;
    /**
     * Wait dialog for the release chain. It is created only after checkInput passes, so every
     * dismiss in the chain's callbacks acts on a dialog that is showing.
     */
    private RadishDialog radishDialog;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_tv_number)
    TextView mTvNumber;
    @BindView(R.id.id_et_title)
    EditText mEtTitle;
    @BindView(R.id.id_et_number)
    EditText mEtNumber;
    @BindView(R.id.id_et_supply_demand_details)
    EditText mEtSupplyDemandDetails;
    @BindView(R.id.id_tv_supply_demand_details)
    TextView mTvSupplyDemandDetails;
    @BindView(R.id.id_et_price)
    EditText mEtPrice;
    @BindView(R.id.id_et_contacts)
    EditText mEtContacts;
    @BindView(R.id.id_et_contact_number)
    EditText mEtContactNumber;
    // 区域
    @BindView(R.id.id_tv_province)
    TextView mSelectProvinceTv;
    @BindView(R.id.id_tv_city)
    TextView mSelectCityTv;
    @BindView(R.id.id_tv_district)
    TextView mSelectCountyTv;
    // 区域
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Area chooser. Its picks arrive in OnProvinceClickListener, OnCityClickListener and
     * OnCountyClickListener once initListener registers this activity.
     */
    private AreaUntil areaUntil;
    /**
     * Grid adapter, built in initData on the same mPicList object that the other methods refill.
     */
    private ImagePickerAdapter adapter;

    /**
     * The post as received in the intent extra "supplyDetailsBean". submit reads its id to tell
     * the server which post to update.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    private SupplyDemandDetailsBean.DataBean supplyDetailsBeanData;
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    @BindView(R.id.id_tv_old_new)
    TextView mTvOldNew;
    @BindView(R.id.id_et_speed)
    EditText mEtSpeed;
    @BindView(R.id.id_et_power)
    EditText mEtPower;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    private String mStrTitle;
    /**
     * The post's original comma-separated picture URLs. checkInput accepts a non-empty value here
     * in place of grid pictures.
     */
    private String pic;
    /**
     * Starts as the post's video URL. A successful upload replaces it, and a delete in modifyVideo
     * clears it.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * Set to "616" only when the post's supply type is 2 or 4, and left null otherwise.
     */
    String memberType;
    ArrayList<String> originalPicture = new ArrayList<>();
    ArrayList<String> deletePicture = new ArrayList<>();
    private String mStrSupplyDemandDetails;
    private String mProviceName;
    private String mCityName;
    private String mCountyName;
    private String mStrContacts;
    private String mStrContactNumber;
    private String mClassifyId;
    private String mClassifyStr;
    private String count;
    /**
     * Filled by getInputContent from the form just before validation, so prefilled post values and
     * dialog picks both count.
     */
    private String installationMode, oldAndNewDegree, totalPrice, power, speed;
    /**
     * Set by unitData to the post's unit or to the first server choice, and sent as "unit" on
     * update.
     */
    String unit;

    //视频
    private File videoImageFile;
    /**
     * Current picker selection. It is passed back as the preselection and pruned when the preview
     * removes pictures.
     */
    List<MediaItem> items = new ArrayList<>();
    /**
     * Local files to upload. uploadPictures replaces this list on each release.
     */
    private List<File> fileList;
    /**
     * Video picked during this session. Null means no upload, and the current videoUrl is sent as
     * it is.
     */
    private File videoFile;

    /**
     * Grid entries in display order. An entry that contains "http" is treated as already uploaded,
     * and any other entry as a local file path.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_modification;
    }

    /**
     * The post extra must be present, because setSupplyDetailsView reads its data at once.
     * fileList must exist before that call, since the compression callbacks add to it.
     */
    @Override
    protected void initView() {

        permissionManager = new MediaPermissionManager(this);

        fileList = new ArrayList<>();
        supplyDemandDetailsBean = ((SupplyDemandDetailsBean) getIntent().getSerializableExtra("supplyDetailsBean"));
        areaUntil = new AreaUntil(mActivity);
        setSupplyDetailsView();
    }

    /**
     * Copies each post field into the form and into the fields submit reads, so an untouched form
     * sends the post's own values back.
     */
    private void setSupplyDetailsView() {
        supplyDetailsBeanData = supplyDemandDetailsBean.getData();
        mEtTitle.setText(supplyDetailsBeanData.getTitle());

        // The category is kept as a string because submit sends it as categoryId.
        mClassifyId = String.valueOf(supplyDetailsBeanData.getCategory());
        mClassifyStr = supplyDetailsBeanData.getCategoryDesc();
        //分类
        mTvClassification.setText(supplyDetailsBeanData.getCategoryDesc());
        mEtNumber.setText(supplyDetailsBeanData.getCount());
        mEtSupplyDemandDetails.setText(supplyDetailsBeanData.getRemark());
        mTvInstallationMode.setText(supplyDetailsBeanData.getInstallationMode());
        mTvOldNew.setText(supplyDetailsBeanData.getOldAndNewDegree());
        mEtPrice.setText(supplyDetailsBeanData.getTotalPrice());
        mEtPower.setText(supplyDetailsBeanData.getPower());
        mEtSpeed.setText(supplyDetailsBeanData.getSpeed());

        videoUrl = supplyDetailsBeanData.getVideoUrl();
        videoPic = supplyDetailsBeanData.getVideoPic();
        // The thumbnail is loaded from the video URL itself, and only when the post has one.
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, supplyDetailsBeanData.getVideoUrl(), mIvVideoUrl);
        }

        pic = supplyDetailsBeanData.getPic();
        if (StringUtils.isNotEmpty(pic)) {
            // Pieces are split on commas and empty ones are skipped. For example, "u1,,u2" gives
            // mPicList [u1, u2] and a buffer of "u1,u2,".
            String[] split = pic.split(",");

            try {
                for (String s : split) {
                    if (StringUtils.isNotEmpty(s)) {
                        mPicList.add(s); //添加到默认图片
                        // uploadPictures clears this buffer before it rebuilds it, so this prefill
                        // never reaches submit.
                        thumbImgUrlS.append(s).append(",");
                    }
                }
                // Files gathered here are thrown away by uploadPictures, which rebuilds fileList
                // from mPicList on every release.
                for (int i = 0; i < mPicList.size(); i++) {
                    ImgCompressImage imgCompressImage = new ImgCompressImage(mActivity);
                    imgCompressImage.compressImage(new File(mPicList.get(i)));
                    imgCompressImage.setOnItemFile(file -> fileList.add(file));
                }
                adapter.setImages(mPicList);
            } catch (Exception e) {
            }
        }

        String district = supplyDetailsBeanData.getDistrict();
        if (StringUtils.isNotEmpty(district)) {
            // District is stored as "province/city/county", the same format submit sends. The
            // names are assigned only after all three texts are set. With "A/B" the texts show A
            // and B, but the names stay null and validation asks for an area.
            String[] s = district.split("/");
            try {
                mSelectProvinceTv.setText(s[0]);
                mSelectCityTv.setText(s[1]);
                mSelectCountyTv.setText(s[2]);
                mProviceName = s[0];
                mCityName = s[1];
                mCountyName = s[2];
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        mEtContacts.setText(supplyDetailsBeanData.getUserName());
        mEtContactNumber.setText(supplyDetailsBeanData.getUserPhone());

        // The supply type becomes a string for the comparisons and for submit. Reassigning 2 or 4
        // leaves it unchanged, and only memberType differs by branch.
        supplyType = String.valueOf(supplyDetailsBeanData.getSupplyType());
        if ("2".equals(supplyType)) {
            memberType = "616";
            supplyType = "2";
        } else if ("4".equals(supplyType)) {
            memberType = "616";
            supplyType = "4";
        }

        // Stores the remark and the count in fields as well as in the boxes. getInputContent reads
        // the boxes again before validation.
        mStrSupplyDemandDetails = supplyDetailsBeanData.getRemark();
        mEtSupplyDemandDetails.setText(mStrSupplyDemandDetails);
        count = supplyDetailsBeanData.getCount();
        mEtNumber.setText(count);
    }

    @Override
    protected void initTitle() {
        // The title's left button uses this activity as its listener, so onClick closes the
        // screen.
        TitleBuilderView builder = new TitleBuilderView(this);
        builder.setMiddleTitleText("修改供求")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter shares mPicList, shows three columns and gets maxImgCount as its limit.
        adapter = new ImagePickerAdapter(this, mPicList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        unitData();
    }

    /**
     * Loads the unit choices for module 6; the post's own unit is sent on update, or the first
     * choice when the post has none. If the request fails, unit stays null.
     */
    private void unitData() {
        HashMap<String, String> params = new HashMap<>();
        // Module "6" selects which unit list the server returns.
        params.put("module", "6");
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getUnit")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // "000" is the success code. Any other code shows the server's message and leaves
                // unit unset.
                if ("000".equals(baseBean.getCode())) {
                    // Data is a comma list of units; the post's unit, else the first, is shown and used.
                    unitList = baseBean.getData().split(",");
                    // For example, data "a,b" with an empty post unit gives the unit "a". A post
                    // unit of "b" is kept as it is, even if the server list lacks it.
                    unit = StringUtils.isNotEmpty(supplyDetailsBeanData.getUnit()) ? supplyDetailsBeanData.getUnit() : unitList[0];
                    tvUnit.setText(unit);
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }

    /**
     * The add tile asks for image permission, then opens the picker. A denial opens the app's
     * settings. Any other position opens the preview at that picture.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            //点击了添加按钮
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
            //查看图片
            viewPluImg(position);
        }
    }

    /**
     * Sends the whole grid list and the tapped position. Request code 10 and result code 11 mark
     * an edited list coming back.
     */
    private void viewPluImg(int position) {
        Intent intentPlus = new Intent(mActivity, PlusImageActivity.class);
        intentPlus.putStringArrayListExtra("img_list", mPicList);
        intentPlus.putExtra("position", position);
        startActivityForResult(intentPlus, 10);
    }

    /**
     * Picks multiple images and no video, up to 6. The current items are preselected so earlier
     * picks appear ticked.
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

    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int REQUEST_CODE_VIDEO = 237;
    private int maxImgCount = 3;
    /**
     * Comma-joined picture URLs that uploadPictures builds and submit sends as "pic".
     */
    private StringBuffer thumbImgUrlS = new StringBuffer();
    /**
     * Handles three requests: the preview (10), the image picker (REQUEST_CODE_CHOOSE) and the
     * video picker (REQUEST_CODE_VIDEO).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // Only result 11 carries the kept list under "img_list". Any other result leaves the
            // grid and the selection unchanged.
            if (resultCode == 11) {
                ArrayList<String> keptPaths = data.getStringArrayListExtra("img_list");

                // Keeps only the picker items whose path survived the preview. For example, items
                // [p1, p2] and kept [url1, p2] leave items [p2] and mPicList [url1, p2].
                List<MediaItem> newItems = new ArrayList<>();
                for (MediaItem item : items) {
                    if (keptPaths.contains(item.getPath())) {
                        newItems.add(item);
                    }
                }
                items.clear();
                items.addAll(newItems);

                // The list is cleared and refilled in place, so the field keeps the same list
                // object that was given to the adapter.
                mPicList.clear();
                mPicList.addAll(keptPaths);
                adapter.setImages(mPicList);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            try {
                // 获取选中的媒体项
                ArrayList<MediaItem> mediaItems = MediaPickerManager.getSelectedMediaItems(data);

                // The new selection replaces items, because the picker was opened with the old
                // items preselected.
                items.clear();
                items.addAll(mediaItems);

                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");

                // 提取文件路径
                for (MediaItem mediaItem : mediaItems) {
                    String filePath = mediaItem.getPath();
                    if (filePath != null && !mPicList.contains(filePath)) {
                        mPicList.add(filePath);
                    }
                }

                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            //视频
            // 获取选中的视频路径列表
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            LogUtils.i(videoPic);
            // A cancelled or empty pick changes nothing, so the earlier video and cover stay in
            // place.
            if (paths != null && !paths.isEmpty()) {
                // 获取第一个视频路径（多选时可能有多个）
                String videoPath = paths.get(0);
                videoFile = new File(videoPath);

                // The thumbnail comes from the new local file, not from a server URL.
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);

                try { //获取视频封面
                    // The video's first frame becomes the cover file. If extraction throws,
                    // videoImageFile keeps the value it held before.
                    videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, videoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
    }

    /**
     * Registered only for the title's left button, so it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @OnClick({R.id.id_tv_classification,
            R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_installation_mode, R.id.id_tv_district,
            R.id.id_btn_release, R.id.id_tv_old_new, R.id.id_iv_video_url})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.id_iv_video_url://选择视频
                // The video tile asks for the same image permission as the picture grid before it
                // opens the video options.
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
            //获取分类
            case R.id.id_tv_classification:
                SupplyDemandClassDialog classDialog = new SupplyDemandClassDialog(mActivity);
                // The dialog's pick replaces both the category id and its label, and checkInput
                // tests both.
                classDialog.setOnClassClickListener((classifyId, classifyStr) -> {
                    mClassifyId = classifyId;
                    mClassifyStr = classifyStr;
                    mTvClassification.setText(classifyStr);
                });
                classDialog.show();

                break;
            case R.id.id_tv_installation_mode://安装方式
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("单位");
                // -1 means no item is preselected. A pick stores the value from
                // installationModeArray at the tapped index and closes the dialog.
                builder.setSingleChoiceItems(installationModeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        installationMode = installationModeArray[i];
                        mTvInstallationMode.setText(installationMode);
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.id_tv_old_new://新旧程度
                AlertDialog.Builder degreeBuilder = new AlertDialog.Builder(mActivity);
                degreeBuilder.setTitle("单位");
                // Same pattern as the installation mode, but it reads from oldAndNewDegreeArray.
                degreeBuilder.setSingleChoiceItems(oldAndNewDegreeArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        oldAndNewDegree = oldAndNewDegreeArray[i];
                        mTvOldNew.setText(oldAndNewDegree);
                        dialogInterface.dismiss();
                    }
                });
                degreeBuilder.show();
                break;
            case R.id.id_btn_release:
                if (NoDoubleClickUtils.isDoubleClick()) {  //防止重复点击
                    return;
                }
                // The release stops if the login check fails.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // Must run before checkInput, which validates only the fields this call fills.
                getInputContent(); //获取各个输入框值

                // The wait dialog is dismissed in submit's callbacks at the end of the upload
                // chain, or when a video or cover upload fails.
                if (checkInput()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布供应");
                    uploadVideo();

                }
                break;
            //省
            case R.id.id_tv_province:
                areaUntil.showProvinceChooser();
                break;
            //市
            case R.id.id_tv_city:
                // Cities are offered only when a real province name is set, not empty and not the
                // placeholder "请选择".
                if (!TextUtils.isEmpty(mProviceName) && !"请选择".equals(mProviceName) && !"".equals(mProviceName)) {
                    areaUntil.showCityChooser(mProviceName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                }
                break;
            //区
            case R.id.id_tv_district:
                if (!TextUtils.isEmpty(mCityName) && !"请选择".equals(mCityName) && !"".equals(mCityName)) {
                    // Districts need both the province and the city names.
                    areaUntil.showDistrictChooser(mProviceName, mCityName);
                } else {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                }
                break;
        }
    }

    /**
     * Picks exactly one video and shows no earlier selection.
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

    private void modifyVideo() {
        // Only a video picked in this session offers delete or replace. A post's existing video
        // leaves videoFile null, so a tap goes straight to the picker.
        if (videoFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(list);
            dialog.setCallback(position -> {
                switch (position) {
                    case 0://删除视频
                        // Clears the file, cover and both URLs, so uploadVideo skips the upload
                        // and submit sends empty video values.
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
            dialog.show();
        } else {
            getVideo();
        }
    }

    /**
     * The title, count, contact and phone are trimmed. The other values are read as typed, and the
     * mode and condition come from the TextViews that hold the prefilled or picked text.
     */
    private void getInputContent() {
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
     * Checks the rules in order. The first failure shows its message and returns false, so only
     * one message appears per tap.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(mStrTitle) || "".equals(mStrTitle)) {
            ToastUtil.showShort(mActivity, "请输入标题！");
            return false;
        }

        // "全部" clears the id, and the next check then rejects the empty id. For example, the label
        // "全部" sets the id to "" and shows "请输入分类！".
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

        // A price is required only for supply type "2".
        if ("2".equals(supplyType) && StringUtils.isEmpty(totalPrice)) {
            ToastUtil.showShort(mActivity, "请输入价格！");
            return false;
        }

        if (StringUtils.isEmpty(count)) {
            ToastUtil.showShort(mActivity, "请输入数量！");
            return false;
        }
        if (StringUtils.isEmpty(speed)) {
            ToastUtil.showShort(mActivity, "请输入转速！");
            return false;
        }
        if (StringUtils.isEmpty(power)) {
            ToastUtil.showShort(mActivity, "请输入功率！");
            return false;
        }

        if (TextUtils.isEmpty(mStrContacts) || "".equals(mStrContacts)) {
            ToastUtil.showShort(mActivity, "请输入联系人！");
            return false;
        }
        // The format check runs before the emptiness check, so the emptiness message appears only
        // if isPhoneNumberValid accepts the value.
        if (!CheckFormatUtil.isPhoneNumberValid(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "手机号格式不正确!");
            return false;
        }
        if (TextUtils.isEmpty(mStrContactNumber) || "".equals(mStrContactNumber)) {
            ToastUtil.showShort(mActivity, "请输入联系方式！");
            return false;
        }

        // All three area levels must be set. The province and city listeners reset the lower
        // levels to "", which fails this check until they are chosen again.
        if (TextUtils.isEmpty(mProviceName) || "".equals(mProviceName)
                || TextUtils.isEmpty(mCityName) || "".equals(mCityName)
                || TextUtils.isEmpty(mCountyName) || "".equals(mCountyName)) {
            ToastUtil.showShort(mActivity, "请选择所在地区！");
            return false;
        }
        // For supply type "2", a non-empty original pic string passes even when the grid is empty.
        if ("2".equals(supplyType) && (StringUtils.isEmpty(pic) && mPicList.size() == 0)) {
            ToastUtil.showShort(mActivity, "请输入产品图片！");
            return false;
        }
        return true;
    }

    /**
     * First step of the release chain. Only a result code of 1 moves on to the cover upload, with
     * the first returned https URL as videoUrl. Any other code is shown and the chain ends, closing
     * the wait dialog.
     */
    private void uploadVideo() {
        // A video is uploaded only when one was picked locally this session. Otherwise the chain
        // goes straight to the cover step.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/supply", new SavePhotoUtils.SavePhotoCallback() {
                @Override
                public void onSaved(SavePhotoBean savePhotoBean) {
                    if (savePhotoBean != null) {
                        if (1 == savePhotoBean.getCode()) {
                            videoUrl = savePhotoBean.getUrl().getHttps().get(0);
                            uploadVideoImage();
                        } else {
                            radishDialog.dismiss();
                            ToastUtil.showLong(SupplyDemandModificationActivity.this, savePhotoBean.getCode());
                        }
                    } else {
                        radishDialog.dismiss();
                        ToastUtil.showLong(mActivity, "供应修改");
                    }
                }
            });
        } else {
            uploadVideoImage();
        }

    }

    /**
     * Uploads the cover only when one was extracted. Success stores its first https URL as
     * videoPic and continues. A null result or any other code closes the dialog and ends the
     * chain.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/supply", new SavePhotoUtils.SavePhotoCallback() {
                @Override
                public void onSaved(SavePhotoBean savePhotoBean) {
                    if (savePhotoBean != null) {
                        if (1 == savePhotoBean.getCode()) {
                            videoPic = savePhotoBean.getUrl().getHttps().get(0);
                            uploadPictures();
                            return;
                        }
                    }
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "供应修改");
                }
            });
        } else {
            uploadPictures();
        }

    }

    /**
     * Rebuilds the upload list and the URL buffer from the current grid, so pictures removed in
     * the preview drop out and nothing from the prefill is counted twice.
     */
    private void uploadPictures() {

        fileList = new ArrayList<>();
        // 按当前图片列表重新拼接图片地址
        thumbImgUrlS.setLength(0);
        if (mPicList != null && mPicList.size() > 0) {
            for (String path : mPicList) {
                if (path.indexOf("http") == -1) { //本地图片需上传
                    fileList.add(new File(path));
                } else {
                    thumbImgUrlS.append(path).append(",");
                }
            }
        }
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/supply", fileList, new SavePhotoUtils.SavePhotoMore() {

                @Override
                public void onSaved(SavePhotoBean savePhotoBean) {
                    // If the code is not 1, no new URLs are added but submit still runs. It then
                    // sends only the URLs already in the buffer, or leaves pic out when the buffer
                    // is empty.
                    if (1 == savePhotoBean.getCode()) {
                        SavePhotoBean.UrlBean url = savePhotoBean.getUrl();
                        for (int i = 0; i < url.getHttps().size(); i++) {
                            if (url.getHttps().size() - 1 != i) {
                                thumbImgUrlS.append(url.getHttps().get(i)).append(",");
                            } else {
                                thumbImgUrlS.append(url.getHttps().get(i));
                            }
                        }
                    }
                    submit();
                }
            });
        } else {
            submit();
        }
    }

    /**
     * Sends the update. "pic" is left out when no picture URL was collected, and sent empty when
     * every picture was removed.
     */
    private void submit() {
        // categoryId is put again further down with the same value, so the map holds one entry for
        // it.
        HashMap params = new HashMap<>();
        params.put("categoryId", mClassifyId);
        params.put("memberType", memberType);
        params.put("supplyId", supplyDemandDetailsBean.getData().getId() + "");
        params.put("supplyType", supplyType);
        params.put("unit", unit);
        if (thumbImgUrlS.length() > 0 || mPicList.isEmpty()) {
            params.put("pic", thumbImgUrlS.toString());
        }
        params.put("shareTitle", mStrTitle);
        // userId comes from the logged-in user held by the application.
        params.put("userId", JGApplication.getUserTypeBean().getData().getUserId());
        params.put("remark", mStrSupplyDemandDetails);
        // An empty description is replaced by a fixed sharing text, while "remark" still sends the
        // value as typed.
        if (StringUtils.isNotEmpty(mStrSupplyDemandDetails)) {
            params.put("shareContent", mStrSupplyDemandDetails);
        } else {
            params.put("shareContent", "有意合作的老板请在电机圈与我联系");
        }
        params.put("title", mStrTitle);
        params.put("videoUrl", videoUrl);
        params.put("videoPic", videoPic);
        params.put("categoryId", mClassifyId);
        params.put("installationMode", installationMode);
        params.put("oldAndNewDegree", oldAndNewDegree);
        params.put("totalPrice", totalPrice);
        params.put("count", count);
        params.put("speed", speed);
        params.put("power", power);
        // Rebuilds the district as "province/city/county", the format setSupplyDetailsView splits.
        params.put("district", StringUtils.appand(mProviceName, "/", mCityName, "/", mCountyName));
        params.put("userName", mStrContacts);
        params.put("userPhone", mStrContactNumber);

        LogUtils.i(params.toString());

        // The stored access token is read from preferences, with "" as the default, and added
        // after "bearer" in the Authorization header.
        String accessToken = SPUtils.get(JGApplication.context, "access_token", "");
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/update")).addHeader("Authorization", "bearer" + accessToken).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong(mActivity, "供应修改");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before the response is parsed, so it closes on every
                // reply.
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // On success the screen closes, a SupplyDemandRefreshBus event is posted and each
                // URL in deletePicture is passed to deletePhoto. Other codes show nothing and keep
                // the screen open.
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                    EventBus.getDefault().post(new SupplyDemandRefreshBus());

                    if (deletePicture.size() > 0) {
                        for (String s : deletePicture) {
                            SavePhotoUtils.deletePhoto(s);
                        }
                    }
                }
            }
        });
    }

    /**
     * A new province clears the city and county names and texts, so an old lower level cannot be
     * sent with the new province.
     */
    @Override
    public void OnProvinceClickListener(String name, String id) {
        mSelectCityTv.setText("");
        mCityName = "";
        mSelectCountyTv.setText("");
        mCountyName = "";
        mSelectProvinceTv.setText(name);
        mProviceName = name.trim();
    }

    /**
     * A new city clears the county for the same reason.
     */
    @Override
    public void OnCityClickListener(String name, String id) {
        mSelectCountyTv.setText("");
        mCountyName = "";
        mCityName = name.trim();
        mSelectCityTv.setText(name);
    }

    @Override
    public void OnCountyClickListener(String name, String id) {
        mCountyName = name.trim();
        mSelectCountyTv.setText(name);
    }


    /**
     * The dialogs store the string at the tapped index, so these arrays set the exact text that is
     * sent.
     */
    private String[] oldAndNewDegreeArray = new String[]{"全新", "9成新", "7/8成新", "5/7成新", "5成新以下", "不限"};
    private String[] installationModeArray = new String[]{"立式", "卧式", "立卧两用"};
    /**
     * Filled by unitData from the server's comma list.
     */
    String[] unitList;
}
