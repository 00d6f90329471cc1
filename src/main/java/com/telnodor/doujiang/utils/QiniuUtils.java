/*
 * Uploads one local file to Qiniu storage in the fixed zone0 region, keeping resumable-upload
 * records under AppConfig.SD_ADS_PATH. The remote object name is built from the current time.
 */
package com.telnodor.doujiang.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.telnodor.doujiang.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QiniuUtils {

    public static void upload(String key, String token, UpCompletionHandler callback) {
        FileRecorder recorder = null;
        try {
            // The recorder keeps its resume records in a folder, not at the uploaded file's path.
            recorder = new FileRecorder(AppConfig.SD_ADS_PATH);
        } catch (Exception e) {
        }
        // The record key is the upload key, then "_._", then the file's absolute path reversed.
        // For example, key "k" with "/a/b.png" gives "k_._gnp.b/a/".
        KeyGenerator keyGen = (key1, file) -> {
            String key2 = key1 + "_._";
            StringBuffer stringBuffer = new StringBuffer(file.getAbsolutePath());
            return key2 + stringBuffer.reverse();
        };
        Configuration config = new Configuration.Builder().zone(FixedZone.zone0).recorder(recorder, keyGen).build();
        UploadManager uploadManager = new UploadManager(config);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Timestamps have second resolution, so this gives "icon_" plus 14 digits.
        String name = "icon_" + format.format(new Date());
        // The first String argument of put is the local file path, so the key parameter names the
        // file to send, and name becomes the remote key.
        uploadManager.put(key, name, token, callback, null);
    }

}
