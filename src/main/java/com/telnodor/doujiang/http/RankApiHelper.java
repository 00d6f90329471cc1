/*
 * Ranking endpoints: the week, month and quarter lists each send the common page and size query,
 * and vote posts the caller's form as JSON.
 */
package com.telnodor.doujiang.http;

import com.telnodor.doujiang.constants.UrlCons;

import java.util.Map;

public class RankApiHelper {

    public static void week(int page, int size, MyCallBack callBack) {
        HttpUtils.get(UrlCons.Ranks.week, NewsApiHelper.page(page, size), callBack);
    }

    public static void month(int page, int size, MyCallBack callBack) {
        HttpUtils.get(UrlCons.Ranks.month, NewsApiHelper.page(page, size), callBack);
    }

    public static void quarter(int page, int size, MyCallBack callBack) {
        HttpUtils.get(UrlCons.Ranks.quarter, NewsApiHelper.page(page, size), callBack);
    }

    /**
     * The form's keys are passed through unchanged, and no check is made on them here.
     */
    public static void vote(Map<String, Object> form, MyCallBack callBack) {
        HttpUtils.post(UrlCons.Ranks.vote, form, callBack);
    }
}
