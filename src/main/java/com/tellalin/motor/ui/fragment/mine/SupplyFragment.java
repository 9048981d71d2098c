/*
 * Shows a paged, searchable list of supply posts with category tabs and a banner, and opens the
 * detail or publishing screens. On data init the banner loads and the root categories are fetched.
 * When the categories arrive they build the tabs, and the first list request is sent from there
 * with no category filter. Tab changes, pull-to-refresh, the search button, clearing the search
 * box and a SupplyRefreshBus event each lead to a first-page request through loadData, and load
 * more asks for the next page. The fields mClassifyID, keyWord and page hold the current query,
 * and the refresh and LoadMore flags tell the shared reply callback whether to replace or append
 * rows.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.motor.bus.SupplyRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.classification.AllClassificationBean;
import com.tellalin.motor.entity.classification.AllClassificationContentBean;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetAdvertisementViewUtil;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the title bar's right text, handled in onClick.
 */
public class SupplyFragment extends BaseFragment implements View.OnClickListener {

	private TitleBuilderView mTitleView;
	@BindView(R.id.id_et_search)
	ClearWriteEditText mEtSearch;
	@BindView(R.id.id_recycler_view_supply_demand)
	RecyclerView mRecyclerViewSupplyDemand;
	@BindView(R.id.id_smart_refresh_layout_supply_demand)
	SmartRefreshLayout mSmartRefreshLayoutSupplyDemand;

	SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
	private StatusLayoutManager statusLayoutManager;
	/**
	 * Backing list created here and handed to the adapter; replies clear it or append to it before
	 * notifying the adapter, and row clicks index into it.
	 */
	List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
	@BindView(R.id.id_tab_supply_demand)
	TabLayout mTabSupplyDemand;
	//分类
	private ArrayList<String> mTitleDatas;
	private ArrayList<TabLayout.Tab> mTabList;
	/**
	 * Root categories from the last successful category reply; tab index n (n ≥ 1) maps to entry n
	 * − 1 here, because tab 0 is the added "全部".
	 */
	private List<AllClassificationContentBean> oneLevelClassificationList=new ArrayList<>();

	/**
	 * Empty while "全部" is selected or no categories are loaded; otherwise the ID of the selected
	 * root category.
	 */
	private String mClassifyID="";//分类ID
	private String areaID="";//区域ID
	private String keyWord = "";
	/**
	 * Page index sent to the server; every reset path sets it to 0 for the first page, and load
	 * more raises it by one before its request.
	 */
	private int page = 1;
	/**
	 * True while a load-more request is pending; a successful reply then appends rows, and a
	 * failed one rolls page back.
	 */
	private boolean LoadMore = false;
	/**
	 * True for a first-page request; a successful reply then clears and refills the list.
	 */
	private boolean refresh = false;


	@Override
	protected boolean registerEventBus() {
		return true;
	}

	@Override
	protected int initLayout() {
		return R.layout.fragment_layout_supply;
	}

	@Override
	protected void initBundle() { }

	@Override
	protected void initView() {
		//设置LayoutManager
		WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(linearLayoutManager);
		// The right text "免费发布" sends its clicks to onClick below.
		mTitleView = new TitleBuilderView(getContentView())
				.setMiddleTitleText("供应")
				.setRightText("免费发布")
				.setRightTextListener(this);
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(SupplyRefreshBus supplyRefreshBus) {
		// autoRefresh shows the spinner and fires onRefresh, which reloads page 0 with the current
		// search text.
		mSmartRefreshLayoutSupplyDemand.autoRefresh();
	}
	@Override
	protected void initData() {
		//设置供应和需求的RecyclerView的Adapter
		setSupplyRecyclerAdapter();
		//获取供应的网络数据
		page = 0;
		keyWord = mEtSearch.getText().toString().trim();
		refresh = true;

		//轮播图
		BannerView adView = mView.findViewById(R.id.id_iv_advertisement);
		SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, adView, 5, 2);
		setAdvertisementViewUtil.loadAdvertisement("2", "" + Integer.MAX_VALUE);

        getClassificationModule();

	}

