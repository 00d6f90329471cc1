/*
 * Shows a vertical, paged list of music items loaded from NewsApiHelper.musicList, 20 items per
 * request, with pull-to-refresh and load-more. init connects the refresh gesture to loadData,
 * which always asks for page 1 and replaces the list. It connects the load-more gesture to
 * loadMore, which asks for the page held in the page field. Both success paths set page from the
 * server's reported current page. The list and adapter fields come from BaseLoadMoreAc, and
 * tapping an item opens the music detail screen for that item's id.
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
import com.telnodor.doujiang.app.home.adapter.MusicListAdapter;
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

public class MusicActivity extends BaseLoadMoreAc<NewsItemVo> {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.action_title)
    AutofitTextView actionTitle;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Item taps pass only the item's id to the detail screen; position and view are ignored.
     */
    private OnRyClickListener<NewsItemVo> onRyClickListener = (view, vo, position) -> ActivityJumpHelper.jumpMusicDetail(mActivity, vo.getId());

    @Override
    public int getLayoutRes() {
        return R.layout.activity_music;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("音乐");
        // Refresh and load-more are driven only by the user's gestures on this layout; the lambda
        // parameter shadows the field of the same name.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is given the base class's mDatas list rather than a copy made here.
        adapter = new MusicListAdapter(mActivity, mDatas);
        adapter.setOnRyClickListener(onRyClickListener);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only img_back is routed here, so any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;

        }
    }

    /**
     * Next page number for loadMore; starts at 1 and after each successful response becomes
     * currentPage + 1, e.g. a reply reporting currentPage 3 makes the next load-more ask for page
     * 4.
     */
    private int page = 1;
    @Override
    public void loadData() {
        // The page field is ignored here and page 1 is hard-coded, so a refresh always restarts
        // paging from the top.
        NewsApiHelper.musicList(1, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                // The response data is turned back into JSON text with Gson and then parsed by
                // AppUtils.fromJsonObject into a PageVo whose items are NewsItemVo.
                PageVo<NewsItemVo> vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), NewsItemVo.class);
                page = vo.getCurrentPage() + 1;
                // The refresh indicator is stopped on both success and failure, so a failed
                // request does not leave it spinning.
                refreshLayout.finishRefresh();
                refreshData(vo.getList(), true);
            }

            @Override
            public void onFail(int code, String msg) {
                // Keeps MyCallBack's default failure handling; page is not changed, so the next
                // load-more asks for the same page again.
                super.onFail(code, msg);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadMore() {
        // Uses the page value left by the last successful load.
        NewsApiHelper.musicList(page, 20, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                PageVo<NewsItemVo> vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), NewsItemVo.class);
                page = vo.getCurrentPage() + 1;
                // Stops the load-more indicator before the new items are handed to the base class.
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
}
