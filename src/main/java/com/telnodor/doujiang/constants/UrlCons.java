/*
 * Holds the server base address and the request paths, grouped by feature: app version check, user
 * account and social login, news and video content, idols (actors), and rankings with voting. Each
 * path is meant to be combined with DOMAIN. A segment in braces, such as {id} or {mobile}, is a
 * placeholder that is replaced with a per-request value before the call is made.
 */
package com.telnodor.doujiang.constants;

public class UrlCons {

    /**
     * Server base address; the constants below are relative paths under it.
     */
    public static final String DOMAIN = "http://www.api-server.example";


    /******************************APP版本更新***********************************/
    public static final String update = "/system/app/version/{type}";

    /**
     * 用户
     */
    public static final class User {

        public static final String qiniu = "/qiniu/token";

        public static final String three_register_wb = "/user/register/wb";

        public static final String three_login_wb = "/user/login/wb";

        /**
         * {userId} takes the numeric id that the dialogs read from the USERID preference.
         */
        public static final String user_info = "/user/{userId}";


        public static final String bind_mobile = "/user/bind/mobile";

        /**
         * {mobile} takes the phone number that the verification code is sent to.
         */
        public static final String send_sms_code = "/user/verification/{mobile}";

        public static final String login = "/user/login";

        public static final String register = "/user/register";

        public static final String reset_password = "/user/reset/password";

        public static final String register_wx = "/user/register/wx";

        public static final String three_login_wx = "/user/login/wx";

        public static final String edit = "/user/edit";

        public static final String task = "/user/task";

        public static final String share_result = "/user/share";

        /**
         * {secret} takes the ticket serial entered in VoteDialog.chargeTickets.
         */
        public static final String charge_tickets = "user/charge/tickets/{secret}";

        /**
         * Same prefix as Star.focus, but without an actor id segment.
         */
        public static final String focus_list = "/user/focus";
    }

    public static final class News{

        //banner
        public static final String banner = "/banner/effective";

        public static final String news_list = "/news/page";

        public static final String news_detail = "/news/{id}";

        public static final String comment_list = "/content/comment";

        public static final String add_comment = "/news/comment";

        public static final String video_list = "/resource/page";

        public static final String video_detail = "/resource/{id}";

        public static final String video_comment = "/resource/comment";

        //开屏视频，开屏启动页
        public static final String open_page = "/open/page";

        public static final String recommend = "/recommend";

    }

    public static final class Star{
        public static final String list = "/actor/page";

        public static final String detail = "/actor/{id}";

        //关注偶像
        public static final String focus = "/user/focus/{actorId}";

        //取消关注偶像
        public static final String cancel_focus = "/user/focus/cancel/{actorId}";
    }


    public static final class Ranks{
        /**
         * Week, month and quarter are three parallel ranking periods; vote is the submission path
         * beside them.
         */
        public static final String week = "/rank/week";
        public static final String month = "/rank/month";
        public static final String quarter = "/rank/quarter";
        public static final String vote = "/vote";
    }


}
