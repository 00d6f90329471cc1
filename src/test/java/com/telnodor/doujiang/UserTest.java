/*
 * Robolectric tests of accounts and push messages. They cover sign-in by mobile number and by
 * WeChat or Weibo, profile editing, and the task centre's share task. They also cover how a
 * received push is stored, announced and routed when tapped. Sign-in results and flags are read
 * through PreUtils and through the doujiang preferences that prefs opens. Pushes are built by push
 * and handed straight to the PushAgent's message and click handlers. Started screens are checked
 * with nextStarted, and checks on loaded data poll with waitUntil.
 */
package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnodor.doujiang.app.detail.ArticleDetailActivity;
import com.telnodor.doujiang.app.detail.MusicDetailActivity;
import com.telnodor.doujiang.app.detail.StarDetailActivity;
import com.telnodor.doujiang.app.detail.VideoDetailActivity;
import com.telnodor.doujiang.app.mail.MailActivity;
import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.app.user.TaskActivity;
import com.telnodor.doujiang.app.user.UserDetailActivity;
import com.telnodor.doujiang.app.web.WebActivity;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.AppUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class UserTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The notification-flag checks read this preferences file by name, so the name must match the
     * file the app writes.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("doujiang", Context.MODE_PRIVATE);
    }

    /**
     * The custom payload is JSON holding the title and a content object of jumpType, a fixed
     * h5Url, appPage and appParam. Arguments are pasted in unescaped, so they must not contain
     * quotes or backslashes. In these tests jumpType 1 opens h5Url and 0 opens the app page
     * numbered appPage.
     */
    static UMessage push(String title, String jumpType, String appPage, String appParam) {
        UMessage msg = new UMessage();
        msg.title = title;
        msg.custom = "{\"title\":\"" + title + "\",\"content\":{\"jumpType\":\"" + jumpType + "\",\"h5Url\":\"http://www.example/h5\",\"appPage\":\""
                + appPage + "\",\"appParam\":\"" + appParam + "\"}}";
        return msg;
    }

    @Test
    public void signInByMobileAndItsRefusals() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // With both fields empty the refusal toast is checked at once, without waiting.
        click(login.findViewById(R.id.login_btn));
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mobile_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_edit)).setText("wrong");
        // A wrong password is refused with a toast, and the screen must stay open.
        click(login.findViewById(R.id.login_btn));
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.password_edit)).setText("secret1");
        click(login.findViewById(R.id.login_btn));
        // On success the screen finishes and stores the user id, the held votes and a token; user
        // 1 holds 5 votes.
        waitUntil(login::isFinishing);
        assertEquals(1L, PreUtils.getLong(AppConstants.SPKEY.USERID, 0));
        assertEquals(5, PreUtils.getInt(AppConstants.SPKEY.VOTE_NUM, 0));
        assertFalse(PreUtils.getString(AppConstants.SPKEY.TOKEN, "").isEmpty());
        // The push alias of type TagPushAliasType follows the signed-in user id, and a later
        // sign-in replaces it, from 1 to 2.
        assertEquals("1", PushAgent.getInstance(login).getAlias("TagPushAliasType"));
        signIn("13800000002", "secret2");
        assertEquals("2", PushAgent.getInstance(login).getAlias("TagPushAliasType"));
    }

    @Test
    public void weChatAndWeiboSignIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // With no client installed, the WeChat button stops at a toast.
        click(login.findViewById(R.id.wx_login));
        assertEquals("请先安装该应用", ShadowToast.getTextOfLatestToast());
        // Installs a package for each SHARE_MEDIA and gives each the same openid, a name of the
        // platform name plus a suffix, and a gender, so any social sign-in can finish.
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            PackageInfo app = new PackageInfo();
            app.packageName = media.getPackageName();
            shadowOf(login.getPackageManager()).installPackage(app);
            Map<String, String> profile = new HashMap<>();
            profile.put("openid", "open-1");
            profile.put("name", media.getName() + "用户");
            profile.put("gender", "男");
            UMShareAPI.setProfile(media, profile);
        }
        click(login.findViewById(R.id.wx_login));
        waitUntil(login::isFinishing);
        // WeChat sign-in yields user 3, and the Weibo sign-in below yields user 4.
        assertEquals(3L, PreUtils.getLong(AppConstants.SPKEY.USERID, 0));

        LoginActivity weibo = start(LoginActivity.class, null);
        click(weibo.findViewById(R.id.wb_login));
        waitUntil(weibo::isFinishing);
        assertEquals(4L, PreUtils.getLong(AppConstants.SPKEY.USERID, 0));
        UserDetailActivity user = start(UserDetailActivity.class, null);
        // The nickname is the profile name set above, so for Weibo it reads as that platform's
        // getName, sina, plus the suffix.
        waitUntil(() -> text(user, R.id.nickname).equals("sina用户"));
    }

    @Test
    public void pushMessageIsKeptAndItsClickRoutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        // The flag is read with default false, so true must have been written. The message is kept
        // where getMessage finds its title, one broadcast with the app's message action is sent,
        // and one notification is posted.
        agent.getMessageHandler().dealWithNotificationMessage(app, push("活动", "1", "", ""));
        assertTrue(prefs().getBoolean(AppConstants.SPKEY.HAVE_NEW_NOTIFICATION, false));
        assertTrue(AppUtils.getMessage().contains("活动"));
        assertEquals("com.telnodor.doujiang.message", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        // jumpType 1 opens WebActivity with the payload's h5Url.
        agent.getNotificationClickHandler().handleMessage(app, push("活动", "1", "", ""));
        assertEquals("http://www.example/h5", nextStarted(WebActivity.class).getStringExtra("url"));
        // pages[k - 1] is the screen expected for appPage k, from 1 to 9. Page 6 is null because
        // it selects the rank tab of a running main screen, which is tested after the loop.
        Class<?>[] pages = {MailActivity.class, ArticleDetailActivity.class, MusicDetailActivity.class, VideoDetailActivity.class,
                StarDetailActivity.class, null, UserDetailActivity.class, TaskActivity.class, MainAc.class};
        for (int page = 1; page <= pages.length; page++) {
            if (pages[page - 1] != null) {
                agent.getNotificationClickHandler().handleMessage(app, push("p", "0", String.valueOf(page), "7"));
                Intent intent = nextStarted(pages[page - 1]);
                // Only pages 2 to 5 carry appParam as their long id; for example, appPage 3 starts
                // MusicDetailActivity with id 7.
                if (page >= 2 && page <= 5) {
                    assertEquals(7, intent.getLongExtra("id", 0));
                }
            }
        }
        // With a main screen running, appPage 6 selects its rank tab.
        MainAc main = start(MainAc.class, null);
        agent.getNotificationClickHandler().handleMessage(app, push("p", "0", "6", ""));
        assertTrue(main.findViewById(R.id.tab_rank).isSelected());
    }

    @Test
    public void messagesListThePushesAndRouteATap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, push("上新", "0", "5", "2"));
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, push("公告", "1", "", ""));
        MailActivity mail = start(MailActivity.class, null);
        // Opening the mail list clears the flag; the read defaults to true, so false must have
        // been stored.
        assertFalse(prefs().getBoolean(AppConstants.SPKEY.HAVE_NEW_NOTIFICATION, true));
        RecyclerView list = (RecyclerView) mail.findViewById(R.id.recycle_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first push received is the top row here.
        assertEquals("上新", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        // That row's payload was jumpType 0, appPage 5, appParam 2, so the tap opens the artist
        // page with id 2, the same routing as a notification click.
        list.getChildAt(0).performClick();
        assertEquals(2, nextStarted(StarDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void userDetailEditsNicknameAndSex() throws Exception {
        signIn("13800000001", "secret1");
        UserDetailActivity user = start(UserDetailActivity.class, null);
        // User 1's profile loads as 豆豆, male.
        waitUntil(() -> text(user, R.id.nickname).equals("豆豆"));
        assertEquals("男", text(user, R.id.sex));
        click(user.findViewById(R.id.nickname_layout));
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        // An empty nickname is refused at once, before any request.
        click(input.findViewById(R.id.submit));
        assertEquals("输入字段不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.input_edit)).setText("新名字");
        click(input.findViewById(R.id.submit));
        waitUntil(() -> text(user, R.id.nickname).equals("新名字"));

        click(user.findViewById(R.id.sex_layout));
        // The sex choice opens in a popup window. Child 1 of its left wheel is the second option,
        // and tapping it and then saving must change the shown sex.
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) popup.findViewById(R.id.main_wheel_left)).getChildAt(1));
        click(popup.findViewById(R.id.button_save));
        waitUntil(() -> text(user, R.id.sex).equals("女"));

        // A new screen must load both edits, so they were saved and not only shown.
        UserDetailActivity again = start(UserDetailActivity.class, null);
        waitUntil(() -> text(again, R.id.nickname).equals("新名字") && text(again, R.id.sex).equals("女"));
    }

    @Test
    public void shareFromADetailCountsInTheTaskCentre() throws Exception {
        ArticleDetailActivity article = start(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", 4L));
        waitUntil(() -> text(article, R.id.title).equals("新闻标题 4"));
        // The share action asks for sign-in first.
        click(article.findViewById(R.id.end_title));
        nextStarted(LoginActivity.class);

        signIn("13800000002", "secret2");
        // A task screen opened before sharing shows the share task as not done.
        TaskActivity before = start(TaskActivity.class, null);
        waitUntil(() -> text(before, R.id.task_share).equals("未完成"));
        // The same article screen, started before signIn, now shares instead of asking to log in.
        click(article.findViewById(R.id.end_title));
        // Sharing goes through a system chooser that wraps a send intent; its text is the
        // article's link, ending in id 4.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.example/news/4", send.getStringExtra(Intent.EXTRA_TEXT));
        TaskActivity after = start(TaskActivity.class, null);
        // A fresh task screen shows the share task done while the vote task stays not done, so
        // only the share was counted.
        waitUntil(() -> text(after, R.id.task_share).equals("已完成"));
        assertEquals("未完成", text(after, R.id.task_vote));
    }
}