	/**
	 * 获取供求分类
	 */
	private void getClassificationModule(){
		Map<String, String> params = new HashMap<>();
		//供应需求传6
		params.put("module","6");
		params.put("page", "0");
		// Integer.MAX_VALUE as the size asks for every root category in one page, so the tabs
		// cover the full list.
		params.put("size", Integer.MAX_VALUE + "");
		LogUtils.i(params.toString());
		OkHttpUtils
				.get()
				.url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i("供求分类" + e.toString());
					}

					@Override
					public void onResponse(String s, int id) {
						LogUtils.i("供求分类" + s);
						AllClassificationBean allClassificationBean = JSON.parseObject(s, AllClassificationBean.class);
						// Only a "000" code replaces the categories and builds the tabs; any other
						// code or a network error leaves the tabs unbuilt, and no list request is
						// made from this path.
						if ("000".equals(allClassificationBean.getCode())) {
							oneLevelClassificationList.clear();
							oneLevelClassificationList.addAll(allClassificationBean.getData().getContent());
							setTabSupplyDemand();
						}
					}
				});

	}

	private void setTabSupplyDemand() {
		//添加一个全部
		mTitleDatas = new ArrayList<>();
		mTitleDatas.add("全部");
		for (AllClassificationContentBean allClassificationContentBean : oneLevelClassificationList) {
			String categoryName = allClassificationContentBean.getCategoryName();
			mTitleDatas.add(categoryName);
		}

		//设置TabLayout的模式
		mTabSupplyDemand.setTabMode(TabLayout.MODE_SCROLLABLE);
		mTabList = new ArrayList<>();
		for (String title : mTitleDatas) {
			//设置tab
			mTabList.add(mTabSupplyDemand.newTab().setText(title));
		}
		for (TabLayout.Tab tab : mTabList) {
			mTabSupplyDemand.addTab(tab);
		}

		// The selection happens before the listener is attached, so it fires nothing; the explicit
		// setOneClassificationData(-1) call loads the unfiltered first page instead.
		mTabSupplyDemand.selectTab(mTabList.get(0));
		setOneClassificationData(-1);
		mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				String classificationName = tab.getText().toString();
				if ("全部".equals(classificationName)) {
					setOneClassificationData(-1);
					return;
				}
				// Maps a tab back to a category by its title: with titles ["全部", A, B], tapping B
				// gives index 2, so setOneClassificationData(1) picks the second category.
				int position = mTitleDatas.indexOf(classificationName);
				setOneClassificationData(position - 1);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * Sets the category filter and starts a first-page reload; i indexes
	 * oneLevelClassificationList, with -1 meaning no filter, and the size check keeps get from
	 * running on an empty list.
	 */
	private void setOneClassificationData(int i) {
		if (i == -1 || oneLevelClassificationList.size() <= 0) {
		    mClassifyID = "";
		} else {
		    mClassifyID = oneLevelClassificationList.get(i).getId();
		}
	    page = 0;
		refresh = true;
		loadData();
	}

	private void setSupplyRecyclerAdapter() {
		supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
		mRecyclerViewSupplyDemand.setAdapter(supplyDemandRecyclerAdapter);

		// A row click passes that row's ID as a string under "supplyId" to the detail screen.
		supplyDemandRecyclerAdapter.setOnItemClickListener((view, position) -> {
			Bundle bundle = new Bundle();
			bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
			UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
		});
	}
    @Override
	protected void initListener() {
		// Wraps the refresh layout so it can switch between the list and an empty view; tapping
		// the empty view retries through refresh().
		statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutSupplyDemand)
				.setOnStatusChildClickListener(new OnEmptyClick() {
					@Override
					public void onEmptyChildClick(View view) {
						refresh();
					}
				}).build();
		//列表刷新加载
		mSmartRefreshLayoutSupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Raises the page before loadData reads it: with page 2, page 3 is requested, and
				// a failed reply brings it back to 2.
				page++;
				keyWord = mEtSearch.getText().toString().trim();
				loadData();
				// The flag is read only in the reply callbacks, which use it to choose between
				// append and replace.
				LoadMore = true;
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refresh();
			}
		});

		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only an emptied box with a keyword still applied triggers a reload, so clearing
				// the field drops the title filter once; other edits request nothing until search
				// is tapped.
				if (s.length() == 0) {
					if (StringUtils.isNotEmpty(keyWord)) {
						keyWord = "";
						mSmartRefreshLayoutSupplyDemand.autoRefresh();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Resets to the first page with the current search text, reloads the banner and marks the
	 * reply as a replace. Pull-to-refresh and the empty-view tap call it directly, and each
	 * autoRefresh call reaches it through onRefresh.
	 */
	private void refresh() {
		page = 0;
		keyWord = mEtSearch.getText().toString().trim();
		loadData();
		BannerView adView = mView.findViewById(R.id.id_iv_advertisement);
		SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, adView, 5, 2);
		setAdvertisementViewUtil.loadAdvertisement("2", "" + Integer.MAX_VALUE);
		refresh = true;
	}

	/**
	 * 刷新数据
	 */
	private void loadData() {
		// Builds the list query from the shared state, so callers must set page, keyWord and the
		// mode flag first; the reply callback then reads those flags.
		Map<String, String> params = new HashMap<>();
		//分类id
		params.put("category", mClassifyID);
		params.put("title", keyWord);//供应(采购)标题
		params.put("size", "10");
		params.put("page", page+"");
		//需求类别
		params.put("supplyType", "2");
		params.put("status", "1");
		GetBuilder getBuilder = OkHttpUtils
				.get()
				.url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
				.params(params);
		// The bearer token header is added only when a token is stored; otherwise the request goes
		// out without it.
		if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
			getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
		}
		getBuilder.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i("供应列表" + e.toString());
						// A failed request clears both mode flags and ends either spinner, so the
						// next refresh or load more starts clean. A failed load more keeps its page
						// for the next try and keeps the loaded list.
						if (LoadMore) {
							page--;
						} else {
							statusLayoutManager.showEmptyLayout();
						}
						refresh = false;
						LoadMore = false;
						mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
						mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
					}

					@Override
					public void onResponse(String s, int id) {
						LogUtils.i("供应列表" + s);
						SupplyDemandListBean supplyDemandListBean = JSON.parseObject(s, SupplyDemandListBean.class);
						if (supplyDemandListBean.getCode().equals("000")) {
							List<SupplyDemandBean> list = supplyDemandListBean.getData().getContent();
							// The success layout is shown first; the refresh branch below switches
							// to the empty view when the first page has no rows.
							statusLayoutManager.showSuccessLayout();
							if (supplyDemandRecyclerAdapter == null) {
								setSupplyRecyclerAdapter();
							}
							if (refresh) {
								if (list == null || list.size() == 0) {
									statusLayoutManager.showEmptyLayout();
								}
								supplyDemandBeans.clear();
								if (list != null) {
									supplyDemandBeans.addAll(list);
								}
								supplyDemandRecyclerAdapter.notifyDataSetChanged();
							}
							if (LoadMore) {
								if (list != null) {
									supplyDemandBeans.addAll(list);
								}
								supplyDemandRecyclerAdapter.notifyDataSetChanged();
							}
							refresh = false;
							LoadMore = false;
							mSmartRefreshLayoutSupplyDemand.finishRefresh(true);
							mSmartRefreshLayoutSupplyDemand.finishLoadMore(true);

							// When the server marks this page as the last one, further load more
							// is turned off on the layout.
							if (supplyDemandListBean.getData().isLast()) {
								mSmartRefreshLayoutSupplyDemand.finishLoadMoreWithNoMoreData();
							}
						} else {
							// A non-"000" code is handled like a network error, except that the
							// empty view is not shown, so existing rows stay on screen.
							if (LoadMore) {
								page--;
							}
							refresh = false;
							LoadMore = false;
							mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
							mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
						}
					}
				});
	}

	@OnClick({R.id.id_tv_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.id_tv_search:
				// Ignores rapid repeat taps; empty search text shows a toast and sends no request.
				if (NoDoubleClickUtils.isDoubleClick()){
					return;
				}
				keyWord = mEtSearch.getText().toString().trim();
				if (TextUtils.isEmpty(keyWord)) {
					ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
					return;
				}
				if (TextUtils.isEmpty(keyWord)) {
					keyWord="";
				}
				// autoRefresh leads to onRefresh and refresh(), which reads the search box again
				// for the keyword.
				mSmartRefreshLayoutSupplyDemand.autoRefresh();
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_right_textview:
				//是否登录
				if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
					return;
				}
				//完善会员资料
				if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
					return;
				}
				//免费发布
				UiManager.startActivity(mActivity, SupplyReleaseActivity.class);
				break;
		}
	}
}
