/*
 * Holds a push message's custom payload: a title, plus a nested Content that names the jump kind
 * and its targets, either a web address or an in-app page with its parameter. Both classes are
 * Serializable, and both only expose getters, so values are never changed once the object is
 * filled.
 */
package com.telnodor.doujiang.vo;

import java.io.Serializable;

/**
 * A push message's custom payload: its title and where a click on it leads.
 */
public class PushVo implements Serializable {
    private String title;
    private Content content;

    public String getTitle() {
        return title;
    }

    public Content getContent() {
        return content;
    }

    public static class Content implements Serializable {
        private String jumpType;
        private String h5Url;
        private String appPage;
        private String appParam;

        public String getJumpType() {
            return jumpType;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getAppPage() {
            return appPage;
        }

        public String getAppParam() {
            return appParam;
        }
    }
}
