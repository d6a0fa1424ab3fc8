/*
 * Shows a designer's profile screen. When the intent carries a userID, initData sends five
 * requests through presenters: profile, counters, the first page of works, live status and follow
 * status. Each presenter answers through one of the callback methods implemented here. Works load
 * in pages of 10 into a two-column grid; refresh and load-more move worksPageNum, which
 * getDesignerWorksSuccess and failed read to clear the list or step back a page. The profile
 * callback stores the share fields and shopId used by the buttons, and the live-status callback
 * stores roomData, which getPerMissionSuccess reads when opening the player.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.DesignerWorksAdapter;
import com.jason.spread.bean.DesignerBusInfoBean;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.bean.DesignerWorksBean;
import com.jason.spread.custom.MyFrameLayout;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.mvp.presenter.CarePre;
import com.jason.spread.mvp.presenter.DesignerBusInfoPre;
import com.jason.spread.mvp.presenter.DesignerInfoPre;
import com.jason.spread.mvp.presenter.DesignerLiveStatusPre;
import com.jason.spread.mvp.presenter.DesignerWorksPre;
import com.jason.spread.mvp.presenter.OpenLivePre;
import com.jason.spread.mvp.presenter.impl.CarePreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerBusInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerLiveStatusPreImpl;
import com.jason.spread.mvp.presenter.impl.DesignerWorksPreImpl;
import com.jason.spread.mvp.presenter.impl.OpenLivePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.store.OtherStoreHomeActivity;
import com.jason.spread.mvp.view.impl.CareImpl;
import com.jason.spread.mvp.view.impl.DesignerBusInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;
import com.jason.spread.mvp.view.impl.DesignerLiveStatusImpl;
import com.jason.spread.mvp.view.impl.DesignerWorksImpl;
import com.jason.spread.mvp.view.impl.OpenLiveImpl;
import com.jason.spread.utils.other.CommonDesignerInfo;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.live.LivePlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback view for all six presenters and as the click listener for items in the
 * works grid.
 */
