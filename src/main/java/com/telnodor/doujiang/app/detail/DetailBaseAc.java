/*
 * Shared behaviour for the detail screens. init takes the id from the launching intent, defaulting
 * to 0, and creates the loading and input dialogs. It also attaches a CommentAdapter over the
 * inherited mDatas list. loadData shows the loading dialog and fetches the comments. Adding a
 * comment goes through the input dialog, and a successful post triggers a full reload of the list.
 */
package com.telnodor.doujiang.app.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.detail.adapter.CommentAdapter;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.dialog.InputDialog;
import com.telnodor.doujiang.dialog.LoadingDialog;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.comment.CommentVo;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import java.util.List;

/**
 * Base of the article, music and video details: the item id from the "id" extra, the loading
 * dialog, and the item's comments with adding one.
 */
public abstract class DetailBaseAc extends BaseAc<CommentVo> {
    @BindView(R.id.comment_recycle)
    RecyclerView commentRecycle;
    protected long id;
    protected NewsItemVo itemVo;
    protected LoadingDialog loadingDialog;
    private InputDialog inputDialog;

    @Override
    public void init() {
        id = getIntent().getLongExtra("id", 0);
        loadingDialog = new LoadingDialog(mActivity);
        inputDialog = new InputDialog(mActivity);
        commentRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommentAdapter(mActivity, mDatas);
        commentRecycle.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadingDialog.show();
        loadComments();
    }

    /**
     * Both comment requests send this flag to select the kind of item. Here it is always true, and
     * a subclass may override it.
     */
    protected boolean isArticle() {
        return true;
    }

    private void loadComments() {
        NewsApiHelper.commentList(id, isArticle(), new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                List<CommentVo> list = new Gson().fromJson(AppUtils.getJson(response), new TypeToken<List<CommentVo>>() {
                }.getType());
                // The list is replaced rather than appended, so the reload after adding a comment
                // does not duplicate older entries.
                mDatas.clear();
                mDatas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    void addComment() {
        // A signed-out user is sent to LoginActivity instead of seeing the input dialog.
        if (!AppUtils.isSign()) {
            jump(LoginActivity.class);
            return;
        }
        // The dialog hands back the typed text. The post uses the same id and kind as
        // loadComments, so the reload shows the new comment.
        inputDialog.show(content -> NewsApiHelper.addComment(id, isArticle(), content, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                loadComments();
            }
        }));
    }
}
