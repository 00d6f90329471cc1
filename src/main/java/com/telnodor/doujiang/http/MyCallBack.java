package com.telnodor.doujiang.http;

import android.content.Context;

import com.telnodor.doujiang.MyApp;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.utils.ActivityJumpHelper;

/**
 * Receives a reply on the main thread: the ok code goes to onSuccessful, need-login opens the
 * sign-in screen, and any other code or no answer goes to onFail.
 */
public abstract class MyCallBack {
    protected Context context;

    public MyCallBack(Context context) {
        this.context = context;
    }

    public abstract void onSuccessful(HttpResponse response);

    public void onFail(int code, String msg) {
        MyApp.Toast(msg);
    }

    void onResponse(HttpResponse response) {
        if (response == null) {
            onFail(-1, "网络连接失败");
        } else if (AppConstants.HttpCode.http_ok.equals(response.getCode())) {
            onSuccessful(response);
        } else if (AppConstants.HttpCode.RESULT_CODE_NEED_LOGIN.equals(response.getCode())) {
            ActivityJumpHelper.goLogin(context);
        } else {
            onFail(Integer.parseInt(response.getCode()), response.getMsg());
        }
    }
}
