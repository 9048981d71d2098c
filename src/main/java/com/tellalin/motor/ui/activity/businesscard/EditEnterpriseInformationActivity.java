/*
 * Lets the user edit their own company page and save it back. initData binds two picture grids and
 * starts two GET requests: one prefills texts, region and pictures through setCompany, and the
 * other fills identityList for the identity sheet. Picture state lives in three string fields and
 * two lists, which onActivityResult writes, showPictures renders and save reads. Saving flattens
 * that state into one ordered list, uploads the local paths, and swaps the returned URLs in by
 * position; submit then slices the list back into fields for the POST. The region is built from
 * three area callbacks, each of which clears the levels below it.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tellalin.mediapicker.manager.MediaPermissionManager;
import com.tellalin.mediapicker.manager.MediaPickerManager;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.ImagePickerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.PopularCompanyBean;
import com.tellalin.motor.entity.user.UserType;
import com.tellalin.motor.entity.user.UserTypeBean;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.utlis.SavePhotoUtils;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.dialog.BaseShowDialog;
import com.tellalin.motor.view.dialog.ListBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑企业资料: edits the user's own company page (as PopularCompanyActivity shows it): texts,
 * identity, region, avatar, logo, top poster, publicity and product pictures. Picked pictures are
 * uploaded in one request when saving; URLs already on the server are kept.
 */
