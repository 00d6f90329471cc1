/*
 * Builds the home tab. It holds a banner carousel, four tiles opening the news, music, video and
 * star list screens, and a recommendation list whose rows open the matching detail screen.
 * initData installs the banner image loader and the list with its click routing, then calls
 * loadData. loadData fires two independent requests. Banners fill the carousel, with each image
 * linked to its banner for jumps. Recommendations are flattened into one NewsItemVo list. That
 * list is shared by reference with the adapter, so it is cleared and refilled in place, never
 * reassigned.
 */
package com.telnodor.doujiang.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.home.activity.MusicActivity;
import com.telnodor.doujiang.app.home.activity.NewsActivity;
import com.telnodor.doujiang.app.home.activity.StarActivity;
import com.telnodor.doujiang.app.home.activity.VideoActivity;
import com.telnodor.doujiang.app.home.adapter.HomeRecommendAdapter;
import com.telnodor.doujiang.base.BaseFragment;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.utils.ActivityJumpHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.home.BannerVo;
import com.telnodor.doujiang.vo.home.HomeRecommendVo;
import com.telnodor.doujiang.vo.home.NewsItemVo;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: banners, the four category tiles and the recommendations.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_banner)
    Banner home_banner;
    @BindView(R.id.news_layout)
    LinearLayout news_layout;
    @BindView(R.id.music_layout)
    LinearLayout music_layout;
    @BindView(R.id.video_layout)
    LinearLayout video_layout;
    @BindView(R.id.star_layout)
    LinearLayout star_layout;
    @BindView(R.id.home_recommend_ry)
    RecyclerView home_recommend_ry;
    private ArrayList<NewsItemVo> recommends = new ArrayList<>();
    private HomeRecommendAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The banner library passes each path as an Object. Here the paths are the image URL
        // strings collected in loadData, hence the cast.
        home_banner.setImageLoader((context, path, imageView) -> AppUtils.loadImg(context, imageView, (String) path));
        home_recommend_ry.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HomeRecommendAdapter(mActivity, recommends);
        // type 1 is music, 2 video, anything else an article
        adapter.setOnRyClickListener((view, vo, position) -> {
            if (vo.getType() == 1) {
                ActivityJumpHelper.jumpMusicDetail(mActivity, vo.getId());
            } else if (vo.getType() == 2) {
                ActivityJumpHelper.jumpVideoDetail(mActivity, vo.getId());
            } else {
                ActivityJumpHelper.jumpArticleDetail(mActivity, vo.getId());
            }
        });
        home_recommend_ry.setAdapter(adapter);
        // The first load runs only after the adapter and listeners exist, because both callbacks
        // use them.
        loadData();
    }

    @Override
    public void loadData() {
        NewsApiHelper.banner(new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                List<BannerVo> banners = new Gson().fromJson(AppUtils.getJson(response), new TypeToken<List<BannerVo>>() {
                }.getType());
                // Images and banners keep the same index order, so the reported position picks the
                // matching banner. For example, a tap on the third image jumps with
                // banners.get(2).
                List<String> images = new ArrayList<>();
                for (BannerVo vo : banners) {
                    images.add(vo.getImage());
                }
                home_banner.setImages(images)
                        .setOnBannerListener(position -> ActivityJumpHelper.bannerJump(mActivity, banners.get(position)))
                        .start();
            }
        });
        NewsApiHelper.recommend(new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                List<HomeRecommendVo> list = new Gson().fromJson(AppUtils.getJson(response), new TypeToken<List<HomeRecommendVo>>() {
                }.getType());
                recommends.clear();
                for (HomeRecommendVo vo : list) {
                    // Type 0 entries carry their content in news and any other type in resource.
                    // The wrapper's type is copied onto the item so the row click can choose a
                    // screen. For example, a type 2 entry gets type 2 and opens the video detail.
                    NewsItemVo item = vo.getType() == 0 ? vo.getNews() : vo.getResource();
                    item.setType(vo.getType());
                    recommends.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each tile opens its list screen. The switch has no default, so any other id does nothing.
     */
    @OnClick({R.id.news_layout, R.id.music_layout, R.id.video_layout, R.id.star_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_layout:
                jump(NewsActivity.class);
                break;
            case R.id.music_layout:
                jump(MusicActivity.class);
                break;
            case R.id.video_layout:
                jump(VideoActivity.class);
                break;
            case R.id.star_layout:
                jump(StarActivity.class);
                break;
        }
    }
}
