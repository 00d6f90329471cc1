/*
 * Maps news-screen requests onto HttpUtils. List calls share the page/size query from page(), and
 * detail calls fill an {id} placeholder in a path template. Comments are read from one endpoint
 * but posted to one of two. Music and video lists differ only in the type number sent.
 */
package com.telnodor.doujiang.http;

import com.telnodor.doujiang.constants.UrlCons;

import java.util.HashMap;
import java.util.Map;

/**
 * News, music and video resources, banners, recommendations and comments.
 */
public class NewsApiHelper {

    public static void banner(MyCallBack callBack) {
        HttpUtils.get(UrlCons.News.banner, null, callBack);
    }

    public static void recommend(MyCallBack callBack) {
        HttpUtils.get(UrlCons.News.recommend, null, callBack);
    }

    public static void newsList(int page, int size, MyCallBack callBack) {
        HttpUtils.get(UrlCons.News.news_list, page(page, size), callBack);
    }

    public static void musicList(int page, int size, MyCallBack callBack) {
        resourceList(1, page, size, callBack);
    }

    public static void videoList(int page, int size, MyCallBack callBack) {
        resourceList(2, page, size, callBack);
    }

    /**
     * For example, videoList(2, 10) requests the shared list path with page=2, size=10 and type=2.
     */
    private static void resourceList(int type, int page, int size, MyCallBack callBack) {
        Map<String, Object> query = page(page, size);
        query.put("type", type);
        HttpUtils.get(UrlCons.News.video_list, query, callBack);
    }

    public static void newsDetail(long id, MyCallBack callBack) {
        // Only the literal {id} text in the template is replaced; a template without it is sent
        // unchanged.
        HttpUtils.get(UrlCons.News.news_detail.replace("{id}", String.valueOf(id)), null, callBack);
    }

    /**
     * A music or video resource.
     */
    public static void videoDetail(long id, MyCallBack callBack) {
        HttpUtils.get(UrlCons.News.video_detail.replace("{id}", String.valueOf(id)), null, callBack);
    }

    /**
     * Comments of an article (isArticle) or of a resource.
     */
    public static void commentList(long id, boolean isArticle, MyCallBack callBack) {
        Map<String, Object> query = new HashMap<>();
        query.put("id", id);
        // The boolean is sent as text, so the query carries article=true or article=false.
        query.put("article", isArticle);
        HttpUtils.get(UrlCons.News.comment_list, query, callBack);
    }

    public static void addComment(long id, boolean isArticle, String content, MyCallBack callBack) {
        Map<String, Object> form = new HashMap<>();
        form.put("id", id);
        form.put("content", content);
        // Unlike commentList, here the article/resource choice picks the endpoint rather than a
        // query value, and the JSON body is {id, content}.
        HttpUtils.post(isArticle ? UrlCons.News.add_comment : UrlCons.News.video_comment, form, callBack);
    }

    /**
     * RankApiHelper and StarApiHelper share this package-private method. It returns a new mutable
     * map on each call, so callers can add their own keys.
     */
    static Map<String, Object> page(int page, int size) {
        Map<String, Object> query = new HashMap<>();
        query.put("page", page);
        query.put("size", size);
        return query;
    }
}
