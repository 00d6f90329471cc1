/*
 * Static shortcuts that start app screens from a given Context with an explicit Intent. The
 * detail-page methods put one long under the key "id", and the web method puts one string under
 * "url". Each value is wrapped in a Bundle and copied into the Intent's extras, so the started
 * screens read those keys. The user, task and login screens get no extras. bannerJump and the push
 * handling in AppUtils route through these methods.
 */
package com.telnodor.doujiang.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnodor.doujiang.app.detail.ArticleDetailActivity;
import com.telnodor.doujiang.app.detail.MusicDetailActivity;
import com.telnodor.doujiang.app.detail.StarDetailActivity;
import com.telnodor.doujiang.app.detail.VideoDetailActivity;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.app.user.TaskActivity;
import com.telnodor.doujiang.app.user.UserDetailActivity;
import com.telnodor.doujiang.app.web.WebActivity;
import com.telnodor.doujiang.vo.home.BannerVo;

public class ActivityJumpHelper {
    /**
     * 文章详情页
     *
     * @param context context
     * @param aid     aid
     */
    public static void jumpArticleDetail(Context context, long aid) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id is not checked here, so 0 or a negative value reaches the detail screen
        // unchanged.
        bundle.putLong("id", aid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 视频详情页
     *
     * @param context context
     * @param aid     aid
     */
    public static void jumpVideoDetail(Context context, long aid) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", aid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 音乐详情页
     *
     * @param context context
     * @param aid     aid
     */
    public static void jumpMusicDetail(Context context, long aid) {
        Intent intent = new Intent(context, MusicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", aid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 影人详情页
     *
     * @param context context
     * @param starId  starId
     */
    public static void jumpStarDetail(Context context, long starId) {
        Intent intent = new Intent(context, StarDetailActivity.class);
        Bundle bundle = new Bundle();
        // The value goes under the same "id" key as the other detail screens.
        bundle.putLong("id", starId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * @param context context
     * @param url     url
     */
    public static void jumpWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        // A null url is stored as is, because Bundle.putString accepts a null value.
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpUserDetailActivity(Context context) {
        // Starts UserDetailActivity with no extras, so that screen gets no user id from this call.
        context.startActivity(new Intent(context, UserDetailActivity.class));
    }

    public static void jumpTaskActivity(Context context) {
        context.startActivity(new Intent(context, TaskActivity.class));
    }

    /**
     * @param context context
     * @param vo      vo
     */
    public static void bannerJump(Context context, BannerVo vo) {
        // Every banner opens in WebActivity with its H5 URL, whatever else the BannerVo holds; vo
        // must not be null, since getH5Url is called on it.
        jumpWebActivity(context, vo.getH5Url());
    }

    /**
     * 登录页
     */
    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
