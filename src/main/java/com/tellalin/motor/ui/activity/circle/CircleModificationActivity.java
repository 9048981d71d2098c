/*
 * Lets the user edit an existing circle post. The screen is filled from a CircleDetailsBean passed
 * in the launching Intent; the user then changes the text, the type (供应 or 采购), the pictures and
 * one video, and the release button sends the result to /circle/update. Pictures are held in
 * mPicList as a mix of remote URLs from the loaded post and local paths from the picker, and that
 * list feeds both the grid adapter and the preview screen. On release the work runs as a callback
 * chain: uploadVideo, uploadVideoImage, uploadPictures, then submitCircle. Each step writes
 * videoUrl, videoPic or thumbImgUrlS before the next step runs, and the wait dialog opened in
 * onViewClicked is closed wherever the chain ends.
 */
package com.tellalin.motor.ui.activity.circle;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.dialog.RadishDialog;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.utils.permissions.Permissions;
import com.zhy.http.okhttp.OkHttpUtils;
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
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.entity.mine.SavePhotoBean;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.utlis.ImgCompressImage;
import com.tellalin.motor.utlis.SavePhotoUtils;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.dialog.BaseShowDialog;
import com.tellalin.motor.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子
 */
public class CircleModificationActivity extends MyBaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.circle_release_content_et)
    EditText mContentEt;
    /**
     * Shows how many of the 300 characters remain, written by the TextWatcher set up in
     * initListener.
     */
    @BindView(R.id.circle_release_input_num_tv)
    TextView mControlInputTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Tapping it starts the video flow in onViewClicked; it shows the current video, or the add
     * drawable after the user deletes the video.
     */
    @BindView(R.id.id_iv_video_url)
    ImageView mIvVideoUrl;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * onItemClick treats this position as the add cell and opens the picker; any other position
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private static final int UPDATE_TIME = 5000;
    private ImagePickerAdapter adapter;

    /**
     * Created on release just before uploadVideo, because every end of the upload chain calls
     * dismiss on it.
     */
    private RadishDialog radishDialog;
    private String content;


    private File videoFile;//要上传的视频文件
    private File videoImageFile;//视频缩略图
    /**
     * Starts as the loaded post's video URL, is replaced by the uploaded URL in uploadVideo or
     * cleared when the user deletes the video, and is sent as it stands by submitCircle.
     */
    String videoUrl = "";
    /**
     * Starts as the loaded post's cover URL, is replaced in uploadVideoImage or cleared on delete,
     * and is sent by submitCircle.
     */
    String videoPic = "";
    ArrayList<String> originalPicture = new ArrayList<>();
    /**
     * After the update succeeds, each URL here is passed to SavePhotoUtils.deletePhoto, and only
     * then.
     */
    ArrayList<String> deletePicture = new ArrayList<>();

    /**
     * Picker results from the last image pick; they are handed back as preselected on the next
     * pick and trimmed to the kept paths after a preview.
     */
    List<MediaItem> items = new ArrayList<>();

    /**
     * Local image files to upload; uploadPictures rebuilds it from the entries of mPicList that do
     * not contain "http".
     */
    private ArrayList<File> fileList;

    /**
     * Set from the loaded post, then updated by the radio group listener to 供应 or 采购.
     */
    String type;
    @Override
    protected int initLayout() {
        return R.layout.activity_circle_release;
    }


    @Override
    protected void initBundle() {

    }

    /**
     * Post being edited, read from the Intent extra "circleDetailsBean"; submitCircle copies its
     * id, district, share fields and user fields into the update request unchanged.
     */
    private CircleDetailsBean circleDetailsBean;
    @BindView(R.id.rb_supply)
    RadioButton rb_supply;
    @BindView(R.id.rb_demand)
    RadioButton rb_demand;
    @BindView(R.id.rg_add_circle)
    RadioGroup rg_add_circle;
    @Override
    protected void initView() {
        // Must exist before onRequestPermissionsResult or either click handler runs, since all of
        // them use it.
        permissionManager = new MediaPermissionManager(this);

        // The launching Intent must carry this extra, because the following lines call getData()
        // on it without a check.
        circleDetailsBean = (CircleDetailsBean) getIntent().getSerializableExtra("circleDetailsBean");
        type = circleDetailsBean.getData().getType();
        // Any value other than exactly 供应 checks rb_demand.
        if(circleDetailsBean.getData().getType().equals("供应")){
            rb_supply.setChecked(true);
        }else {
            rb_demand.setChecked(true);
        }
        // Name and avatar come from the logged-in user held by JGApplication, not from the post.
        tvName.setText(JGApplication.getUserTypeBean().getData().getName());
        GlideUtils.loadCircularImg(this,JGApplication.getUserTypeBean().getData().getAvatarUrl(),ivHead);

        setCircleView();
    }

    /**
     * Copies the post's title, video and pictures into the views. pic is a comma-separated list
     * and empty pieces are skipped: "u1,,u2" yields mPicList [u1, u2] and thumbImgUrlS "u1,u2,".
     * It calls adapter.setImages, so the adapter must already exist when this runs.
     */
    private void setCircleView() {
        mContentEt.setText(circleDetailsBean.getData().getTitle());
        String pic = circleDetailsBean.getData().getPic();
        videoUrl = circleDetailsBean.getData().getVideoUrl();
        videoPic = circleDetailsBean.getData().getVideoPic();
        // Only a non-empty video URL is loaded into the video view; otherwise the view is left as
        // it is.
        if (StringUtils.isNotEmpty(videoUrl)){

            ImageLoaderManager.loadImage(mActivity, circleDetailsBean.getData().getVideoUrl(),mIvVideoUrl);
        }

        if (StringUtils.isNotEmpty(pic)){
            String[] split = pic.split(",");

            try {
                for (String s : split) {
                    if (StringUtils.isNotEmpty(s) ){
                        mPicList.add(s);

                        thumbImgUrlS.append(s).append(",");
                    }
                }
                // Each loaded picture is passed to ImgCompressImage, and the file that comes back
                // through setOnItemFile is appended to fileList.
                for (int i = 0; i < mPicList.size(); i++) {
                    ImgCompressImage compressImage=new ImgCompressImage(mActivity);
                    compressImage.compressImage(new File(mPicList.get(i)));
                    compressImage.setOnItemFile(file -> {
                        fileList.add(file);
                    });
                }
                // Hands the adapter the filled mPicList so the grid shows the post's pictures.
                adapter.setImages(mPicList);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setMiddleTitleText("圈子修改")
                .setLeftTextOrImageListener(this);
    }


    private int maxImgCount = 3;
    /**
     * Comma-terminated list of picture URLs, for example "u1,u2,"; uploadPictures rebuilds it and
     * submitCircle drops the final comma.
     */
    private StringBuffer thumbImgUrlS=new StringBuffer();
    /**
     * Mixes remote URLs and local paths; an entry containing "http" is treated as already
     * uploaded.
     */
    private ArrayList<String> mPicList = new ArrayList<>(); //每次加载添加的数据

    /**
     * onActivityResult uses these codes to tell an image pick from a video pick; the preview uses
     * 10.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    protected static final int CIRCLE_PICKER_VIDEO=237;

    @Override
    protected void initData() {
        // The adapter is built over mPicList and laid out three to a row.
        adapter = new ImagePickerAdapter(this, mPicList, 2);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    MediaPermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on so the callback given to requestImagePermission can run.
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    /**
     * Position IMAGE_ITEM_ADD opens the picker once image permission is granted, or the app
     * settings if it is denied; any other position opens the preview at that index.
     */
    @Override
    public void onItemClick(View view, int position) {
        if(position==IMAGE_ITEM_ADD){
            permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    selectPic();
                }

                @Override
                public void onPermissionDenied() {
                    // 跳转到设置页面
                    Permissions.gotoPermissionSettings(mActivity);
                }
            });
        }else{
            previewImages(position);
        }
    }

    /**
     * Sends the whole list and the tapped index; request code 10 lets onActivityResult apply what
     * the user removed there.
     */
    private void previewImages(int position) {
        Intent intent = new Intent(mActivity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list",mPicList);
        intent.putExtra("position",position);
        startActivityForResult(intent,10);
    }

    private void selectPic() {


        // Image-only multi-select, capped at two per pick, with the previous picks from items
        // preselected.
        MediaPickerManager.with(this)
                .multiSelect(true)
                .showImage(true)
                .showVideo(false)
                .maxSelectCount(2)
                .preselected(items)
                .start(REQUEST_CODE_CHOOSE);
    }



    /**
     * Handles three results: the list kept in the preview, an image pick and a video pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 10 pairs with previewImages. Result 11 carries the list that survived the preview.
        if (requestCode == 10 && resultCode == 11) {
            // 预览页返回后，按保留的图片刷新列表
            ArrayList<String> images = intent.getStringArrayListExtra("img_list");
            // Example: items with paths [a, b, c] and images [a, c] leave items as [a, c].
            // mPicList then becomes exactly images, which may also hold remote URLs that have no
            // MediaItem.
            List<MediaItem> listResult= new ArrayList<>();
            for (MediaItem mediaItem:items){
                String path = mediaItem.getPath();
                if (images.contains(path)){
                    listResult.add(mediaItem);
                }
            }


            items.clear();
            items.addAll(listResult);

            mPicList.clear();
            mPicList.addAll(images);

            adapter.setImages(mPicList);
        }else if (requestCode == REQUEST_CODE_CHOOSE) {  //图片选中
            try {
                List<MediaItem> selectedItems = MediaPickerManager.getSelectedMediaItems(intent);

                items.clear();
                items.addAll(selectedItems);
                LogUtils.i(items.size()+"");
                LogUtils.i(mPicList.size()+"");
                // An image pick replaces items outright but only adds to mPicList: paths already
                // present and null paths are skipped. A picture deselected in the picker therefore
                // stays in the grid until it is removed in the preview.
                for (MediaItem selectedItem : selectedItems) {
                    String path = selectedItem.getPath();
                    if(path!=null){
                        if(mPicList.contains(path)){
                        }else {
                            mPicList.add(path);
                        }
                    }
                }
                LogUtils.i(mPicList.size()+"");
                adapter.setImages(mPicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode==CIRCLE_PICKER_VIDEO){
            // Only the first path is used; a null or empty list leaves the current video
            // unchanged.
            ArrayList<String> selectedPaths = MediaPickerManager.getSelectedPaths(intent);
            LogUtils.i(videoPic);

            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                String selectedVideoPath = selectedPaths.get(0);

                videoFile = new File(selectedVideoPath);
                ImageLoaderManager.loadImage(mActivity,videoFile,mIvVideoUrl);


                    try {
                        // The first frame becomes the cover to upload; if extraction throws,
                        // videoImageFile keeps its earlier value.
                        videoImageFile = new File(VideoFrameExtractor.extractFirstFrame(mActivity, selectedVideoPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }


    @Override
    protected void initListener() {
        // Checking rb_demand sets 采购, and any other checked id sets 供应.
        rg_add_circle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_demand){
                    type="采购";

                }else {
                    type="供应";
                }
            }
        });

        // Counts down from 300: with 12 characters typed, onTextChanged stores 288 and
        // afterTextChanged shows it. This watcher only displays the count and does not limit
        // input.
        mContentEt.addTextChangedListener(new TextWatcher() {
            int MAX_LENGTH=300;
            int Rest_Length=MAX_LENGTH;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the count from the previous edit, because onTextChanged has not run yet at
                // this point.
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">" + Rest_Length +"</font>字"));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Rest_Length=MAX_LENGTH-mContentEt.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                mControlInputTv.setText(Html.fromHtml("您还可以输入:<font color=\"red\">" + Rest_Length +"</font>字"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview://标题栏返回键
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Picks a single video with no images and no remembered selection; the result arrives under
     * CIRCLE_PICKER_VIDEO.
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

    /**
     * With a video already picked on this screen, a bottom sheet offers 删除视频 (position 0) or 上传视频
     * (position 1); otherwise the picker opens directly. A video that only came from the loaded
     * post leaves videoFile null, so tapping goes straight to the picker.
     */
    private void modifyVideo() {
        if (videoFile != null) {//删除视频
            ArrayList<String> list = new ArrayList<>();
            list.add("删除视频");
            list.add("上传视频");
            ListBottomDialog listBottomDialog = new ListBottomDialog(mActivity);
            listBottomDialog.setList(list);
            listBottomDialog.setCallback(position->{
                // Deleting clears both files and both URLs, so submitCircle sends an empty
                // videoUrl and videoPic.
                if (position == 0) {
                    videoFile = null;
                    videoImageFile=null;
                    videoPic = "";
                    videoUrl = "";
                    mIvVideoUrl.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.selector_image_add));
                } else if (position == 1) {//上传视频
                    getVideo();
                }
            });
            listBottomDialog.show();

        } else {
            getVideo();
        }
    }

    @OnClick({R.id.id_iv_video_url, R.id.id_btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_video_url:
                // The video flow is gated on the same image permission request as picture
                // selection.
                permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        modifyVideo();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // 跳转到设置页面
                        Permissions.gotoPermissionSettings(mActivity);
                    }
                });
                break;
            case R.id.id_btn_release:
                if(NoDoubleClickUtils.isDoubleClick()){
                    return ;
                }
                // content must be read before checkInput, which tests it, and it is also the title
                // that submitCircle sends.
                getInputContent();
                if(checkInput()) {
                    // Shown before the chain starts and dismissed where the chain ends: a failed
                    // upload or submitCircle's callbacks.
                    radishDialog= BaseShowDialog.showWaitForDialog(mActivity, "发布圈子");
                    uploadVideo();
                }
                break;
        }
    }

    /**
     * Steps run in a fixed order: video, then cover, then pictures, then submit. Each step fills a
     * field that submitCircle reads. If an upload returns null or a code other than 1, the chain
     * stops there: the wait dialog closes, the failure toast shows and submitCircle is not called.
     */
    private void uploadVideo() {
        if (videoFile != null) {
            SavePhotoUtils.saveFile(videoFile, "/video/circle",
                    photo -> {
                        if (null != photo && 1 == photo.getCode()) {
                            // The video goes through saveFile and the cover through savePhoto; the
                            // first https URL in the result replaces videoUrl.
                            videoUrl = photo.getUrl().getHttps().get(0);
                            uploadVideoImage();
                        } else {
                            radishDialog.dismiss();
                            ToastUtil.showLong(mActivity,"圈子修改失败");
                        }
                    });
        } else {
            uploadVideoImage();
        }
    }

    /**
     * Uploads the extracted cover frame when there is one; otherwise keeps the current videoPic
     * and moves on to the pictures.
     */
    private void uploadVideoImage() {
        if (videoImageFile != null) {
            SavePhotoUtils.savePhoto(videoImageFile, "/video/circle",
                    photo -> {
                        if (null != photo && 1 == photo.getCode()) {
                            videoPic = photo.getUrl().getHttps().get(0);
                            uploadPictures();
                        } else {
                            radishDialog.dismiss();
                            ToastUtil.showLong(mActivity,"圈子修改失败");
                        }
                    });
        } else {
            uploadPictures();
        }
    }

    private void uploadPictures() {
        // 按当前图片列表重新拼接图片地址
        thumbImgUrlS.setLength(0);
        //把所有图片的路径 取出来,放在集合中(mPicList)
        if (mPicList != null && mPicList.size() > 0) {
            //初始化图片文件的集合
            fileList = new ArrayList<>();
            //把所有图片的路径放在 thumbs中和fileList中
            for (String path : mPicList) {
                if (path.indexOf("http") == -1) {
                    fileList.add(new File(path));
                }else {
                    thumbImgUrlS.append(path).append(",");
                }
            }
        }

        //调用上传图片的方法
        if (fileList != null && fileList.size() > 0) {
            // Uploads every local file in one call and appends each returned https URL in the
            // order the result lists them.
            SavePhotoUtils.savePhotoMore(mActivity, "/circle",fileList ,saveImgBean -> {
                        // A code other than 1 ends the chain like the other uploads, so the post is
                        // not saved without its new pictures.
                        if (1 == saveImgBean.getCode()) {
                            SavePhotoBean.UrlBean urlBeanList = saveImgBean.getUrl();
                            for (int i = 0; i < urlBeanList.getHttps().size(); i++) {
                                thumbImgUrlS.append(urlBeanList.getHttps().get(i)).append(",");
                                        }
                        } else {
                            radishDialog.dismiss();
                            ToastUtil.showLong(mActivity,"圈子修改失败");
                            return;
                        }
                        //调用发送朋友圈的方法
                        submitCircle();
                    });
        } else {
            submitCircle();
        }
    }

    /**
     * 提交圈子修改
     */
    private void submitCircle() {
        // Fields this screen does not edit are copied from the loaded post, so the update sends
        // them back unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("circleId", circleDetailsBean.getData().getId());
        map.put("district", circleDetailsBean.getData().getDistrict());
        // Drops the trailing comma, so "u1,u2," is sent as "u1,u2"; with no pictures the pic key
        // is left out of the map.
        if (thumbImgUrlS.length() > 0) {
            map.put("pic", thumbImgUrlS.substring(0,thumbImgUrlS.length()-1));
        }
        map.put("shareContent", circleDetailsBean.getData().getShareContent());
        map.put("shareTitle", circleDetailsBean.getData().getShareTitle());
        map.put("title", content);
        map.put("videoUrl", videoUrl );
        map.put("videoPic", videoPic);
        map.put("userId", circleDetailsBean.getData().getUserId());
        map.put("userName", circleDetailsBean.getData().getUserName());
        map.put("userPhone", circleDetailsBean.getData().getUserPhone());
        LogUtils.i(map.toString());

        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/update"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // A network or HTTP failure shows the failure toast and closes the dialog,
                    // leaving the screen open for another try.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity,"圈子修改失败");
                        radishDialog.dismiss();

                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        BaseBean bean= JSON.parseObject(response,BaseBean.class);
                        // Only code "000" counts as success: the screen closes, a CircleRefreshBus
                        // event is posted to EventBus subscribers, and then each URL in
                        // deletePicture is deleted. Any other code only closes the dialog, with no
                        // toast.
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity,bean.getMessage());
                            finish();
                            EventBus.getDefault().post(new CircleRefreshBus());
                            if (deletePicture.size()>0){
                                for (String url : deletePicture) {
                                    SavePhotoUtils.deletePhoto(url);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取输入框的内容
     */
    private void getInputContent() {
        content = mContentEt.getText().toString();
    }

    /**
     * 判断输入信息
     */
    private boolean checkInput() {
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mActivity,"内容不能为空！");
            return false;
        }


        return true;
    }

}