public class DesignerActivity extends BaseActivity implements DesignerWorksImpl, DesignerInfoImpl
		, DesignerBusInfoImpl, DesignerLiveStatusImpl, DesignerWorksAdapter.OnDesignerWorkClick
		, OpenLiveImpl, CareImpl {
	@BindView(R.id.da_trans_ll)
	LinearLayout daTransLl;
	@BindView(R.id.da_studio_num)
	TextView daStudioNum;
	@BindView(R.id.da_live_num)
	TextView daLiveNum;
	@BindView(R.id.da_works_num)
	TextView daWorksNum;
	@BindView(R.id.root_designer)
	MyFrameLayout rootDesigher;
	@BindView(R.id.da_trans_image)
	ImageView arrowIv;
	@BindView(R.id.recycler_work)
	RecyclerView recyclerWork;
	@BindView(R.id.watch_live_work)
	ImageView watchLiveWork;
	@BindView(R.id.work_product_ll)
	LinearLayout workProductLL;
	@BindView(R.id.work_live_ll)
	LinearLayout workLiveLL;
	@BindView(R.id.work_designer_care)
	ImageView workDesignerCare;
	@BindView(R.id.da_goods_num)
	TextView daGoodsNum;
	@BindView(R.id.qa_swipe)
	SmartRefreshLayout qaSwipe;
	/**
	 * Each presenter is built with this activity as its view, so its results come back through the
	 * matching success method or failed.
	 */
	private DesignerInfoPreImpl designerInfoPre = new DesignerInfoPre(this);
	private DesignerBusInfoPreImpl designerBusInfoPre = new DesignerBusInfoPre(this);
	private DesignerWorksPreImpl designerWorksPre = new DesignerWorksPre(this);
	private DesignerLiveStatusPreImpl liveStatusPre = new DesignerLiveStatusPre(this);
	private OpenLivePreImpl openLivePre = new OpenLivePre(this);
	private CarePreImpl carePre = new CarePre(this);

	/**
	 * Stays -1 when the intent has no userID extra; initData then sends no requests.
	 */
	private int userID;
	/**
	 * A value of -1 from the profile makes the store button show a toast instead of opening the
	 * store.
	 */
	private int shopId;
	/**
	 * Toggled by the da_trans_ll click; true shows the top and bottom lines and the up arrow.
	 */
	private boolean isShowMore = false;
	/**
	 * Set only when the live status reports roomStatus 1, at the same moment roomData is stored,
	 * so the watch button asks for permission only when roomData is present.
	 */
	private boolean isCanLive = false;
	/**
	 * Cleared by an empty works page and restored by pull-to-refresh; while false, load-more sends
	 * no request.
	 */
	private boolean haveMore = true;
	/**
	 * Decides whether a click on the care icon follows or unfollows; it is false until the first
	 * status answer arrives.
	 */
	private boolean careStatus;

	private CommonDesignerInfo commonDesignerInfo;
	private DesignerWorksAdapter worksAdapter;
	/**
	 * Collects every page loaded so far; the adapter is handed this same list after each non-empty
	 * page.
	 */
	private List<DesignerWorksBean.DataBean.ProductListBean> list = new ArrayList<>();
	/**
	 * Zero-based page index; 0 means the next works result replaces the list instead of adding to
	 * it.
	 */
	private int worksPageNum;
	private JSONObject roomData;

	private String shareTitle;
	private String shareImg;
	private String shareDesc;


	@Override
	protected void initView() {
		new CommonTitleUtil(rootDesigher).setTitle(this, getString(R.string.title_designer), true);
		// The lines start hidden to match the collapsed state, in which isShowMore is false.
		commonDesignerInfo = new CommonDesignerInfo(this, rootDesigher);
		commonDesignerInfo.isTopLineShow(false);
		commonDesignerInfo.isBottomLineShow(false);
		commonDesignerInfo.cdBtnClick(new CommonDesignerInfo.CdBtnClickInterface() {
			@Override
			public void btnClick(View view) {
				// The id is passed as a string, and the share fields are whatever the last profile
				// result set, or null before it arrives.
				startActivity(new Intent(DesignerActivity.this, ShareActivity.class)
						.putExtra("id", userID + "")
						.putExtra("source", 0)
						.putExtra("shareTitle", shareTitle)
						.putExtra("shareDesc",shareDesc)
						.putExtra("shareImg",shareImg));
			}

			@Override
			public void onGoStoreClick(View view) {
				if (shopId==-1){
					ToastUtils.show("这个设计师还没有开店哦～");
					return;
				}
				startActivity(new Intent(DesignerActivity.this,
						OtherStoreHomeActivity.class)
						.putExtra("sId",shopId));
			}
		});

		// The arrow starts as the animated image for the collapsed state, and onClick loads it
		// again when collapsing.
		GlideUtil.loadGif(arrowIv);
		// Two columns laid out vertically, with each item keeping its own height.
		StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerWork.setLayoutManager(mStaggeredGridLayoutManager);
		recyclerWork.setNestedScrollingEnabled(false);
		worksAdapter = new DesignerWorksAdapter();
		worksAdapter.setOnDesignerWorkClick(this);
		recyclerWork.setAdapter(worksAdapter);
		qaSwipe.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting the page to 0 makes getDesignerWorksSuccess clear the old items, and
				// resetting haveMore lets load-more run again after an earlier empty page.
				worksPageNum = 0;
				haveMore = true;
				HashMap<String, String> params = new HashMap<>();
				params.put("userId", String.valueOf(userID));
				params.put("pageNum", String.valueOf(worksPageNum));
				params.put("pageSize", "10");
				designerWorksPre.getDesignerWorks(params);
			}
		});
		qaSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Once an empty page has arrived, haveMore stays false until the next refresh. Further pulls then send no
				// request and show the no-more-data footer after 1000 ms.
				if (haveMore) {
					// The counter moves before the request, so failed steps it back if this load
					// fails.
					worksPageNum++;
					HashMap<String, String> params = new HashMap<>();
					params.put("userId", String.valueOf(userID));
					params.put("pageNum", String.valueOf(worksPageNum));
					params.put("pageSize", "10");
					designerWorksPre.getDesignerWorks(params);
				} else {
					refreshlayout.finishLoadMore(1000, true, true);
				}

			}
		});
	}

	@Override
	protected void initData() {
		userID = getIntent().getIntExtra("userID", -1);
		if (userID != -1) {
			HashMap<String, String> params = new HashMap<>();
			params.put("id", String.valueOf(userID));
			designerInfoPre.getDesignerInfo(params);
			worksPageNum = 0;
			// The same map goes to both calls: it holds only userId when sent for the counters,
			// and pageNum and pageSize are added before it is sent for the works.
			HashMap<String, String> busParam = new HashMap<>();
			busParam.put("userId", String.valueOf(userID));
			designerBusInfoPre.designerBusInfo(busParam);
			busParam.put("pageNum", String.valueOf(worksPageNum));
			busParam.put("pageSize", "10");
			designerWorksPre.getDesignerWorks(busParam);
			liveStatusPre.getDesignerLiveStatus(String.valueOf(userID));
			carePre.isCare(userID);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_designer;
	}

	//获取设计师信息成功
	@Override
	public void getDesignerInfoSuccess(DesignerInfoBean.DataBean data) {
		// The share fields and shopId are kept for the share and store buttons built in initView.
		commonDesignerInfo.setData(data);
		shareImg=data.getHeadUrl();
		shareTitle=data.getName();
		shareDesc=data.getSelfIntroduction();
		shopId = data.getShopId();
	}

	@Override
	public void designerBusInfoSuccess(DesignerBusInfoBean.DataBean data) {
		// The counters fill four text views: browse count into the studio number, works count into
		// the live number, design model count into the works number and product count into the
		// goods number.
		daStudioNum.setText(String.valueOf(data.getBrowseCount()));
		daLiveNum.setText(String.valueOf(data.getWorksCount()));
		daWorksNum.setText(String.valueOf(data.getDesignModelCount()));
		daGoodsNum.setText(String.valueOf(data.getProductCount()));
	}

	@Override
	public void getDesignerWorksSuccess(DesignerWorksBean.DataBean data) {
		// Both finish calls run whatever triggered the load, because this one callback serves the
		// first load, refresh and load-more.
		qaSwipe.finishRefresh();
		qaSwipe.finishLoadMore();
		if (worksPageNum == 0) {
			list.clear();
		}
		// An empty page stops paging and leaves the adapter unchanged; for example, pages 0 and 1
		// of 10 items followed by an empty page 2 leave 20 items and haveMore false.
		if (data.getProductList().size() == 0) {
			haveMore = false;
			return;
		}
		list.addAll(data.getProductList());
		worksAdapter.setProductListBeans(list);
		// A full refresh of the grid, since items can be appended or the whole list replaced.
		worksAdapter.notifyDataSetChanged();
	}

	@Override
	public void goWorkDetails(int miniId) {
		Intent intent = new Intent(this, DesignerWorkDetailsActivity.class);
		intent.putExtra("miniShopStockId", miniId);
		intent.putExtra("userId", userID);
		startActivity(intent);
	}

	@Override
	public void getDesignerLiveStatusSuccess(JSONObject jsonObject) {
		try {
			// When roomStatus is missing, getInt throws, the exception is only printed, and the
			// live entry keeps its current visibility.
			if (jsonObject.getInt("roomStatus") == 1) {
				workLiveLL.setVisibility(View.VISIBLE);
				isCanLive = true;
				roomData = jsonObject;
			} else {
				workLiveLL.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openLiveSuccess() {

	}

	@Override
	public void closeLiveSuccess() {

	}

	@Override
	public void getPerMissionSuccess(String... message) {
		try {
			// The permission result passes the sign first and the user id second, and the room
			// fields come from the roomData saved by the live-status callback.
			Intent intent = new Intent(this, LivePlayActivity.class);
			intent.putExtra("user_id", message[1]);
			intent.putExtra("sign", message[0]);
			intent.putExtra("room_id", roomData.getString("roomId"));
			intent.putExtra("owner_url", roomData.getString("ownerUrl"));
			intent.putExtra("owner_name", roomData.getString("ownerName"));
			intent.putExtra("owner_fav", roomData.getBoolean("isFav"));
			startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@OnClick({R.id.da_trans_ll, R.id.watch_live_work, R.id.work_designer_care})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.da_trans_ll:
				commonDesignerInfo.transShowMsg();
				// The message is toggled first, then the new flag drives the lines and the arrow
				// image.
				isShowMore = !isShowMore;
				commonDesignerInfo.isTopLineShow(isShowMore);
				commonDesignerInfo.isBottomLineShow(isShowMore);
				if (isShowMore) {
					arrowIv.setImageResource(R.drawable.icon_up);
				} else {
					GlideUtil.loadGif(arrowIv);
				}
				break;
			case R.id.watch_live_work:
				// Clicks do nothing until a live status with roomStatus 1 has arrived.
				if (isCanLive) {
					openLivePre.getLivePerMission();
				}
				break;
			case R.id.work_designer_care:
				// The icon does not change here; careSuccess and cancelCareSuccess ask for the
				// status again, and getCareStatusSuccess then updates careStatus and the icon.
				if (careStatus) {
					carePre.cancelCare(userID);
				} else {
					carePre.care(userID);
				}
				break;
		}
	}

	@Override
	public void careSuccess() {
		ToastUtils.show("关注成功");
		carePre.isCare(userID);
	}

	@Override
	public void cancelCareSuccess() {
		ToastUtils.show("取消关注");
		carePre.isCare(userID);
	}

	@Override
	public void failed(String message) {
		// A failed load-more steps the page counter back so the same page is requested again.
		if (qaSwipe.isLoading() && worksPageNum > 0) {
			worksPageNum--;
		}
		// Both indicators are finished because this callback is shared by every presenter, not
		// only the works request.
		qaSwipe.finishRefresh();
		qaSwipe.finishLoadMore();
		ToastUtils.show(message);

	}

	@Override
	public void getCareStatusSuccess(boolean status) {
		careStatus = status;
		workDesignerCare.setImageResource(careStatus ? R.drawable.icon_des_care_cancle
				: R.drawable.icon_des_care);
		// An event carrying -1 is posted to the default bus after every status result, including
		// the one sent on first load.
		EventBus.getDefault().post(new ReFreshCornerEvent(-1));

	}

	@Override
	protected void onDestroy() {
		// Adds nothing to the base class teardown.
		super.onDestroy();
	}
}
