/*
 * Shows artists in a four-column grid loaded from StarApiHelper.list, 50 per request, with
 * zero-based paging. loadData asks for page 0 and replaces the list, and loadMore asks for the
 * page held in page. Each successful reply sets page to the reported current page plus one. No
 * refresh layout is bound and this class never calls loadData or loadMore itself. Failures get
 * only MyCallBack's default handling. Tapping an artist opens the artist detail screen for its id.
 */
package com.telnodor.doujiang.app.home.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.home.adapter.StarListAdapter;
import com.telnodor.doujiang.base.BaseLoadMoreAc;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.StarApiHelper;
import com.telnodor.doujiang.mylibrary.comm.OnRyClickListener;
import com.telnodor.doujiang.utils.ActivityJumpHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.PageVo;
import com.telnodor.doujiang.vo.star.StarItemVo;

import me.grantland.widget.AutofitTextView;

public class StarActivity extends BaseLoadMoreAc<StarItemVo> {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.action_title)
    AutofitTextView actionTitle;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.star_header_img)
    ImageView headerImg;

    /**
     * Only the tapped artist's id is passed on to the detail screen.
     */
    private OnRyClickListener<StarItemVo> onRyClickListener = (view, vo, position) -> ActivityJumpHelper.jumpStarDetail(mActivity, vo.getId());

    @Override
    public int getLayoutRes() {
        return R.layout.activity_star;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("艺人");

        // Four items per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is built on the base class's mDatas list.
        adapter = new StarListAdapter(mActivity, mDatas);
        adapter.setOnRyClickListener(onRyClickListener);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;

        }
    }

    /**
     * Zero-based, unlike the music and news screens; starts at 0, e.g. a reply with currentPage 0
     * sets it to 1.
     */
    private int page = 0;
    @Override
    public void loadData() {
        // Always page 0 with 50 items, so a reload starts over from the first page.
        StarApiHelper.list(0, 50, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                // Reply data is serialized to JSON with Gson and reparsed into a PageVo of
                // StarItemVo.
                PageVo<StarItemVo> vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), StarItemVo.class);
                page = vo.getCurrentPage() + 1;
                // Passes false where the music and news screens pass true.
                refreshData(vo.getList(), false);
            }
        });
    }

    @Override
    protected void loadMore() {
        // Uses page from the last success; with no onFail override, page is unchanged after a
        // failure.
        StarApiHelper.list(page, 50, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                PageVo<StarItemVo> vo = AppUtils.fromJsonObject(new Gson().toJson(response.getData()), StarItemVo.class);
                page = vo.getCurrentPage() + 1;
                loadMoreData(vo.getList());
            }
        });
    }
}
