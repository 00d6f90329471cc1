package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HttpTest extends AppTest {

    static class Recorder extends MyCallBack {
        HttpResponse ok;
        Integer failCode;
        String failMsg;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccessful(HttpResponse response) {
            ok = response;
        }

        @Override
        public void onFail(int code, String msg) {
            // Without this call the toast asserted after the refused sign-in would not be shown by
            // the base class.
            super.onFail(code, msg);
            failCode = code;
            failMsg = msg;
        }
    }

    @Test
    public void callbackRules() throws Exception {
        // A bare activity is enough as the callback's context and as the source for started
        // screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder ok = new Recorder(activity);
        NewsApiHelper.newsDetail(1, ok);
        waitUntil(() -> ok.ok != null);
        assertEquals("新闻标题 1", AppUtils.getBean(ok.ok, NewsItemVo.class).getTitle());

        Recorder needLogin = new Recorder(activity);
        UserApiHelper.task(needLogin);
        // An answer that requires sign-in opens the sign-in screen instead of calling either
        // callback, as the two nulls below confirm.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        nextStarted(LoginActivity.class);
        assertNull(needLogin.ok);
        assertNull(needLogin.failCode);

        Recorder refused = new Recorder(activity);
        UserApiHelper.login("13800000001", "nope", refused);
        waitUntil(() -> refused.failCode != null);
        // The server's own error code reaches onFail unchanged, and its message appears as a
        // toast.
        assertEquals(40001, (int) refused.failCode);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request cannot connect, which the callback reports as code
        // -1 with no success.
        server.stop();
        Recorder noAnswer = new Recorder(activity);
        NewsApiHelper.banner(noAnswer);
        waitUntil(() -> noAnswer.failCode != null);
        assertEquals(-1, (int) noAnswer.failCode);
        assertNull(noAnswer.ok);
    }
}
