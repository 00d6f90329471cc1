/*
 * Shows a paged list of videos inside a pull-to-refresh layout. init wires the refresh and
 * load-more gestures and the adapter. loadData fetches page 1 and hands the items to refreshData,
 * while loadMore fetches the stored next page and appends it. Both requests turn the response
 * payload back into JSON with Gson, parse it into a page of NewsItemVo and set page to the
 * server's current page plus one. Tapping an item opens its video detail, and the back button
 * finishes the activity.
 */
package com.telnodor.doujiang.app.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.home.adapter.VideoListAdapter;
import com.telnodor.doujiang.base.BaseLoadMoreAc;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.mylibrary.comm.OnRyClickListener;
import com.telnodor.doujiang.utils.ActivityJumpHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.PageVo;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import me.grantland.widget.AutofitTextView;

public class VideoActivity extends BaseLoadMoreAc<NewsItemVo> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_video;
    }

    /**
     * Next page for loadMore to request. It starts at 1, and after each successful response it
     * becomes the returned current page plus one; for example, a response for page 3 makes the
     * next load-more ask for page 4.
     */
    private int page = 1;
    /**
     * Opens the detail screen using the tapped item's id.
     */
    private OnRyClickListener<NewsItemVo> onRyClickListener = ((view, vo, position) -> ActivityJumpHelper.jumpVideoDetail(mActivity, vo.getId()));

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("视频");
        // Pull-to-refresh reruns loadData, which always starts again from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // adapter and mDatas come from the base class, so the adapter shows the same list that
        // refreshData and loadMoreData fill.
        adapter = new VideoListAdapter(mActivity, mDatas);
        adapter.setOnRyClickListener(onRyClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        NewsApiHelper.videoList(1, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse data) {
                // The payload is serialized and parsed again to get a typed page of items.
                PageVo<NewsItemVo> pageVo = AppUtils.fromJsonObject(new Gson().toJson(data.getData()), NewsItemVo.class);
                page = pageVo.getCurrentPage() + 1;
                // Each callback stops its spinner on both success and failure, so the layout never
                // stays stuck in the refreshing or loading state.
                refreshLayout.finishRefresh();
                refreshData(pageVo.getList(), true);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadMore() {
        NewsApiHelper.videoList(page, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse data) {
                PageVo<NewsItemVo> pageVo = AppUtils.fromJsonObject(new Gson().toJson(data.getData()), NewsItemVo.class);
                page = pageVo.getCurrentPage() + 1;
                refreshLayout.finishLoadMore();
                // Adds the returned items after the ones already shown.
                loadMoreData(pageVo.getList());
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only the back button is bound to this handler.
        switch (v.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
        }
    }
}