public class EditEnterpriseInformationActivity extends MyBaseActivity implements AreaUntil.OnAreaClickListener {
    /**
     * Picker request codes, one per picture slot. onActivityResult switches on them to route the
     * chosen paths, so each must stay distinct from the others and from the preview codes.
     */
    private static final int PICK_HEAD = 101;
    private static final int PICK_LOGO = 102;
    private static final int PICK_POSTER = 103;
    private static final int PICK_COMPANY = 104;
    private static final int PICK_PRODUCT = 105;
    /**
     * Request codes for opening PlusImageActivity on a grid; a result of 11 under either code
     * replaces that grid's list with the viewer's list.
     */
    private static final int PREVIEW_COMPANY = 20;
    private static final int PREVIEW_PRODUCT = 21;
    /**
     * Grid caps, given to the adapters and used to size picks: with 3 publicity pictures, the
     * picker allows 5 - 3 = 2 more.
     */
    private static final int MAX_COMPANY = 5;
    private static final int MAX_PRODUCT = 9;

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_ll_head_portrait)
    LinearLayout mLlHeadPortrait;
    @BindView(R.id.id_et_member_name)
    ClearWriteEditText mEtMemberName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_ll_identity)
    LinearLayout mLlIdentity;
    @BindView(R.id.id_et_corporate_name)
    ClearWriteEditText mEtCorporateName;
    @BindView(R.id.id_tv_province)
    TextView mTvProvince;
    @BindView(R.id.id_tv_city)
    TextView mTvCity;
    @BindView(R.id.id_tv_district)
    TextView mTvDistrict;
    @BindView(R.id.id_et_demand_information)
    ClearWriteEditText mEtDemandInformation;
    @BindView(R.id.id_et_supply_information)
    ClearWriteEditText mEtSupplyInformation;
    @BindView(R.id.id_et_raw_material)
    ClearWriteEditText mEtRawMaterial;
    @BindView(R.id.id_et_enterprise_introduction)
    ClearWriteEditText mEtEnterpriseIntroduction;
    @BindView(R.id.id_et_main_business)
    ClearWriteEditText mEtMainBusiness;
    @BindView(R.id.id_et_product_pic_introduce)
    ClearWriteEditText mEtProductPicIntroduce;
    @BindView(R.id.id_iv_company_map)
    ImageView mIvCompanyMap;
    @BindView(R.id.id_iv_top_poster)
    ImageView mIvTopPoster;
    @BindView(R.id.recyclerView_main_publicity_map)
    RecyclerView mRecyclerViewMainPublicityMap;
    @BindView(R.id.recyclerView_company_product_diagram)
    RecyclerView mRecyclerViewCompanyProductDiagram;
    @BindView(R.id.recyclerView_raw_material)
    RecyclerView mRecyclerViewRawMaterial;

    /**
     * Each is a server URL, a picked local path, or "".
     */
    private String avatarUrl = "";
    private String factoryLogo = "";
    private String adPic = "";
    /**
     * Final and changed only in place (clear, add, addAll), so the adapters keep the same list
     * objects; save appends them after the three single pictures.
     */
    private final ArrayList<String> companyPics = new ArrayList<>();
    private final ArrayList<String> productPics = new ArrayList<>();
    private ImagePickerAdapter companyAdapter;
    private ImagePickerAdapter productAdapter;
    /**
     * Empty until the user-type request succeeds; the identity click does nothing while it is
     * empty.
     */
    private final List<String> identityList = new ArrayList<>();
    /**
     * Set only by the three area callbacks, which clear the levels below. submit joins these for
     * district, and setCompany fills them by replaying the callbacks.
     */
    private String mProvinceName = "";
    private String mCityName = "";
    private String mDistrictName = "";
    private AreaUntil areaUntil;
    private MediaPermissionManager permissionManager;
    /**
     * Wait dialog opened by save; each finishing path of the upload and of submit dismisses it.
     */
    private RadishDialog radishDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_enterprise_information;
    }

    @Override
    protected void initBundle() {
    }

    /**
     * Builds the helpers that pick and the area clicks use, and three-column grids for both
     * picture sets. initListener needs the areaUntil created here.
     */
    @Override
    protected void initView() {
        permissionManager = new MediaPermissionManager(this);
        areaUntil = new AreaUntil(this);
        mRecyclerViewMainPublicityMap.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewCompanyProductDiagram.setLayoutManager(new GridLayoutManager(this, 3));
        // The company page has no raw-material pictures; raw material is the text above.
        mRecyclerViewRawMaterial.setVisibility(View.GONE);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText("编辑资料").setLeftTextOrImageListener(v -> finish());
    }

    /**
     * The adapters wrap the same lists that onActivityResult and setCompany change. showPictures
     * runs before loadData, so empty slots show add placeholders until the prefill arrives.
     */
    @Override
    protected void initData() {
        companyAdapter = new ImagePickerAdapter(this, companyPics, MAX_COMPANY);
        // Both grids share onPictureClick, told apart only by the list, cap and request codes
        // passed here.
        companyAdapter.setOnItemClickListener((view, position) -> onPictureClick(position, companyPics, MAX_COMPANY, PICK_COMPANY, PREVIEW_COMPANY));
        mRecyclerViewMainPublicityMap.setAdapter(companyAdapter);
        productAdapter = new ImagePickerAdapter(this, productPics, MAX_PRODUCT);
        productAdapter.setOnItemClickListener((view, position) -> onPictureClick(position, productPics, MAX_PRODUCT, PICK_PRODUCT, PREVIEW_PRODUCT));
        mRecyclerViewCompanyProductDiagram.setAdapter(productAdapter);
        showPictures();
        loadData();
    }

    /**
     * Registers this activity for province, city and district choices, using the areaUntil built
     * in initView.
     */
    @Override
    protected void initListener() {
        areaUntil.setOnAreaClickListener(this);
    }

    /**
     * Prefills from the own company page and loads the identity names.
     */
    private void loadData() {
        // Uses the id from the application's cached bean when one is held; otherwise it reads the
        // saved "userId" preference, which defaults to "".
        String userId = JGApplication.getUserTypeBean() != null
                ? JGApplication.getUserTypeBean().getData().getUserId() : SPUtils.get(mActivity, "userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Prefill request: only code "000" with non-null data is applied. Failures are only
        // logged, which leaves the form empty but still editable and savable.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("企业资料" + response);
                PopularCompanyBean bean = JSON.parseObject(response, PopularCompanyBean.class);
                if ("000".equals(bean.getCode()) && bean.getData() != null) {
                    setCompany(bean.getData());
                }
            }
        });
        // Page 0 with size Integer.MAX_VALUE asks for every user type in one page, so identityList
        // needs no paging.
        HashMap<String, String> typeMap = new HashMap<>();
        typeMap.put("page", "0");
        typeMap.put("size", String.valueOf(Integer.MAX_VALUE));
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/user/userType/getList")).params(typeMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UserTypeBean typeBean = JSON.parseObject(response, UserTypeBean.class);
                // On "000" the names replace identityList in server order; any other code keeps
                // what was already there, which is empty on first load.
                if ("000".equals(typeBean.getCode())) {
                    identityList.clear();
                    for (UserType userType : typeBean.getData().getContent()) {
                        identityList.add(userType.getName());
                    }
                }
            }
        });
    }

    /**
     * Copies the fetched page into the form in three steps (texts, then region, then pictures) and
     * redraws the picture slots at the end.
     */
    private void setCompany(PopularCompanyBean.DataBean data) {
        mEtMemberName.setText(data.getName());
        mEtCorporateName.setText(data.getCompanyName());
        mTvIdentity.setText(data.getUserType());
        mEtDemandInformation.setText(data.getDemandInfo());
        mEtSupplyInformation.setText(data.getSupplyInfo());
        mEtRawMaterial.setText(data.getRawMaterial());
        mEtEnterpriseIntroduction.setText(data.getEnterpriseIntroduction());
        mEtMainBusiness.setText(data.getMainBusiness());
        mEtProductPicIntroduce.setText(data.getProductPicIntroduce());
        // The region arrives as one "/"-separated string. "P/C/D" gives three parts and fills all
        // three levels, while "P/C" or an empty value gives fewer parts and leaves the region
        // blank.
        String[] area = StringUtils.isNotEmpty(data.getDistrict()) ? data.getDistrict().split("/") : new String[0];
        if (area.length == 3) {
            // Replays the callbacks with empty ids in province, city, district order, because each
            // callback clears the levels below it; filling the city before the province would wipe
            // it.
            OnProvinceClickListener(area[0], "");
            OnCityClickListener(area[1], "");
            OnCountyClickListener(area[2], "");
        }
        // Null or empty URLs become "", so showPicture draws the add placeholder and isLocal skips
        // the slot.
        avatarUrl = StringUtils.isNotEmpty(data.getAvatarUrl()) ? data.getAvatarUrl() : "";
        factoryLogo = StringUtils.isNotEmpty(data.getFactoryLogo()) ? data.getFactoryLogo() : "";
        // Only the first entry of a comma list is kept: "u1,u2" keeps "u1", and saving then sends
        // just that one.
        adPic = StringUtils.isNotEmpty(data.getAdPic()) ? data.getAdPic().split(",")[0] : "";
        // The lists are refilled in place, so the adapters' references stay valid.
        split(data.getCompanyPic(), companyPics);
        split(data.getProductPic(), productPics);
        showPictures();
    }

    /**
     * Clears into, then adds each non-empty comma piece in order: "a,,b" gives [a, b], and null or
     * "" leaves the list empty.
     */
    private static void split(String csv, List<String> into) {
        into.clear();
        if (StringUtils.isNotEmpty(csv)) {
            for (String url : csv.split(",")) {
                if (StringUtils.isNotEmpty(url)) {
                    into.add(url);
                }
            }
        }
    }

    /**
     * Redraws all five picture slots from the current state; it is called after every change to
     * that state.
     */
    private void showPictures() {
        showPicture(avatarUrl, mIvHeadPortrait);
        showPicture(factoryLogo, mIvCompanyMap);
        showPicture(adPic, mIvTopPoster);
        companyAdapter.setImages(companyPics);
        productAdapter.setImages(productPics);
    }

    /**
     * An empty path loads the add drawable instead of a picture, so an unfilled slot shows as a
     * tap target.
     */
    private void showPicture(String path, ImageView view) {
        ImageLoaderManager.loadImage(mActivity, StringUtils.isEmpty(path) ? (Object) R.drawable.selector_image_add : path, view);
    }

    /**
     * The add cell picks more pictures; a picture opens the viewer, where it can be removed.
     */
    private void onPictureClick(int position, ArrayList<String> pictures, int max, int pickCode, int previewCode) {
        // The add cell asks only for the free slots: a product grid holding 7 pictures allows 9 -
        // 7 = 2 more.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            pick(pickCode, max - pictures.size());
        } else {
            // Opens the viewer on the tapped picture with the whole list. The preview code tells
            // onActivityResult which list the viewer's result replaces.
            Intent intent = new Intent(mActivity, PlusImageActivity.class);
            intent.putStringArrayListExtra("img_list", pictures);
            intent.putExtra("position", position);
            startActivityForResult(intent, previewCode);
        }
    }

    /**
     * Asks for image permission first and starts the picker only once it is granted. A count of 1
     * gives single selection; more gives multi-selection capped at count. Denial sends the user to
     * the permission settings.
     */
    private void pick(int requestCode, int count) {
        permissionManager.requestImagePermission(new MediaPermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                MediaPickerManager.with(mActivity)
                        .multiSelect(count > 1)
                        .showImage(true)
                        .showVideo(false)
                        .maxSelectCount(count)
                        .start(requestCode);
            }

            @Override
            public void onPermissionDenied() {
                Permissions.gotoPermissionSettings(mActivity);
            }
        });
    }

    /**
     * Passes grant results to permissionManager, which made the request in pick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionManager.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, as when the picker or viewer closes with no result, nothing changes.
        if (data == null) {
            return;
        }
        // A viewer result of 11 under a preview code replaces that grid's list with the returned
        // "img_list", which is how removals made in the viewer take effect.
        if (resultCode == 11 && (requestCode == PREVIEW_COMPANY || requestCode == PREVIEW_PRODUCT)) {
            List<String> pictures = requestCode == PREVIEW_COMPANY ? companyPics : productPics;
            pictures.clear();
            pictures.addAll(data.getStringArrayListExtra("img_list"));
        } else {
            ArrayList<String> paths = MediaPickerManager.getSelectedPaths(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            switch (requestCode) {
                // Each single slot takes the first picked path, replacing any earlier URL; the new
                // file is uploaded at save.
                case PICK_HEAD:
                    avatarUrl = paths.get(0);
                    break;
                case PICK_LOGO:
                    factoryLogo = paths.get(0);
                    break;
                case PICK_POSTER:
                    adPic = paths.get(0);
                    break;
                case PICK_COMPANY:
                case PICK_PRODUCT:
                    // Appends picked paths not already in the list, keeping their order: [a, b]
                    // plus picked [b, c] gives [a, b, c].
                    List<String> pictures = requestCode == PICK_COMPANY ? companyPics : productPics;
                    for (String path : paths) {
                        if (!pictures.contains(path)) {
                            pictures.add(path);
                        }
                    }
                    break;
                // Unknown request codes return without redrawing.
                default:
                    return;
            }
        }
        showPictures();
    }

    @OnClick({R.id.id_btn_preservation, R.id.id_iv_company_map, R.id.id_iv_head_portrait, R.id.id_iv_top_poster,
            R.id.id_ll_head_portrait, R.id.id_ll_identity, R.id.id_tv_province, R.id.id_tv_city, R.id.id_tv_district, R.id.id_tv_identity})
    public void onViewClicked(View view) {
        // Returns early when NoDoubleClickUtils reports a repeat tap, so one quick double tap does
        // not start save twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_btn_preservation:
                save();
                break;
            case R.id.id_iv_head_portrait:
            case R.id.id_ll_head_portrait:
                pick(PICK_HEAD, 1);
                break;
            case R.id.id_iv_company_map:
                pick(PICK_LOGO, 1);
                break;
            case R.id.id_iv_top_poster:
                pick(PICK_POSTER, 1);
                break;
            case R.id.id_ll_identity:
            case R.id.id_tv_identity:
                // The identity sheet opens only after the user types have loaded. The chosen name
                // goes into mTvIdentity, which submit sends as userType.
                if (identityList.isEmpty()) {
                    return;
                }
                ListBottomDialog dialog = new ListBottomDialog(this);
                dialog.setList(identityList);
                dialog.setCallback(position -> mTvIdentity.setText(identityList.get(position)));
                dialog.show();
                break;
            case R.id.id_tv_province:
                areaUntil.showProvinceChooser();
                break;
            case R.id.id_tv_city:
                // City needs a province and district needs a city; together with the callbacks'
                // resets, this keeps the three levels consistent.
                if (StringUtils.isEmpty(mProvinceName)) {
                    ToastUtil.showShort(mActivity, "请先选择省份");
                    return;
                }
                areaUntil.showCityChooser(mProvinceName);
                break;
            case R.id.id_tv_district:
                if (StringUtils.isEmpty(mCityName)) {
                    ToastUtil.showShort(mActivity, "请先选择市区");
                    return;
                }
                areaUntil.showDistrictChooser(mProvinceName, mCityName);
                break;
        }
    }

    /**
     * Choosing a province clears the city and district, both stored and shown, because they may
     * not belong to the new province.
     */
    @Override
    public void OnProvinceClickListener(String provinceName, String provinceId) {
        mProvinceName = provinceName;
        mCityName = "";
        mDistrictName = "";
        mTvProvince.setText(provinceName);
        mTvCity.setText("");
        mTvDistrict.setText("");
    }

    @Override
    public void OnCityClickListener(String cityName, String cityId) {
        // Choosing a city clears only the district.
        mCityName = cityName;
        mDistrictName = "";
        mTvCity.setText(cityName);
        mTvDistrict.setText("");
    }

    @Override
    public void OnCountyClickListener(String districtName, String districtId) {
        mDistrictName = districtName;
        mTvDistrict.setText(districtName);
    }

    /**
     * A non-empty path not starting with "http" counts as a picked file: "/storage/a.jpg" is
     * local, while "https:"-prefixed values and "" are not.
     */
    private static boolean isLocal(String path) {
        return StringUtils.isNotEmpty(path) && !path.startsWith("http");
    }

    /**
     * Uploads the picked pictures (all in one request, in order), then saves.
     */
    private void save() {
        // submit slices this list by fixed positions, so reordering it or inserting into it shifts
        // every field after the change.
        List<String> all = new ArrayList<>(Arrays.asList(avatarUrl, factoryLogo, adPic));
        all.addAll(companyPics);
        all.addAll(productPics);
        // Local files are collected in slot order, and the returned URLs are matched back in that
        // same order.
        List<File> files = new ArrayList<>();
        for (String path : all) {
            if (isLocal(path)) {
                files.add(new File(path));
            }
        }
        // The dialog opens before the branch, so it is dismissed either in submit's callbacks or
        // on upload failure.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "保存资料");
        // With nothing local, the list is submitted as it is, with no upload.
        if (files.isEmpty()) {
            submit(all);
            return;
        }
        SavePhotoUtils.savePhotoMore(mActivity, "/card", files, bean -> {
            // Any upload code other than 1 stops the save with a toast, and nothing is posted.
            if (bean.getCode() != 1) {
                radishDialog.dismiss();
                ToastUtil.showShort(mActivity, "图片上传失败");
                return;
            }
            // Gives each local slot the next returned URL. For all = ["https:a", "/p/b", "",
            // "/p/c"], b and c are uploaded, and URLs u1 and u2 land at indexes 1 and 3. The
            // server must return at least one URL per file, in file order, or next() throws
            // NoSuchElementException.
            Iterator<String> urls = bean.getUrl().getHttps().iterator();
            for (int i = 0; i < all.size(); i++) {
                if (isLocal(all.get(i))) {
                    all.set(i, urls.next());
                }
            }
            submit(all);
        });
    }

    /**
     * pictures: avatar, logo, poster, then the publicity and the product pictures.
     */
    private void submit(List<String> pictures) {
        // The list holds 3 single slots, then companyPics.size() publicity URLs, then the
        // products. With 2 publicity and 4 product pictures it has 9 entries: publicity at 3 and
        // 4, products at 5 to 8. companyPics must not change between save and this call.
        int companyEnd = 3 + companyPics.size();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", mEtMemberName.getText().toString().trim());
        map.put("companyName", mEtCorporateName.getText().toString().trim());
        map.put("userType", mTvIdentity.getText().toString().trim());
        // The region goes through StringUtils.appand with "/" between the three names, the
        // separator setCompany splits on when loading.
        map.put("district", StringUtils.appand(mProvinceName, "/", mCityName, "/", mDistrictName));
        map.put("mainBusiness", mEtMainBusiness.getText().toString().trim());
        map.put("supplyInfo", mEtSupplyInformation.getText().toString().trim());
        map.put("demandInfo", mEtDemandInformation.getText().toString().trim());
        map.put("rawMaterial", mEtRawMaterial.getText().toString().trim());
        map.put("enterpriseIntroduction", mEtEnterpriseIntroduction.getText().toString().trim());
        map.put("productPicIntroduce", mEtProductPicIntroduce.getText().toString().trim());
        map.put("avatarUrl", pictures.get(0));
        map.put("factoryLogo", pictures.get(1));
        map.put("adPic", pictures.get(2));
        // Each grid is sent as one comma-joined string, and an empty grid gives "".
        map.put("companyPic", TextUtils.join(",", pictures.subList(3, companyEnd)));
        map.put("productPic", TextUtils.join(",", pictures.subList(companyEnd, pictures.size())));
        LogUtils.i(map.toString());
        // The update sends the stored access token in the Authorization header, unlike the two GET
        // requests in loadData.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/card/updateFabricant"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog closes and the screen stays open, keeping edits
                        // and picked paths for another try.
                        radishDialog.dismiss();
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        radishDialog.dismiss();
                        LogUtils.i(response);
                        // The server message is shown in either case; only code "000" closes the
                        // screen.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            finish();
                        }
                    }
                });
    }
}
