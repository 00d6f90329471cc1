/*
 * Signs a user in by one of two routes: a typed mobile and password, or a WeChat or Weibo account
 * resolved through ThreeLoginAndShareHelper. Both routes end in the same SignInCallBack. It writes
 * the server's answer to preferences, sets the Umeng alias and closes the screen. Empty fields
 * stop the password route before any request is made.
 */
package com.telnodor.doujiang.app.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.MyApp;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.utils.ThreeLoginAndShareHelper;
import com.telnodor.doujiang.vo.user.UserVo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.grantland.widget.AutofitTextView;

/**
 * Sign-in by mobile and password, or through WeChat or Weibo. On success it keeps the user's
 * token, id and held votes and closes, so the screen that sent the user here goes on.
 */
public class LoginActivity extends BaseAc<Object> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("登录");
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.img_back, R.id.login_btn, R.id.wx_login, R.id.wb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.wx_login:
                threeLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wb_login:
                threeLogin(SHARE_MEDIA.SINA);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and gets the
        // toast.
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            MyApp.Toast("手机号和密码不能为空");
            return;
        }
        UserApiHelper.login(mobile, password, new SignInCallBack());
    }

    private void threeLogin(SHARE_MEDIA media) {
        // The platform result is forwarded to the server login, so success depends on the server's
        // answer handled in SignInCallBack.
        ThreeLoginAndShareHelper.threeLogin(mActivity, media, vo -> UserApiHelper.threeLogin(vo, new SignInCallBack()));
    }

    /**
     * A single callback type serves both routes. It is an inner class so it can reach mActivity.
     */
    private class SignInCallBack extends MyCallBack {
        SignInCallBack() {
            super(mActivity);
        }

        @Override
        public void onSuccessful(HttpResponse response) {
            UserVo user = AppUtils.getBean(response, UserVo.class);
            PreUtils.saveString(AppConstants.SPKEY.TOKEN, user.getToken());
            PreUtils.saveLong(AppConstants.SPKEY.USERID, user.getId());
            PreUtils.saveInt(AppConstants.SPKEY.VOTE_NUM, user.getVoteNum());
            AppUtils.setUmengAlias(mActivity);
            // Closing returns to the screen that opened login. An example is the article detail a
            // signed-out user left by tapping share.
            mActivity.finish();
        }
    }
}
