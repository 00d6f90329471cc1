/*
 * Shows the signed-in user's avatar, nickname and sex, and lets the user change the last two.
 * loadData fetches the profile once. Tapping the nickname or sex row opens a dialog or popup, and
 * the chosen value is posted as a one-field edit. The matching label changes only after the server
 * accepts it. init creates the dialog and popup, and BaseAc runs init before any click can arrive.
 */
package com.telnodor.doujiang.app.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.dialog.InputDialog;
import com.telnodor.doujiang.dialog.SexPop;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.user.UserVo;

import me.grantland.widget.AutofitTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心: the signed-in user's profile; nickname and sex are edited here.
 */
public class UserDetailActivity extends BaseAc<Object> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sex)
    TextView sex;
    private InputDialog inputDialog;
    private SexPop sexPop;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("个人中心");
        inputDialog = new InputDialog(mActivity);
        sexPop = new SexPop(mActivity);
    }

    @Override
    public void loadData() {
        UserApiHelper.userInfo(new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                UserVo vo = AppUtils.getBean(response, UserVo.class);
                AppUtils.loadUserIcon(mActivity, userIcon, vo.getAvatar());
                nickname.setText(vo.getNickname());
                // Any sex value other than 1, including 0 from an unset field, is shown as 女.
                sex.setText(vo.getSex() == 1 ? "男" : "女");
            }
        });
    }

    @OnClick({R.id.img_back, R.id.nickname_layout, R.id.sex_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.nickname_layout:
                // The typed text is both the value sent and the label text, so the label shows
                // exactly what was submitted.
                inputDialog.show(s -> edit("nickname", s, nickname, s));
                break;
            case R.id.sex_layout:
                // 1 is 男, 2 is 女, as in the third-party sign-in
                sexPop.showSexPopup(view, s -> edit("sex", "男".equals(s) ? 1 : 2, sex, s));
                break;
        }
    }

    /**
     * Posts a form that holds just key=value. shown and text are captured by the callback, so a
     * failed save leaves the old label. For example, choosing 男 sends {sex: 1}, and on the ok code
     * the sex label becomes 男.
     */
    private void edit(String key, Object value, TextView shown, String text) {
        Map<String, Object> form = new HashMap<>();
        form.put(key, value);
        UserApiHelper.edit(form, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                shown.setText(text);
            }
        });
    }
}
