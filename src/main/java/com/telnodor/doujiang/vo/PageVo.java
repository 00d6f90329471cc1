package com.telnodor.doujiang.vo;

import java.util.List;

/**
 * One page of a list; currentPage is the page the server answered with.
 */
public class PageVo<T> {
    private int currentPage;
    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<T> getList() {
        return list;
    }
}
