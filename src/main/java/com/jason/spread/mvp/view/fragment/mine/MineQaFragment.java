/*
 * Shows the signed-in user's own Q&A records in a paged list with pull-to-refresh and load-more.
 * onCreateView binds the views, registers with EventBus and hands qaList to the adapter. The first
 * time the fragment becomes visible, initData creates the presenter and requests page 0. The
 * presenter answers through getQaListSuccess, admireSuccess or failed, which update the page
 * counters and qaList in place. Publishing, deleting, commenting and user-info events all reset to
 * page 0 and reload, and onDestroy unbinds the views and unregisters from EventBus.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.jason.spread.adapter.MineQaAdapters;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.event.DeleteQaEvent;
import com.jason.spread.event.DeleteQaForTakeEvent;
import com.jason.spread.event.IssueQaEvent;
import com.jason.spread.event.SendCommentEvent;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.MinePre;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.activity.corner.QaDetailActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailForTakeActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.MineImpl;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineQaFragment extends Fragment implements MineImpl {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_qa_recycle)
    RecyclerView mineQaRecycle;
    @BindView(R.id.mine_qa_swipe)
    SmartRefreshLayout swipe;
    /**
     * Created lazily by initData or by any event handler. The refresh, load-more and star
     * callbacks call it without a null check, so they depend on one of those paths having run
     * first.
     */
    private MinePreImpl minePre;

    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<MineQaBean.DataBean.ResultListBean> qaList = new ArrayList<>();
    /**
     * Zero-based index of the last page requested. It goes back to 0 on every full reload and
     * moves up one on each load-more.
     */
    private int qaPageNum = 0;
    /**
     * Page count from the most recent response; load-more compares against it.
     */
    private int qaTotalPage = 0;

    private boolean isFirst = true;

    private MineQaAdapters mineQaAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_qa, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    /**
     * Only the first visible call loads data. Later visibility changes do not reload; pulls and
     * events do.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
                initData();
            }
        }
    }

    private void initView() {
        // 问答记录
        LinearLayoutManager qaLayoutManger = new LinearLayoutManager(getActivity());
        qaLayoutManger.setOrientation(RecyclerView.VERTICAL);
        mineQaRecycle.setLayoutManager(qaLayoutManger);
        mineQaAdapter = new MineQaAdapters(qaList);
        mineQaRecycle.setAdapter(mineQaAdapter);

        mineQaAdapter.setQaClick(new MineQaAdapters.MineQaClick() {
            @Override
            public void onPlayClick(String path) {
                startActivity(new Intent(getActivity(), VideoPlayActivity.class).putExtra("video_path", path));
            }

            @Override
            public void onStarClick(int qaId, boolean isCheck, String path) {
                // On success the presenter calls admireSuccess, which reloads the list from page
                // 0.
                minePre.admire(qaId, "问答");
            }
        });
        mineQaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can index qaList directly because the adapter wraps the same list.
                int id = qaList.get(position).getId();
                // A nonzero parentId opens the detail screen with the id as a String plus an
                // isMine flag. Otherwise QaDetailActivity gets the int id and the qaType as a
                // String.
                if (qaList.get(position).getParentId() != 0) {
                    startActivity(new Intent(getActivity(), QaDetailForTakeActivity.class).putExtra("aId", "" + id).putExtra("isMine", true));
                } else {
                    startActivity(new Intent(getActivity(), QaDetailActivity.class).putExtra("qaId", id).putExtra("typeId", String.valueOf(qaList.get(position).getQaType())));
                }
            }
        });

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes getQaListSuccess clear the list before adding, so the old
                // pages are replaced.
                qaPageNum = 0;
                minePre.getQaList(qaPageNum);

            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With qaTotalPage 3 the pages are 0 to 2. At qaPageNum 2 the check 2 < 2 fails,
                // so loading ends after 1000 ms and is marked as having no more data.
                if (qaPageNum < qaTotalPage - 1) {
                    qaPageNum++;
                    minePre.getQaList(qaPageNum);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

    }

    private void initData() {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        minePre.getQaList(qaPageNum);
    }

    @Override
    public void getQaListSuccess(MineQaBean.DataBean data) {
        // The same callback serves both refresh and load-more, so both indicators are finished.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        qaTotalPage = data.getTotalPage();
        // Page 0 replaces the contents and any other page is appended. A refresh that returns 5
        // items leaves exactly those 5, and page 1 then adds its items after them.
        if (qaPageNum == 0) {
            if (qaList.size() > 0) {
                qaList.clear();
            }
        }
        qaList.addAll(data.getResultList());
        mineQaAdapter.notifyDataSetChanged();
    }




    @Override
    public void admireSuccess() {
        // Reloading from the first page replaces any appended pages with fresh data.
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }



    /**
     * Each event handler creates the presenter if needed, because an event can arrive before the
     * fragment was ever visible. It then reloads from page 0.
     */
    @Subscribe
    public void onIssueQaEvent(IssueQaEvent event) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }

    @Subscribe
    public void onDeleteQaEvent(DeleteQaEvent event) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }

    @Subscribe
    public void onDeleteEvent(DeleteQaForTakeEvent event) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }

    @Subscribe
    public void onSendCommentEvent(SendCommentEvent event) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }

    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent event) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        qaPageNum = 0;
        minePre.getQaList(qaPageNum);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back so the same page is requested again next time.
        if (swipe.isLoading() && qaPageNum > 0) {
            qaPageNum--;
        }
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }




    /**
     * The views are unbound here and not in onDestroyView. The binding's unbind throws if it is
     * called twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * These MineImpl callbacks have no effect in this fragment.
     */
    @Override
    public void getCornerListSuccess(CornerListBean.DataBean data) {

    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean data) {

    }



    @Override
    public void getCollectListSuccess(CollectBean.DataBean data) {

    }

    @Override
    public void getCareSuccess(MineCareBean.DataBean data) {

    }

}
