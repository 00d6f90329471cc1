/*
 * Star endpoints: a paged list, a detail by id, and follow and unfollow posts whose paths carry
 * the id in an {actorId} placeholder.
 */
package com.telnodor.doujiang.http;

import com.telnodor.doujiang.constants.UrlCons;

public class StarApiHelper {

    public static void list(int page, int size, MyCallBack callBack) {
        HttpUtils.get(UrlCons.Star.list, NewsApiHelper.page(page, size), callBack);
    }

    public static void detail(long id, MyCallBack callBack) {
        HttpUtils.get(UrlCons.Star.detail.replace("{id}", String.valueOf(id)), null, callBack);
    }

    public static void focus(long id, MyCallBack callBack) {
        // No form is given, so HttpUtils.post serialises null and the id travels only in the path.
        HttpUtils.post(UrlCons.Star.focus.replace("{actorId}", String.valueOf(id)), null, callBack);
    }

    public static void cancelFocus(long id, MyCallBack callBack) {
        HttpUtils.post(UrlCons.Star.cancel_focus.replace("{actorId}", String.valueOf(id)), null, callBack);
    }
}
