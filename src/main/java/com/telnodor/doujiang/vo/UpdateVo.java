/*
 * Holds a version check answer: the offered version, its notes, a force flag and a download link.
 */
package com.telnodor.doujiang.vo;

import java.io.Serializable;

public class UpdateVo implements Serializable {
    private String version;
    private String description;
    /**
     * 1 marks a forced update; MainTest shows this hides the dialog's cancel button.
     */
    private int isForce;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
