/*
 * Builds and publishes a circle post from text, up to two images, an optional single video with a
 * first-frame cover, a type chosen by radio group and an optional district. Picks go through
 * MediaPermissionManager and MediaPickerManager, and their results come back in onActivityResult,
 * which updates items, mPicList, videoFile and videoImageFile. Pressing release captures and
 * checks the text, shows a wait dialog and starts the chained uploads. Those uploads fill
 * videoUrl, videoPic and thumbImgUrlS, which submitCircle then sends. The server reply decides
 * whether a confirmation dialog or a toast is shown, and a CircleRefreshBus event is posted on
 * success.
 */
package com.tellalin.motor.ui.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.mediapicker.utils.VideoFrameExtractor;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.ImagePickerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.ConfigSystem;
import com.tellalin.motor.entity.mine.SavePhotoBean;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.utlis.MapParamsUtils;
import com.tellalin.motor.utlis.SavePhotoUtils;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.dialog.BaseShowDialog;
import com.tellalin.motor.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CircleReleaseActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * onItemClick treats position -1 as the add cell and any other position as an image index to
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult routes on; 10 is used for the preview screen.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO = 237;
    private static final int UPDATE_TIME = 5 * 1000;
    @BindView(R.id.circle_release_content_et)
    EditText mContentEt;
    @BindView(R.id.circle_release_input_num_tv)
    TextView mControlInputTv;
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.rb_supply)
    TextView rb_supply;
    @BindView(R.id.rg_add_circle)
    RadioGroup rg_add_circle;
    @BindView(R.id.switch_loc)
    SwitchCompat switch_loc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stay empty until an upload succeeds and are sent to the server even when empty; deleting the
     * video resets both to empty.
     */
    String videoUrl = "";
    String videoPic = "";
    /**
     * Changed only by the radio group listener, so the default applies until the user switches
     * options.
     */
    String type = "供应";
    private RadishDialog radishDialog;
    MediaPermissionManager permissionManager;
    private ArrayList<File> fileList;
    /**
     * Comma-joined image URLs for the "pic" param. It is recreated on every release press and
     * appended to by uploadPictures.
     */
    private StringBuffer thumbImgUrlS;
    private ImagePickerAdapter adapter;
    /**
     * Picker selections kept so selectPic can pass them as preselected. Preview results filter it
     * to match mPicList.
     */
    List<MediaItem> items = new ArrayList<MediaItem>();
    /**
     * Limit handed to the adapter; selectPic passes its own literal 2 to the picker.
     */
    private int maxImgCount = 2;
    private String longitude = "";
    private String latitude = "";
    /**
     * The same list instance the adapter shows. It holds local paths or http URLs, and
     * uploadPictures splits on that difference.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private String content;
    /**
     * A non-null videoFile means a video is chosen; videoImageFile can stay null if frame
     * extraction failed, and then no cover is uploaded.
     */
    private File videoFile;
    private File videoImageFile;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the manager can call the PermissionCallback given to
        // requestImagePermission.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // onItemClick, onViewClicked and onRequestPermissionsResult all dereference
        // permissionManager.
        permissionManager = new MediaPermissionManager(this);
        fileList = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_release;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setMiddleTitleText("圈子发布")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter gets the mPicList instance itself; later code mutates that list and calls
        // setImages to refresh.
        adapter = new ImagePickerAdapter(this, mPicList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    //选取照片
    @Override
    public void onItemClick(View view, int position) {
        // On the add cell, the picker opens only after image permission is granted; denial sends
        // the user to the system settings screen.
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
            previewImages(position);
        }
    }

    // 跳转到能预览大图的界面
    private void previewImages(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        // The preview gets the whole list plus the tapped index; onActivityResult expects request
        // code 10 back with result code 11.
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    /**
     * 调用选择图片api *
     */
    private void selectPic() {
        // preselected(items) reopens the picker with the earlier selections ticked, capped at two.
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(2)
                .preselected(items).
                start(REQUEST_CODE_CHOOSE);
    }

    //选择照片的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The preview returns the surviving paths; items keeps only entries whose path is still
        // listed, and mPicList is replaced. Example: items [a,b] and returned [b] give items [b]
        // and mPicList [b].
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> imgs = intent.getStringArrayListExtra("img_list");
            List<MediaItem> previews = new ArrayList<>();
            for (MediaItem item : items) {
                if (imgs.contains(item.getPath())) {
                    previews.add(item);
                }
            }
            items.clear();
            items.addAll(previews);
            mPicList.clear();
            mPicList.addAll(imgs);
            adapter.setImages(mPicList);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // items is replaced by the new selection, but paths are merged into mPicList without
            // duplicates or nulls. Example: mPicList [a] and selection [a,b] give [a,b]. Any
            // exception is only logged.
            try {
                ArrayList<MediaItem> selected = MediaPickerManager.getSelectedMediaItems(intent);
                items.clear();
                items.addAll(selected);
                LogUtils.i(items.size() + "");
                LogUtils.i(mPicList.size() + "");
                for (MediaItem item : selected) {
                    String path = item.getPath();
                    if (null != path && !mPicList.contains(path)) mPicList.add(path);
                }
                LogUtils.i(mPicList.size() + "");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CIRCLE_PICKER_VIDEO) {
            // Only the first returned path is used, and the tile shows a thumbnail loaded from the
            // video file.
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(intent);
            LogUtils.i(videoPic);
            if (paths != null && !paths.isEmpty()) {
                String videoPath = paths.get(0);
                videoFile = new File(videoPath);
//              加载首帧图
                ImageLoaderManager.loadImage(mActivity, videoFile, mIvVideoUrl);
                try {
                    // The extracted frame becomes the cover to upload; if extraction throws,
                    // videoImageFile is not updated.
                    String extractFirstFramePath = VideoFrameExtractor.extractFirstFrame(mActivity, videoPath);
                    videoImageFile = new File(extractFirstFramePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        rg_add_circle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_demand selects the default type.
                if (checkedId == R.id.rb_demand) {
                    type = "采购";
                } else {
                    type = "供应";
                }
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示已输入的字数
                mControlInputTv.setText("" + mContentEt.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Single-video picker with images hidden and no preselection.
     */
    private void getVideo() {
        MediaPickerManager.with(this)
                .multiSelect(false)
                .showImage(false)
                .showVideo(true)
                .maxSelectCount(1)
                .showLastSelected(false)
                .start(CIRCLE_PICKER_VIDEO);
    }

    private void modifyVideo() {
        // With a video already chosen, a bottom sheet offers delete (index 0) or replace (index
        // 1); with none, the picker opens directly.
        if (videoFile != null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("删除视频");
            strings.add("上传视频");
            ListBottomDialog dialog = new ListBottomDialog(mActivity);
            dialog.setList(strings);
            dialog.setCallback(index -> {
                switch (index) {
                    case 0:
                        // Clears all four video fields, so submitCircle sends empty videoUrl and
                        // videoPic.
                        videoFile = null;
                        videoImageFile = null;
                        videoPic = "";
                        videoUrl = "";
                        // Puts the add placeholder back so the tile looks empty again.
                        mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                        break;
                    case 1:
                        getVideo();
                        break;
                    default:
                        break;
                }
            });
            dialog.show();
        } else {
            getVideo();
        }
    }

    @OnClick({R.id.id_btn_release, R.id.id_iv_video_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_release:
//                数据判断
                if (NoDoubleClickUtils.isDoubleClick()) return;
                getInputContent();
                if (checkInput()) {
                    radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "发布圈子");
                    // A new buffer per attempt keeps image URLs from an earlier press out of this
                    // post.
                    thumbImgUrlS = new StringBuffer();
                    // Upload chain order: video, then cover, then images, then the post. Each step
                    // runs only from the previous one's callback. A failed upload or a non-1 code
                    // closes the wait dialog, shows the failure toast and ends the chain there.
                    uploadVideo();
                }
                break;
            case R.id.id_iv_video_url:
                // The video tile is gated by the same image permission request as the photo grid.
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
        }
    }

    private void uploadVideo() {
        // With no video the chain skips straight to the cover step.
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/circle", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    // Only the first https URL of the response is kept.
                    videoUrl = bean.getUrl().getHttps().get(0);
                    uploadVideoImage();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "圈子发布失败");
                }
            });
        } else {
            uploadVideoImage();
        }
    }

    private void uploadVideoImage() {
        // With no cover file the chain moves on to the images.
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/circle", bean -> {
                if (bean != null && 1 == bean.getCode()) {
                    videoPic = bean.getUrl().getHttps().get(0);
                    uploadPictures();
                } else {
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "圈子发布失败");
                }
            });
        } else {
            uploadPictures();
        }
    }

    //   上传图片
    private void uploadPictures() {
        // 本地图片待上传，网络地址直接拼接
        if (mPicList != null && mPicList.size() > 0) {
            // fileList is rebuilt here only when mPicList has entries.
            fileList = new ArrayList<>();
            for (String string : mPicList) {
                if (string.indexOf("http") == -1) {
                    fileList.add(new File(string));
                } else {
                    thumbImgUrlS.append(string).append(",");
                }
            }
        }
        //  上传本地图片
        if (fileList != null && fileList.size() > 0) {
            SavePhotoUtils.savePhotoMore(mActivity, "/circle", this.fileList, bean -> {
                if (1 == bean.getCode()) {
                    SavePhotoBean.UrlBean url = bean.getUrl();
                    // Joins the returned URLs with commas, leaving none after the last.
                    for (int i = 0; i < url.getHttps().size(); i++) {
                        if (url.getHttps().size() - 1 != i) {
                            thumbImgUrlS.append(url.getHttps().get(i) + ",");
                        } else {
                            thumbImgUrlS.append(url.getHttps().get(i));
                        }
                    }
                } else {
                    // A failed batch ends the chain like the other uploads, so the post is not
                    // sent without its images.
                    radishDialog.dismiss();
                    ToastUtil.showLong(mActivity, "圈子发布失败");
                    return;
                }
                submitCircle();
            });
        } else {
            submitCircle();
        }
    }

    // 提交圈子
    private void submitCircle() {
        // Common params from MapParamsUtils come first, then the fixed ids and the post fields.
        HashMap map = new HashMap<>();
        map.putAll(MapParamsUtils.getMap());
        map.put("categoryId", "1");
        map.put("modelId", "1");
        map.put("memberType", "516");
        // "pic" is sent only when at least one URL was collected.
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.toString());
        }
        map.put("title", content);
        ConfigSystem configSystem = JGApplication.getConfigSystem();
        // Uses the share title from the loaded system config, else the string resource.
        if (configSystem != null) {
            map.put("shareTitle", configSystem.getData().getShareTitle());
        } else {
            map.put("shareTitle", getString(R.string.txt_shareTitle));
        }
        map.put("shareContent", content);
        map.put("videoUrl", videoUrl);
        map.put("videoPic", videoPic);
        map.put("type", type);
        // The district is sent only while the location switch is on; it is read from
        // SharedPreferences with "" as default.
        if (switch_loc.isChecked()) {
            map.put("district", SPUtils.get(JGApplication.context, "district", ""));
        }
        // User id, name and phone come from SharedPreferences and default to "".
        map.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        map.put("userName", SPUtils.get(JGApplication.context, "name", ""));
        map.put("userPhone", SPUtils.get(JGApplication.context, "username", ""));
        LogUtils.i(map.toString());
        // Posts the form to /circle/add with the access token in the Authorization header.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/add"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong(mActivity, "圈子发布失败");
                radishDialog.dismiss();
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The wait dialog is closed before parsing, so it goes away whatever the code is.
                radishDialog.dismiss();
                LogUtils.i(response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // On "000", data "32" shows a dialog and the activity finishes only when the user
                // confirms; any other data shows the message and finishes at once.
                if ("000".equals(bean.getCode())) {
                    if ("32".equals(bean.getData())) {
                        final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setTitleTxt("发布成功");
                        dialog.setContentTxt("产品已发布，请耐心等待客服审核，审核通过后会在相应版块展示！");
                        dialog.setCure(View.GONE);
                        dialog.setYesTxt("确定");
                        dialog.setOnSureButtonClickListener(dialog1 -> {
                            dialog1.dismiss();
                            finish();
                        });
                        dialog.setOnCureButtonClickListener(Dialog::dismiss);
                        dialog.show();
                    } else {
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        finish();
                    }
                    // Posted in both success branches so listeners can reload the circle list.
                    EventBus.getDefault().post(new CircleRefreshBus());
                } else {
                    // For a non-"000" code the activity stays open, so the user can edit and press
                    // release again.
                    ToastUtil.showShort(mActivity, bean.getMessage());
                }
            }
        });
    }

    private void getInputContent() {
        // The text is captured once per press, and the later upload steps read this snapshot.
        content = mContentEt.getText().toString();
    }

    private boolean checkInput() {
        // Only empty text is rejected; text made only of spaces passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity, "内容不能为空！");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        finish();
    }

}
