package com.telnodor.doujiang.config;

import android.os.Environment;

public class AppConfig {
    /**
     * Folder, ending in "/", where UpdateDialog saves the downloaded app and QiniuUtils keeps its
     * upload resume records.
     */
    public static final String SD_ADS_PATH = Environment.getExternalStorageDirectory().getPath() + "/doujiang/";
}
