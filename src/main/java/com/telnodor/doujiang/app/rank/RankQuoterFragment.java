/*
 * Shows the quarterly ranking list, 20 items per request. Pull-to-refresh reloads page 1 and
 * load-more appends the next page using a shared counter. Tapping an item opens the detail screen.
 * Tapping vote sends a signed-out user to login, or else opens one of two dialogs. The vote dialog
 * can start a scanner whose result returns via onActivityResult.
 */
package com.telnodor.doujiang.app.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telnodor.doujiang.MyApp;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.detail.StarDetailActivity;
import com.telnodor.doujiang.app.rank.adapter.RankListAdapter;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.base.BaseLoadMoreFragment;
import com.telnodor.doujiang.dialog.VoteDialog;
import com.telnodor.doujiang.dialog.VotesEnoughDialog;
import com.telnodor.doujiang.eventbus.EventEnum;
import com.telnodor.doujiang.eventbus.MessageEvent;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.RankApiHelper;
import com.telnodor.doujiang.mylibrary.comm.OnRyClickListener;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.PageVo;
import com.telnodor.doujiang.vo.rank.RankItemVo;
import com.xys.libzxing.zxing.activity.CaptureActivity;

public class RankQuoterFragment extends BaseLoadMoreFragment<RankItemVo> {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Next page for loadMore. It starts at 2 since loadData always asks for page 1. Example: after
     * a refresh it is 2, a successful load-more requests page 2 and moves it to 3, and a failure
     * leaves it at 2 so that page is tried again.
     */
    private int page = 2;
    private VoteDialog voteDialog;
    private VotesEnoughDialog enoughDialog;

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only refresh_rank events reload page 1; other types are left to the base handler.
        if(event.getType() == EventEnum.refresh_rank.getType()){
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches page 1 again whenever this tab becomes visible.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    protected void loadMore() {
        RankApiHelper.quarter(page, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                page = page + 1;
                PageVo vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), RankItemVo.class);
                // The load-more indicator is finished on success and on failure alike, or it would
                // keep spinning.
                refreshLayout.finishLoadMore();
                loadMoreData(vo.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> loadMore());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter is kept in the base class's adapter field and wraps its mDatas list.
        adapter = new RankListAdapter(mActivity, mDatas);
        adapter.setOnRyClickListener(onRyClickListener);
        ((RankListAdapter) adapter).setVoteClickListener(voteClickListener);

        recyclerView.setAdapter(adapter);

        // Request code 10003 is specific to this fragment. The week and month fragments use other
        // codes, so a scan result reaches only the fragment that started it.
        voteDialog = new VoteDialog(mActivity, v -> startActivityForResult(new Intent(mActivity, CaptureActivity.class), 10003));
        enoughDialog = new VotesEnoughDialog(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing happens for other codes, non-OK results or missing extras; an empty scanned
        // string only shows a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String code = bundle.getString("result");
                if (TextUtils.isEmpty(code)) {
                    MyApp.Toast("系列号为空，请重新输入");
                    return;
                }
                voteDialog.vote(2, code);
            }
        }
    }

    /**
     * Voting needs a signed-in user; otherwise the login screen opens instead.
     */
    private OnRyClickListener<RankItemVo> voteClickListener = (view, vo, position) -> {
        if (AppUtils.isSign()) {
            vote(vo);
        } else {
            jump(LoginActivity.class);
        }
    };

    /**
     * The detail screen receives the item's actor id under the key "id".
     */
    private OnRyClickListener<RankItemVo> onRyClickListener = (view, vo, position) -> {
        Bundle bundle = new Bundle();
        bundle.putLong("id", vo.getActorId());
        jump(StarDetailActivity.class, bundle);
    };

    private void vote(RankItemVo vo) {
        // vote_num defaults to 0 when unset. At 0 or below, the vote dialog is shown only if not
        // already open, so taps do not stack it. A positive value shows the other dialog.
        if (PreUtils.getInt("vote_num", 0) <= 0) {
            if (!voteDialog.isShow()) {
                voteDialog.show(vo.getActorId());
            }
        } else {
            enoughDialog.show(vo.getActorId());
        }
    }

    @Override
    public void loadData() {
        RankApiHelper.quarter(1, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                // Restarts paging so the next load-more fetches page 2.
                page = 2;
                PageVo vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), RankItemVo.class);
                refreshLayout.finishRefresh();
                refreshData(vo.getList(), true);

                // The empty view reflects only the first page's result.
                if (vo.getList().size() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // Failure still ends the refresh indicator, and the existing list and page counter
                // stay unchanged.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_rank_content;
    }
}
