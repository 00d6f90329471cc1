/*
 * Gathers app-wide helpers: a favourites list and a message list kept as JSON in preferences,
 * Glide image loading and blurring, date labels, Gson conversion of HttpResponse data, sign-in
 * checks, the push alias, push-click routing and grade icon lookup. The favourite methods all
 * start from getFavorite, which yields the stored text or a fresh {"list":[]} object. They parse
 * it, change the "list" array and save the whole object back under "favorite"; addMessage does the
 * same under "message". Persistent state lives in the favorite, message and user_id preference
 * entries.
 */
package com.telnodor.doujiang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.mail.MailActivity;
import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.config.GlideApp;
import com.telnodor.doujiang.config.GlideCircleTransform;
import com.telnodor.doujiang.config.GlideOptions;
import com.telnodor.doujiang.eventbus.EventEnum;
import com.telnodor.doujiang.eventbus.MessageEvent;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.ParameterizedTypeImpl;
import com.telnodor.doujiang.mylibrary.comm.CommUtils;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.vo.PageVo;
import com.telnodor.doujiang.vo.PushVo;
import com.telnodor.doujiang.vo.home.NewsItemVo;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {
    /**
     * 收藏
     *
     * @param vo vo
     */
    public static void addFavorite(NewsItemVo vo) {
        // Duplicates are not checked, so adding the same item twice stores two entries, and
        // removeFavorite later drops both. Any failure is logged under AppUtilsLog and nothing is
        // saved.
        try {
            String json = getFavorite();
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("list");
            // Gson's output is turned into a JSONObject so the item is stored as a nested object
            // rather than as a JSON string; removeFavorite and isFavorite parse it back the same
            // way.
            array.put(new JSONObject(new Gson().toJson(vo)));
            PreUtils.saveString("favorite", object.toString());
        } catch (Exception e) {
            Log.e("AppUtilsLog", "add : " + e.getMessage());
        }

    }

    /**
     * 取消收藏
     */
    public static void removeFavorite(long id) {
        try {
            String json = getFavorite();
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("list");
            for (int i = array.length() - 1; i >= 0; i--) {
                JSONObject itemObj = array.getJSONObject(i);
                // Each entry is rebuilt as a NewsItemVo only to read its id. An entry that fails
                // to parse jumps to the catch block, so nothing is saved.
                NewsItemVo vo = new Gson().fromJson(itemObj.toString(), NewsItemVo.class);
                if (vo.getId() == id) {
                    // Walking backwards, the entries that JSONArray.remove shifts down are already seen.
                    array.remove(i);
                }
            }
            // The list is saved even when no entry matched, which rewrites the same content.
            PreUtils.saveString("favorite", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否收藏
     */
    public static boolean isFavorite(long id) {
        try {
            String json = getFavorite();
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("list");
            // A linear scan that stops at the first match; a stored list that cannot be read
            // counts as not a favourite.
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObj = array.getJSONObject(i);
                NewsItemVo vo = new Gson().fromJson(itemObj.toString(), NewsItemVo.class);
                if (vo.getId() == id) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getFavorite() {
        try {
            String json = PreUtils.getString("favorite", "");
            // An empty or missing entry becomes {"list":[]}, so on a first run callers find an
            // empty list array instead of failing.
            if (TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject();
                JSONArray strArray = new JSONArray();
                object.put("list", strArray);
                json = object.toString();
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 消息
     *
     * @param message message
     */
    public static void addMessage(String message) {
        try {
            String json = getMessage();
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("list");
            // message must itself be JSON object text; anything else throws, is dropped silently
            // and leaves the stored list unchanged.
            array.put(new JSONObject(message));
            PreUtils.saveString("message", object.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Same empty-list fallback as getFavorite, but for the "message" entry.
     */
    public static String getMessage() {
        try {
            String json = PreUtils.getString("message", "");
            if (TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject();
                JSONArray strArray = new JSONArray();
                object.put("list", strArray);
                json = object.toString();
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadRoundedCorners(Context context, ImageView view, String url, int radius) {
        // Rounds the corners with a radius in pixels; loadCircleImg crops to a circle.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        GlideApp.with(context).
                load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .placeholder(R.mipmap.logo_default)
                .error(R.mipmap.logo_default)
                .apply(options)
                .into(view);
    }

    /**
     * 加载头像
     *
     * @param context context
     * @param view    view
     * @param url     url
     */
    public static void loadCircleImg(Context context, ImageView view, String url) {
        // Same pipeline as loadUserIcon apart from the placeholder and error drawable, which is
        // circle_default here.
        GlideApp.with(context).
                load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .transform(new GlideCircleTransform())
                .placeholder(R.mipmap.circle_default)
                .error(R.mipmap.circle_default)
                .into(view);
    }

    /**
     * 用户头像
     *
     * @param context context
     * @param view    view
     * @param url     url
     */
    public static void loadUserIcon(Context context, ImageView view, String url) {
        GlideApp.with(context).
                load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .transform(new GlideCircleTransform())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(view);
    }

    public static void blurTrans(Context context, ImageView imageView, String url) {
        // Uses plain Glide with the wasabeef BlurTransformation, with radius 25 and sampling 3, so
        // the image is scaled down three times before blurring. No placeholder or error drawable
        // is set.
        Glide.with(context)
                .load(url)
                .apply(GlideOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }


    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // The output has the input's size and is always ARGB_8888; the input bitmap is only read.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //Let's create an empty bitmap with the same size of the bitmap we want to blur
        RenderScript rs = RenderScript.create(context);
        //Instantiate a new Renderscript
        ScriptIntrinsicBlur gaussianBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Create an Intrinsic Blur Script using the Renderscript

        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        gaussianBlur.setRadius(15);

        // setRadius(15) is within the 0 to 25 range that ScriptIntrinsicBlur accepts. The input
        // must be bound before forEach writes the blurred pixels into allOut.
        gaussianBlur.setInput(allIn);
        gaussianBlur.forEach(allOut);

        // forEach fills only the Allocation; this copy moves the pixels into outBitmap before the
        // RenderScript context is destroyed.
        allOut.copyTo(outBitmap);

        //After finishing everything, we destroy the Renderscript.
        rs.destroy();
        return outBitmap;
    }


    /**
     * 加载图片，带默认占位图
     *
     * @param context context
     * @param view    view
     * @param url     url
     */
    public static void loadImg(Context context, ImageView view, String url) {
        GlideApp.with(context).
                load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .placeholder(R.mipmap.logo_default)
                .error(R.mipmap.logo_default)
                .into(view);
    }

    /**
     * Like loadImg, but it sets no placeholder or error drawable.
     */
    public static void load(Context context, ImageView view, String url) {
        GlideApp.with(context).
                load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(view);
    }

    public static String appFormat(long timestamp) {
        long now = System.currentTimeMillis();
        Date d = new Date(now);
        int hour = d.getHours();
        int minutes = d.getMinutes();
        int seconds = d.getSeconds();

        // Seconds since local midnight, at most 86399, so diff * 1000 stays within int range.
        // Example: at 10:30:15, diff = 36000 + 1800 + 15 = 37815, and todayStart = now −
        // 37,815,000 ms.
        int diff = hour * 60 * 60 + minutes * 60 + seconds;

        long todayStart = now - (diff * 1000);
        long yesterdayStart = todayStart - DateUtils.DAY_IN_MILLIS;
        long beforeYesterdayStart = yesterdayStart - DateUtils.DAY_IN_MILLIS;

        // Checked newest first: anything from todayStart on, future times included, is labelled
        // today; the next two 24-hour spans are yesterday and the day before. Older times get the
        // full yyyy-MM-dd HH:mm:ss text.
        if (timestamp >= todayStart) {
            return "今天";
        } else if (timestamp >= yesterdayStart) {
            return "昨天";
        } else if (timestamp >= beforeYesterdayStart) {
            return "前天";
        }
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdFormatter.format(new Date(timestamp));
    }

    public static String formatDate(long time) {
        return DateFormat.format("yyyy-MM-dd", time).toString();
    }

    public static String formatDateHm(long time) {
        return DateFormat.format("yyyy-MM-dd HH:mm", time).toString();
    }

    public static String formatDateMs(long time) {
        // Formats only the minute and second fields of time in the device zone; in a zone offset
        // by whole hours, 125000 ms gives 02:05.
        return DateFormat.format("mm:ss", time).toString();
    }

    /**
     * 转化json
     *
     * @param response response
     * @return {@link String}
     */
    public static String getJson(HttpResponse response) {
        // Serializes whatever getData holds back to JSON text; null data gives the text "null".
        return new Gson().toJson(response.getData());
    }


    public static <T> PageVo<T> fromJsonObject(String json, Class<T> classOfT) {
        // A Class object cannot express PageVo<T>, so the type is built by hand with PageVo as the
        // raw type and classOfT as its one argument. This lets Gson bind the type argument to
        // classOfT.
        Type mType = new ParameterizedTypeImpl(PageVo.class, new Class[]{classOfT});
        return new Gson().fromJson(json, mType);
    }

    /**
     * 转换javabean
     *
     * @param response response
     * @param clazz    class
     * @param <T>      t
     * @return {@link T}
     */
    public static <T> T getBean(HttpResponse response, Class<T> clazz) {
        Gson gson = new Gson();
        // Round-tripping through JSON converts whatever shape getData was parsed into into clazz;
        // null data yields null.
        String json = gson.toJson(response.getData());
        return gson.fromJson(json, clazz);
    }

    public static boolean isSign() {
        // Signed in means a stored user_id above 0; a missing entry reads as 0.
        return PreUtils.getLong("user_id", 0L) > 0;
    }

    public static void setUmengAlias(Context context) {
        // A missing id reads as 0, as in isSign, and sets no alias. The callback result is ignored.
        long uid = PreUtils.getLong("user_id", 0);
        if (uid != 0) {
            PushAgent.getInstance(context).addAlias(String.valueOf(uid), "TagPushAliasType", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
        }
    }

    /**
     * 处理推送对应的跳转
     *
     * @param context context
     * @param vo      vo
     */
    public static void handlePushClick(Context context, PushVo vo) {
        // jumpType "1" opens the push's H5 URL in WebActivity; getJumpType() must not be null,
        // because equals is called on it.
        if (vo.getContent().getJumpType().equals("1")) {
            //跳Url
            ActivityJumpHelper.jumpWebActivity(context, vo.getContent().getH5Url());
        } else {
            // Any other jumpType routes by appPage. 1 opens MailActivity; 2 to 5 open the article,
            // music, video or star details with appParam as the id; 6 posts a Rank_Page event
            // instead of starting a screen. 7 and 8 open the user and task screens, and any other
            // value opens MainAc. A null appPage throws from the string switch.
            switch (vo.getContent().getAppPage()) {
                case "1":
                    context.startActivity(new Intent(context, MailActivity.class));
                    break;
                case "2":
                    // Long.valueOf throws NumberFormatException if appParam is not a decimal
                    // number, and then nothing is opened.
                    ActivityJumpHelper.jumpArticleDetail(context, Long.valueOf(vo.getContent().getAppParam()));
                    break;
                case "3":
                    ActivityJumpHelper.jumpMusicDetail(context, Long.valueOf(vo.getContent().getAppParam()));
                    break;
                case "4":
                    ActivityJumpHelper.jumpVideoDetail(context, Long.valueOf(vo.getContent().getAppParam()));
                    break;
                case "5":
                    ActivityJumpHelper.jumpStarDetail(context, Long.valueOf(vo.getContent().getAppParam()));
                    break;
                case "6":
                    EventBus.getDefault().post(new MessageEvent(EventEnum.Rank_Page.getType()));
                    break;
                case "7":
                    //个人中心
                    ActivityJumpHelper.jumpUserDetailActivity(context);
                    break;
                case "8":
                    //任务中心
                    ActivityJumpHelper.jumpTaskActivity(context);
                    break;
                default:
                    //跳首页
                    context.startActivity(new Intent(context, MainAc.class));
                    break;
            }
        }
    }

    public static boolean isUpdate(Context context, String versionCode) {
        String appVersion = CommUtils.getAppVersion(context);
        // Any difference from the installed version string counts as an update, including a lower
        // version; the match is exact and case-sensitive.
        return !appVersion.equals(versionCode);

    }

    public static void test(long timestamp) {
        Calendar c = Calendar.getInstance();
        Date day = c.getTime();
        long t = day.getTime();

    }

    public static int getGradeRes(int grade) {
        // Grades 1 to 10 map to leave_1 through leave_10; 0, negatives and values above 10 fall
        // back to the leave_1 icon.
        switch (grade) {
            case 1:
                return R.mipmap.leave_1;
            case 2:
                return R.mipmap.leave_2;
            case 3:
                return R.mipmap.leave_3;
            case 4:
                return R.mipmap.leave_4;
            case 5:
                return R.mipmap.leave_5;
            case 6:
                return R.mipmap.leave_6;
            case 7:
                return R.mipmap.leave_7;
            case 8:
                return R.mipmap.leave_8;
            case 9:
                return R.mipmap.leave_9;
            case 10:
                return R.mipmap.leave_10;
            default:
                return R.mipmap.leave_1;
        }
    }

}
