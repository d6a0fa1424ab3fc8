/*
 * Shows the question-and-answer list: a horizontal category bar, a search box, a paged list with
 * pull-to-refresh and load-more, and a button that opens question posting. onCreateView binds the
 * views and wires every listener in initView. The first time the fragment is visible, initData
 * creates the presenter and requests the categories; getQaClassListSuccess then selects a default
 * and requests page 0, and getQaListSuccess fills the list. Every list request reads the shared
 * qaPageNum, currentType and currentKey, so category clicks, searches, refreshes and events set
 * these fields before asking for a page. Page 0 replaces the list and later pages append to it.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.CornerListAdapters;
import com.jason.spread.adapter.CornerQaAdapter;
import com.jason.spread.adapter.QaFNavAdapter;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.bean.CornerTypeBean;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.bean.QaClassBean;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.event.SendCommentEvent;
import com.jason.spread.mvp.presenter.CornerPre;
import com.jason.spread.mvp.presenter.impl.CornerPreImpl;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.corner.IssueQaActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.CornerImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("all")
public class QaFragment extends Fragment implements CornerListAdapters.CornerListClick, CornerImpl, TextView.OnEditorActionListener {

    @BindView(R.id.qa_f_search)
    EditText qaFSearch;
    @BindView(R.id.qa_f_nav_recycler)
    RecyclerView qaFNavRecycler;
    @BindView(R.id.qa_f_list_recycle)
    RecyclerView qaRecycle;
    @BindView(R.id.qa_swipe)
    SmartRefreshLayout qaSwipe;
    @BindView(R.id.vs_issue_btn)
    ImageView vsIssueBtn;
    private Unbinder unbinder;
    private QaFNavAdapter qaFNavAdapter;
    private CornerQaAdapter qaAdapter;

    /**
     * Category items backing QaFNavAdapter; the selected flag is stored on the items themselves.
     */
    private List<QaClassBean.DataBean> navList = new ArrayList<>();
    private List<QAListBean.DataBean.ResultListBean> qaList = new ArrayList<>();

    /**
     * Zero-based index of the last requested page; qaTotalPage limits load-more to pages 0 through
     * qaTotalPage - 1.
     */
    private int qaPageNum = 0;
    private int qaTotalPage = 0;
    /**
     * Set while a load-more request is pending so that failed can step qaPageNum back.
     */
    private boolean qaLoadingMore = false;
    private CornerPreImpl cornerPre;

    /**
     * Category code and search text sent with every list request; both stay empty until a category
     * or a search sets them.
     */
    private String currentType = "";
    private String currentKey = "";
    private boolean isFirst = true;

    public QaFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qa, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Listeners are wired before any data arrives; their handlers call cornerPre, which
        // initData creates on the first visible call.
        initView();
        return rootView;
    }

    /**
     * Runs initData only the first time the fragment becomes visible, so the categories are
     * requested once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                initData();
                isFirst = false;
            }
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qaFNavRecycler.setLayoutManager(manager);
        qaFNavAdapter = new QaFNavAdapter(R.layout.item_qa_f_nav, navList);
        qaFNavRecycler.setAdapter(qaFNavAdapter);
        qaFNavAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's selection before marking the clicked one, so exactly one
                // category shows as selected; the list then reloads from page 0 and keeps the
                // current search key.
                for (QaClassBean.DataBean data : navList) {
                    data.setSelect(false);
                }
                navList.get(position).setSelect(true);
                qaFNavAdapter.notifyDataSetChanged();
                currentType = navList.get(position).getDictCode();
                qaPageNum = 0;
                cornerPre.getQaList(qaPageNum, currentType, currentKey);
            }
        });

        qaFSearch.setOnEditorActionListener(this);

        qaAdapter = new CornerQaAdapter(qaList);
        qaRecycle.setAdapter(qaAdapter);
        qaAdapter.setQaClick(this);
        LinearLayoutManager qaManager = new LinearLayoutManager(getActivity());
        qaManager.setOrientation(LinearLayoutManager.VERTICAL);
        qaRecycle.setLayoutManager(qaManager);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundColor(Color.parseColor("#434467"));
        header.setDrawableSize(20);
        header.setAccentColor(Color.WHITE);
        qaSwipe.setRefreshHeader(header);
        qaSwipe.setPrimaryColors(Color.parseColor("#434467"));
        qaSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                qaPageNum = 0;
                cornerPre.getQaList(qaPageNum, currentType, currentKey);
            }
        });
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundColor(Color.parseColor("#434467"));
        footer.setDrawableSize(20);
        footer.setAccentColor(Color.WHITE);
        qaSwipe.setRefreshFooter(footer);
        qaSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with qaTotalPage 3 and qaPageNum 1, page 2 is requested; at qaPageNum 2
                // the check fails and the footer finishes after 1000 ms, marked successful with no
                // more data.
                if (qaPageNum < qaTotalPage - 1) {
                    qaPageNum++;
                    qaLoadingMore = true;
                    cornerPre.getQaList(qaPageNum, currentType, currentKey);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
        vsIssueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored access token equal to the empty string sends the user to LoginActivity
                // instead of IssueQaActivity.
                if ("".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), IssueQaActivity.class));
                }
            }
        });


    }

    private void initData() {
        // Creates a new presenter every time, replacing any presenter that an event or click
        // handler made earlier.
        cornerPre = new CornerPre(this);
        cornerPre.getQaClass();
    }

    @Override
    public void getCornerTypeSuccess(List<CornerTypeBean.DataBean> dataBeans) {

    }

    @Override
    public void getQaClassListSuccess(List<QaClassBean.DataBean> beanList) {
        // The categories are also stored in the static field DBUtil.QA_CLASS_LIST.
        DBUtil.QA_CLASS_LIST = beanList;
        navList.addAll(beanList);
        // With no categories, nothing is selected and no list is requested.
        if (navList.size() == 0) {
            return;
        }
        // The category at index 1 is the default, or index 0 when it is the only one.
        int first = Math.min(1, navList.size() - 1);
        // Three categories give first = min(1, 2) = 1; a single category gives min(1, 0) = 0.
        navList.get(first).setSelect(true);
        qaFNavAdapter.notifyDataSetChanged();
        currentType = beanList.get(first).getDictCode();
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
    }

    @Override
    public void getCornerListSuccess(CornerListBean.DataBean dataBean) {

    }

    @Override
    public void getCornerRankListSuccess(CornerRankListBean.DataBean dataBean) {

    }

    @Override
    public void getQaListSuccess(QAListBean.DataBean dataBean) {
        // Both finish calls run, so the indicator stops whichever gesture started the request.
        qaSwipe.finishRefresh();
        qaSwipe.finishLoadMore();
        qaLoadingMore = false;
        // The total page count from each reply limits the next load-more.
        qaTotalPage = dataBean.getTotalPage();
        // Page 0, as requested after a refresh, category change, search or event, clears the old
        // items before the new ones are added; any other page appends.
        if (qaPageNum == 0) {
            if (qaList.size() > 0)
                qaList.clear();
        }
        qaList.addAll(dataBean.getResultList());
        qaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCornerClick(int qaId, int type) {
        // The detail screen receives the question id and, under "typeId", the code of the
        // currently selected category.
        startActivity(new Intent(getActivity(), QaDetailActivity.class)
                .putExtra("qaId", qaId)
                .putExtra("typeId", currentType));
    }

    @Override
    public void onOperationClick(int cornerId, int userId, boolean self, String title, String images) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. The text is trimmed and stored even when
        // empty, so an empty search also clears the key used by later requests.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                currentKey = qaFSearch.getText().toString().trim();
                if (TextUtils.isEmpty(currentKey)) {
                    ToastUtils.show(getString(R.string.please_input_key_word));
                } else {
                    // requireNonNull throws if the fragment is no longer attached to an activity.
                    PhoneInfoUtil.hideKeyBoard(Objects.requireNonNull(getActivity()), qaFSearch);
                    qaPageNum = 0;
                    // The list is cleared at once, so the old results disappear before the reply
                    // arrives.
                    qaList.clear();
                    qaAdapter.notifyDataSetChanged();
                    cornerPre.getQaList(qaPageNum, currentType, currentKey);
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Reloads page 0 with the current category and key when this event arrives; the presenter is
     * created here if the event comes before initData.
     */
    @Subscribe
    public void onRefreshCornerEvent(ReFreshCornerEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
    }

    /**
     * A sent comment reloads page 0 in the same way.
     */
    @Subscribe
    public void onSendCommentEventEvent(SendCommentEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound and the EventBus subscription is removed when the fragment itself is
        // destroyed, not when only its view is.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPlayClick(String videoUrl) {
        Intent playVideo = new Intent(getActivity(), VideoPlayActivity.class);
        playVideo.putExtra("video_path", videoUrl);
        playVideo.putExtra("video_title", "");
        startActivity(playVideo);
    }

    @Override
    public void onCareClick(int userId, boolean isCared) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        // If the user is already followed, the click cancels the follow; either success callback
        // reloads page 0.
        if (isCared) {
            cornerPre.cancelCare(userId);
        } else {
            cornerPre.care(userId);
        }
    }

    @Override
    public void onStarClick(int corId, boolean isStar, String starType) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        // The reply arrives in admireSuccess, which reloads page 0.
        cornerPre.admire(corId, starType);
    }

    @Override
    public void careSuccess() {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
        // This fragment is itself subscribed to ReFreshCornerEvent, so the post also runs
        // onRefreshCornerEvent here and requests page 0 a second time, besides notifying other
        // subscribers.
        EventBus.getDefault().post(new ReFreshCornerEvent(0));
    }

    @Override
    public void cancelCareSuccess() {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
    }

    @Override
    public void admireSuccess() {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, currentType, currentKey);
    }

    @Override
    public void failed(String msg) {
        // Stops both indicators, whichever request failed.
        qaSwipe.finishRefresh();
        qaSwipe.finishLoadMore();
        // A failed load-more returns to the last page that loaded.
        if (qaLoadingMore && qaPageNum > 0) {
            // Example: a failed request for page 2 sets qaPageNum back to 1, so the next load-more
            // asks for page 2 again; a failed refresh at page 0 leaves it unchanged.
            qaPageNum--;
        }
        qaLoadingMore = false;
        ToastUtils.show(msg);
    }

}
