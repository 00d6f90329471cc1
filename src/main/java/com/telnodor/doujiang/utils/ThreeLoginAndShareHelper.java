/*
 * Wraps the Umeng social SDK for third-party login and sharing. threeLogin checks that the
 * platform app is installed, clears any existing authorization, then fetches the user profile and
 * turns it into a ThreeLoginVo for the caller's LoginCallBack. share opens a Sina Weibo and WeChat
 * share board and reports a successful share through UserApiHelper.
 */
package com.telnodor.doujiang.utils;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.telnodor.doujiang.MyApp;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.vo.user.ThreeLoginVo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThreeLoginAndShareHelper {

    public static void threeLogin(Activity activity, SHARE_MEDIA media, LoginCallBack callBack) {
        // When the platform app is missing, a toast asks the user to install it and nothing else
        // runs.
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            MyApp.Toast("请先安装该应用");
            return;
        }
        // Any existing authorization is deleted first. The deletion is started without waiting for
        // its result before getPlatformInfo is called below.
        if (UMShareAPI.get(activity).isAuthorize(activity, media))
            UMShareAPI.get(activity).deleteOauth(activity, media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e("Arlo", "onstart : " + platform.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e("Arlo", "onComplete : " + new Gson().toJson(data));
                // Maps the SDK's profile keys onto the value object; a missing key passes null to
                // its setter.
                ThreeLoginVo vo = new ThreeLoginVo();
                vo.setOpenId(data.get("openid"));
                vo.setUnionId(data.get("unionid"));
                vo.setAvatar(data.get("iconurl"));
                vo.setNick(data.get("name"));
                vo.setWechat(platform == SHARE_MEDIA.WEIXIN);
                // Sex is 1 only when gender equals "男"; any other value, including a missing one,
                // gives 2.
                vo.setSex("男".equals(data.get("gender")) ? 1 : 2);
                callBack.onResult(vo);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors are only logged, and cancels only show a toast. The callback is not
                // called in either case, so the caller gets no result.
                Log.e("Arlo", "onError : " + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                MyApp.Toast("取消登录");
            }
        });
    }


    /**
     * Receives the login result; it is invoked only from a completed profile fetch.
     */
    public interface LoginCallBack {
        void onResult(ThreeLoginVo vo);
    }


    public static void share(Activity activity, String vid) {
        new ShareAction(activity).withText(vid)
                .setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.WEIXIN
                       )
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a successful share notifies the server; errors and cancels do
                        // nothing.
                        UserApiHelper.shareResult(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

}
