/*
 * Drives the app's home screen. initData loads, each with its own GET request, an ad banner, a
 * scrolling notice line, a two-column grid of recommended companies, and one list that mixes
 * supply and demand posts. Pull-to-refresh reruns loadData, which reloads everything except the
 * banner. Three pieces of state are shared between requests and click handlers: content backs the
 * banner indices, businessCardBeans is filled by two chained requests, and supplyDemandBeanList is
 * filled by two parallel requests. Every tap first asks the host MainActivity's showTipsDialog,
 * and a true result stops it; most taps then also pass a double-click check before opening an
 * activity or posting an EventBus string.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.MainActivity;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.businesscard.HomeCompanyAdapter;
import com.tellalin.motor.adapter.supply.HomeSupplyRecyclerAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.advertisement.AdvertisementListBean;
import com.tellalin.motor.entity.advertisement.NoticeBean;
import com.tellalin.motor.entity.advertisement.NoticeListBean;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;
import com.tellalin.motor.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.motor.ui.activity.businesscard.BusinessCardListActivity;
import com.tellalin.motor.ui.activity.businesscard.CompanyDetailsListActivity;
import com.tellalin.motor.ui.activity.businesscard.RecommendCompanyListActivity;
import com.tellalin.motor.ui.activity.circle.CircleActivity;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.industrydata.IndustryDataActivity;
import com.tellalin.motor.ui.activity.news.NewsActivity;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.ui.activity.video.VideoActivity;
import com.tellalin.motor.utlis.AdClickUitls;
import com.tellalin.motor.utlis.SharedPreferencesHelper;
import com.tellalin.motor.view.WrapContentGridLayoutManager;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment {
	@BindView(R.id.id_tv_express_news)
	TextView mTvExpressNews;
	@BindView(R.id.id_recycler_view_home_business_car)
	RecyclerView mRecyclerViewHomeBusinessCard;
	@BindView(R.id.id_recycler_view_supply)
	RecyclerView mRecyclerViewSupply;
	@BindView(R.id.id_smart_refresh_layout_home_page)
	SmartRefreshLayout mSmartRefreshLayoutHomePage;
	@BindView(R.id.id_banner_view_home_page)
	BannerView mBannerViewHomePage;
	@BindView(R.id.id_ll_home_business_car)
	LinearLayout mLlHomeBusinessCar;
	@BindView(R.id.id_ll_express_news)
	LinearLayout mLlExpressNews;
	@BindView(R.id.ll_video)
	LinearLayout llVideo;
	private HomeSupplyRecyclerAdapter supplyRecyclerAdapter;
	private HomeCompanyAdapter homeBusinessCardRecyclerAdapter;
	/**
	 * Ads from the last successful ad response. imageList is built in the same order, so banner
	 * index i maps to content.get(i) in openAdvertisement.
	 */
	private List<AdvertisementBean> content;
	/**
	 * Preference keys for the banner's "closed" flag and close time. They are assigned only when
	 * the ad-block switch is on, which is also the only case where the close button is visible.
	 */
	private String keyPosition;
	private String keyTime;
	/**
	 * Holds top manufacturers first, then the recommended companies appended after them, and is
	 * handed to the grid adapter through setList.
	 */
	private List<BusinessCardBean> businessCardBeans = new ArrayList<>();
	/**
	 * This same list instance is passed to the supply adapter, so in-place addAll followed by
	 * notifyDataSetChanged is enough to refresh the view; reassigning the field would detach it
	 * from the adapter.
	 */
	private List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
	ArrayList<String> imageList;

	@Override
	protected int initLayout() {
		return R.layout.fragment_layout_home_page;
	}

	@Override
	protected void initBundle() {

	}

	@Override
	protected void initView() {
		// The video entry is shown only when the remote config enables the video module.
		if(JGApplication.getConfigSystem().getData().isVideoModule()){
			llVideo.setVisibility(View.VISIBLE);
		}else {
			llVideo.setVisibility(View.GONE);
		}
		// Recommended companies are laid out in two columns.
		WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(mActivity, 2);
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerViewHomeBusinessCard.setLayoutManager(gridLayoutManager);
		WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerViewSupply.setLayoutManager(linearLayoutManager);

		// The banner's close button only exists when ad blocking is enabled in config.
		if(JGApplication.getConfigSystem().getData().getAdBlockSwitch()){
			mBannerViewHomePage.setCloseVisibility(View.VISIBLE);
		}else {
			mBannerViewHomePage.setCloseVisibility(View.GONE);
		}
		mBannerViewHomePage.setOnCloseClickListener(view -> {
			GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
			generalDialog.setContentTxt("是否关闭广告。");
			generalDialog.setYesTxt("确定");
			generalDialog.setCureTxt("取消");
			// On confirm, a hidden flag and the current time are stored under the two keys;
			// homePageAdvertisement reads them on the next load to keep the banner hidden for the
			// block period.
			generalDialog.setOnSureButtonClickListener(dialog -> {
				dialog.dismiss();
				SharedPreferencesHelper.saveBannerView(keyPosition, true);
				SharedPreferencesHelper.saveBannerViewTime(keyTime, System.currentTimeMillis());
				mBannerViewHomePage.setVisibility(View.GONE);
			});
			generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
			generalDialog.show();

		});
	}

	@Override
	protected void initData() {
		// Adapters are created before loadData so the network callbacks have an adapter to fill.
		homePageAdvertisement();
		setHomeBusinessCardRecyclerAdapter();
		setSupplyRecyclerAdapter();
		loadData();
	}

	/**
	 * Decides whether the banner stays hidden, then fetches ads. Example: blockDays is 0, so the
	 * limit is 3 days. If the banner was closed 2.5 days ago, 2.5 > 3 is false, so the banner is
	 * hidden and no request is made. If it was closed 4 days ago, the flag is cleared and the
	 * request goes ahead.
	 */
	private void homePageAdvertisement() {
		if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {
			keyPosition = "7Position";
			keyTime = "7Time";
			if (SharedPreferencesHelper.getBannerView(keyPosition)) {
				long time = SharedPreferencesHelper.getBannerViewTime(keyTime);
				// Milliseconds are converted to days as a float, so partial days count; 36 hours
				// gives 1.5.
				float elapsedDays = (System.currentTimeMillis() - time) / 1000f / 60f / 60f / 24f;
				int blockDays = JGApplication.getConfigSystem().getData().getAdBlockDays();
				// A configured value of 0 falls back to a three-day block.
				if ((elapsedDays > (blockDays == 0 ? 3 : blockDays))) {
					SharedPreferencesHelper.saveBannerView(keyPosition, false);
				} else {
					mBannerViewHomePage.setVisibility(View.GONE);
					return;
				}
			} else {
				mBannerViewHomePage.setVisibility(View.VISIBLE);
			}
		}

		// Asks for page 0 of up to 10 ads for position 7.
		Map<String, String> params = new HashMap<>();
		params.put("position", "7");
		params.put("size", "10");
		params.put("page", "0");
		GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/ad/getList"));
		getBuilder.params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtils.i("首页广告" + e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtils.i("首页广告" + response);
				AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
				// "000" is the success code; any other code or an empty list leaves the banner
				// untouched.
				if ("000".equals(advertisementListBean.getCode())) {
					content = advertisementListBean.getData().getContent();
					if (null != content && content.size() > 0) {
						setHomePageAdvertisement();
					}
				}
			}
		});
	}

	/**
	 * Collects only the picture URLs, in the same order as content, so click indices line up.
	 */
	private void setHomePageAdvertisement() {
		imageList = new ArrayList<>();
		for (AdvertisementBean advertisementBean : content) {
			imageList.add(advertisementBean.getPic());
		}
		setBannerAdapter(imageList);
	}

	/**
	 * Swaps in a fresh empty list; the grid receives its data later, when getCompanyList calls
	 * setList.
	 */
	private void setHomeBusinessCardRecyclerAdapter() {
		if (null != businessCardBeans) {
			businessCardBeans = new ArrayList<>();
		}
		//装入adapter
		homeBusinessCardRecyclerAdapter = new HomeCompanyAdapter();
		mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);
		// The tapped company's userId is read from the adapter's own data at that position and
		// passed to PopularCompanyActivity.
		homeBusinessCardRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
			// A true result from the host's tips dialog blocks navigation; the same guard opens
			// every tap handler in this fragment.
			if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
				return;
			}
			if (NoDoubleClickUtils.isDoubleClick()) {
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("userId", homeBusinessCardRecyclerAdapter.getData().get(position).getUserId());
			UiManager.startActivity(mActivity, PopularCompanyActivity.class, bundle);
		});
	}

	/**
	 * The adapter is built over supplyDemandBeanList itself, which both list requests append to.
	 */
	private void setSupplyRecyclerAdapter() {
		//装入adapter
		supplyRecyclerAdapter = new HomeSupplyRecyclerAdapter(mActivity, supplyDemandBeanList);
		mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
		supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
			if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
				return;
			}
			if (NoDoubleClickUtils.isDoubleClick()) {
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putString("supplyId", supplyDemandBeanList.get(position).getId() + "");
			// supplyType "2" (what getSupplyList requests) opens supply details; anything else,
			// including "4" from getDemandList, opens demand details.
			if ("2".equals(supplyDemandBeanList.get(position).getSupplyType())) {
				UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
			} else {
				UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
			}
		});
	}

	/**
	 * 配置广告
	 *
	 * @param imageList
	 */
	private void setBannerAdapter(ArrayList<String> imageList) {
		try {
			BannerAdapter bannerAdapter = new BannerAdapter(mActivity, 10, imageList.toArray());
			//设置切换速率（单位：毫秒）
			mBannerViewHomePage.setScrollDuration(3000);
			//配置适配器
			mBannerViewHomePage.setAdapter(bannerAdapter);
			mBannerViewHomePage.setOnItemClickListener((view, index) -> openAdvertisement(index));

			// Auto-scrolling starts only with two or more images; a single ad stays still.
			if (imageList.size() > 1) {
				//开始滚动
				mBannerViewHomePage.start();
			}
		} catch (Exception e) {
			// Any failure while setting up the banner is only printed, and the banner keeps its
			// previous state.
			e.printStackTrace();
		}

	}

	private void openAdvertisement(int index) {
		if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
			return;
		}
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		// The index comes from the banner click and relies on content and imageList sharing the
		// same order.
		AdvertisementBean advertisementBean = content.get(index);
		AdClickUitls.onAdClick(mActivity, advertisementBean);
	}

	@Override
	protected void initListener() {
		// Refresh reloads notices, companies and posts; load-more is turned off, so the only
		// gesture is pull-down.
		mSmartRefreshLayoutHomePage.setOnRefreshListener(refreshLayout -> loadData());
		mSmartRefreshLayoutHomePage.setEnableLoadMore(false);
	}

	/**
	 * The shared post list is cleared once, before both supply and demand requests start, so each
	 * refresh rebuilds it from the two responses. The order of the two groups in the list depends
	 * on which response arrives first.
	 */
	private void loadData() {
		setNoticeList();
		getBusinessCardList();
		supplyDemandBeanList.clear();
		getDemandList();
		getSupplyList();
	}

	/**
	 * 公告列表
	 */
	private void setNoticeList() {
		// Fetches the notices for position 7. All titles are joined with spaces into one line of
		// text.
		Map<String, String> params = new HashMap<>();
		params.put("annPosition", "7");
		GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/ann/getList"));
		getBuilder.params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtils.i("公告列表" + e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtils.i("公告列表" + response);
				NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
				if ("000".equals(noticeListBean.getCode())) {
					List<NoticeBean> notices = noticeListBean.getData().getContent();
					if (null != notices && notices.size() > 0) {
						StringBuilder title = new StringBuilder();
						mLlExpressNews.setVisibility(View.VISIBLE);
						for (NoticeBean notice : notices) {
							title.append(notice.getTitle()).append(" ");
						}
						mTvExpressNews.setText(title.toString());
						// Selecting the TextView is what lets marquee-style ellipsizing scroll, if
						// the layout uses it.
						mTvExpressNews.setSelected(true);
					} else {
						// An empty notice list still shows the bar, with a fixed welcome text; a
						// non-"000" code leaves the bar unchanged.
						mTvExpressNews.setText("欢迎使用电机圈");
						mLlExpressNews.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * First step of the company chain: clears the list and fetches top manufacturers. On a "000"
	 * response, even an empty one, it chains to getCompanyList, which appends the recommended
	 * companies after them. A different code hides the section and ends the chain. A network error
	 * ends the refresh as failed but still calls getCompanyList.
	 */
	private void getBusinessCardList() {
		businessCardBeans.clear();
		Map<String, String> params = new HashMap<>();
		GetBuilder getBuilder = OkHttpUtils.get();
		// The auth header is sent only when a token exists, so guests call these endpoints without
		// it.
		if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
			getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
		}
		getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getTopManufactor")).params(params).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i("推荐厂家" + e.toString());
						mSmartRefreshLayoutHomePage.finishRefresh(false);
						getCompanyList();
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.i("推荐厂家" + response);
						PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
						if ("000".equals(powerfulEnterpriseListBean.getCode())) {
							if (null != powerfulEnterpriseListBean.getData() && powerfulEnterpriseListBean.getData().size() != 0) {
								businessCardBeans.addAll(powerfulEnterpriseListBean.getData());
							}
							getCompanyList();
						} else {
							mLlHomeBusinessCar.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * Second step of the chain: the grid is updated and the section shown only when the
	 * recommended list is non-empty. An empty recommended list hides the section even if top
	 * manufacturers were collected.
	 */
	private void getCompanyList() {
		Map<String, String> params = new HashMap<>();
		GetBuilder getBuilder = OkHttpUtils.get();
		if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
			getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
		}
		getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getRecommendList")).params(params).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						LogUtils.i("推荐厂家" + e.toString());
						mSmartRefreshLayoutHomePage.finishRefresh(false);
						mLlHomeBusinessCar.setVisibility(View.GONE);
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.i("推荐厂家" + response);
						PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
						if ("000".equals(powerfulEnterpriseListBean.getCode())) {
							if (null != powerfulEnterpriseListBean.getData() && powerfulEnterpriseListBean.getData().size() != 0) {
								businessCardBeans.addAll(powerfulEnterpriseListBean.getData());
								homeBusinessCardRecyclerAdapter.setList(businessCardBeans);

								// This is the only place in the company chain where the refresh is
								// reported as successful.
								mSmartRefreshLayoutHomePage.finishRefresh(true);
								if (businessCardBeans.size() == 0) {
									mLlHomeBusinessCar.setVisibility(View.GONE);
								} else {
									mLlHomeBusinessCar.setVisibility(View.VISIBLE);
								}
							} else {
								mLlHomeBusinessCar.setVisibility(View.GONE);
							}
						}
					}
				});
	}


	/**
	 * Fetches supply posts (supplyType "2") into the shared list, running in parallel with
	 * getDemandList.
	 */
	private void getSupplyList() {
		Map<String, String> params = new HashMap<>();
		params.put("supplyType", "2");
		GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"));
		getBuilder.params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtils.i("供应列表" + e.toString());
				mSmartRefreshLayoutHomePage.finishRefresh(false);
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtils.i("供应列表" + response);

				SupplyDemandRecommendBean recommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
				List<SupplyDemandBean> data = recommendBean.getData();
				// Builds the adapter if a response arrives before setSupplyRecyclerAdapter has
				// run.
				if (null == supplyRecyclerAdapter) {
					setSupplyRecyclerAdapter();
				}
				if ("000".equals(recommendBean.getCode()) && null != data) {
					supplyDemandBeanList.addAll(data);
				}
				// The view is redrawn and the refresh marked successful for any response that
				// parses, even when the code is not "000".
				supplyRecyclerAdapter.notifyDataSetChanged();
				mSmartRefreshLayoutHomePage.finishRefresh(true);
			}
		});
	}


	/**
	 * Same flow as getSupplyList, but for demand posts (supplyType "4"). Its results join the same
	 * shared list.
	 */
	private void getDemandList() {
		Map<String, String> params = new HashMap<>();
		params.put("supplyType", "4");
		GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"));
		getBuilder.params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtils.i("求购列表" + e.toString());
				mSmartRefreshLayoutHomePage.finishRefresh(false);
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtils.i("求购列表" + response);

				SupplyDemandRecommendBean recommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
				List<SupplyDemandBean> data = recommendBean.getData();
				if (null == supplyRecyclerAdapter) {
					setSupplyRecyclerAdapter();
				}
				if ("000".equals(recommendBean.getCode()) && null != data) {
					supplyDemandBeanList.addAll(data);
				}
				supplyRecyclerAdapter.notifyDataSetChanged();
				mSmartRefreshLayoutHomePage.finishRefresh(true);
			}
		});
	}

	/**
	 * Handles every entry tile. Only tv_more_company_home adds the double-click guard after the
	 * tips-dialog check. The four category tiles differ only in the manufacturerClassificationId
	 * they pass, "1" to "4". The buy and sell entries post plain strings for any EventBus String
	 * subscriber instead of opening a screen.
	 */
	@OnClick({R.id.llZhiLiu, R.id.llSanWei, R.id.llDanXiang, R.id.llJianSu, R.id.ll_video, R.id.iv_company_list_home,
			R.id.iv_industry_data_home, R.id.ll_news_home, R.id.tv_more_company_home, R.id.iv_circle_home,R.id.ll_sell_home,
			R.id.ll_buy_home,R.id.tv_more_supply_home})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_more_company_home:
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				if (NoDoubleClickUtils.isDoubleClick()) {
					return;
				}
				startActivity(new Intent(mActivity, RecommendCompanyListActivity.class));
				break;
			case R.id.iv_circle_home:
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				startActivity(new Intent(mActivity, BusinessCardListActivity.class));
				break;
			case R.id.ll_video:
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, VideoActivity.class);
				break;
			case R.id.iv_company_list_home://圈子
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, CircleActivity.class);
				break;
			case R.id.iv_industry_data_home://行业数据
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, IndustryDataActivity.class);
				break;
			case R.id.ll_news_home://新闻
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, NewsActivity.class);
				break;
			case R.id.llZhiLiu:
				// The bundle is built before the guard; if the guard returns, it is simply
				// dropped.
				Bundle bundle3 = new Bundle();
				bundle3.putSerializable("manufacturerClassificationId", "3");
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, CompanyDetailsListActivity.class, bundle3);
				break;
			case R.id.llSanWei:
				Bundle bundle1 = new Bundle();
				bundle1.putSerializable("manufacturerClassificationId", "1");
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, CompanyDetailsListActivity.class, bundle1);

				break;
			case R.id.llDanXiang:
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("manufacturerClassificationId", "2");
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, CompanyDetailsListActivity.class, bundle2);

				break;
			case R.id.llJianSu:
				Bundle bundle4 = new Bundle();
				bundle4.putSerializable("manufacturerClassificationId", "4");
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				UiManager.startActivity(mActivity, CompanyDetailsListActivity.class, bundle4);

				break;
			case R.id.ll_buy_home:
			// Both the buy tile and the "more supply" link post the same buy event.
			case R.id.tv_more_supply_home:
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				EventBus.getDefault().post("TYPE_CURRENT_BUY");
				break;
			case R.id.ll_sell_home:
				if (((MainActivity) getLifecycleActivity()).showTipsDialog()) {
					return;
				}
				EventBus.getDefault().post("TYPE_CURRENT_SELL");
				break;
		}
	}
}
