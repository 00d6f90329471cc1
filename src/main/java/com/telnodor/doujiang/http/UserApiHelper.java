/*
 * Account endpoints: sign-in by password or third party, profile read and edit, tasks, share
 * reporting and the update check. The profile read takes the user id from stored preferences, not
 * from the caller.
 */
package com.telnodor.doujiang.http;

import android.app.Activity;

import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.constants.UrlCons;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.vo.user.ThreeLoginVo;

import java.util.HashMap;
import java.util.Map;

public class UserApiHelper {

    public static void login(String mobile, String password, MyCallBack callBack) {
        Map<String, Object> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", password);
        HttpUtils.post(UrlCons.User.login, form, callBack);
    }

    public static void threeLogin(ThreeLoginVo vo, MyCallBack callBack) {
        // The whole ThreeLoginVo is serialised as the body; isWechat only picks between the two
        // third-party paths.
        HttpUtils.post(vo.isWechat() ? UrlCons.User.three_login_wx : UrlCons.User.three_login_wb, vo, callBack);
    }

    public static void userInfo(MyCallBack callBack) {
        // With no stored id, the default 0 goes into the path.
        long userId = PreUtils.getLong(AppConstants.SPKEY.USERID, 0L);
        HttpUtils.get(UrlCons.User.user_info.replace("{userId}", String.valueOf(userId)), null, callBack);
    }

    /**
     * Saves the given profile fields (nickname, sex).
     */
    public static void edit(Map<String, Object> form, MyCallBack callBack) {
        HttpUtils.post(UrlCons.User.edit, form, callBack);
    }

    public static void task(MyCallBack callBack) {
        HttpUtils.get(UrlCons.User.task, null, callBack);
    }

    /**
     * Reports a finished share; the reply only matters to the task centre.
     */
    public static void shareResult(Activity activity) {
        // The caller's activity is used only for MyCallBack's sign-in redirect and failure toast;
        // a successful reply does nothing.
        HttpUtils.post(UrlCons.User.share_result, null, new MyCallBack(activity) {
            @Override
            public void onSuccessful(HttpResponse response) {
            }
        });
    }

    /**
     * The latest Android version.
     */
    public static void update(MyCallBack callBack) {
        // Fills the {type} placeholder with the fixed platform name.
        HttpUtils.get(UrlCons.update.replace("{type}", "android"), null, callBack);
    }
}
