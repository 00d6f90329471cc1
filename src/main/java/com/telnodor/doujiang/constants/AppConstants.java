/*
 * Groups string constants in nested static holder classes: two server result codes and the
 * preference keys under which the login token, user id, profile-edit flags, unread-notification
 * flag and remaining vote count are stored.
 */
package com.telnodor.doujiang.constants;

public class AppConstants {

    public static final class IDS{
        public static final String WX_LOGIN_APPID = "userToken";
    }

    public static final  class HttpCode{
        public static final String http_ok = "200";
        public static final String RESULT_CODE_NEED_LOGIN = "40010";
    }

    /************************* SharedPreferences key **************************/
    public static final  class SPKEY{
        public static final String TOKEN = "userToken";
        public static final String USERID = "user_id";
        public static final String HAVE_EDIT_NICKNAME = "have_edit_nickname";
        public static final String HAVE_EDIT_SEX = "have_edit_sex";
        public static final String HAVE_EDIT_BIRTH = "have_edit_brith";
        public static final String HAVE_EDIT_ADDRESS = "have_edit_address";
        public static final String HAVE_NEW_NOTIFICATION = "have_new_notification";
        /**
         * Remaining ticket count: VotesEnoughDialog reads it on each show and, after a successful
         * vote, rewrites it as the old count minus the votes cast.
         */
        public static final String VOTE_NUM = "vote_num";
    }

    public static final String TestUrl = "https://goss.veer.com/creative/vcg/veer/800water/veer-153083197.jpg";
}
