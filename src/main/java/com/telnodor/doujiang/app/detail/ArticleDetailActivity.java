/*
 * Shows one news article below its comments. The base init reads the id and builds the dialogs,
 * and this init adds the back arrow and a share label. The base loadData shows the loading dialog
 * and requests the comments, and the override then requests the article by the same id and fills
 * the title, author, time and body. Sharing needs a signed-in user; anyone else is sent to
 * LoginActivity.
 */
package com.telnodor.doujiang.app.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.utils.ThreeLoginAndShareHelper;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import me.grantland.widget.AutofitTextView;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends DetailBaseAc {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.end_title)
    TextView endTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void init() {
        super.init();
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(view -> mActivity.finish());
        endTitle.setVisibility(View.VISIBLE);
        endTitle.setText("分享");
        endTitle.setOnClickListener(view -> share());
    }

    private void share() {
        if (AppUtils.isSign()) {
            // An article whose URL is empty or null is not shared, because the share helper is
            // handed only the URL.
            if (TextUtils.isEmpty(itemVo.getUrl())) {
                return;
            }
            ThreeLoginAndShareHelper.share(mActivity, itemVo.getUrl());
        } else {
            jump(LoginActivity.class);
        }
    }

    @Override
    public void loadData() {
        // The base call comes first so the loading dialog is already showing when the detail
        // request starts; both requests run independently.
        super.loadData();
        NewsApiHelper.newsDetail(id, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                itemVo = AppUtils.getBean(response, NewsItemVo.class);
                // Here the dialog opened by the base class is closed once the article bean has
                // been parsed.
                loadingDialog.dismiss();
                actionTitle.setText("新闻");
                title.setText(itemVo.getTitle());
                author.setText(itemVo.getAuthor());
                time.setText(AppUtils.appFormat(itemVo.getCreatedTime()));
                content.setText(itemVo.getContent());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_article_detail;
    }
}
