/*
 * Shows an app-update prompt from an UpdateVo. When the user accepts, it downloads the package,
 * shows progress, then starts the system installer. show fills the text and decides whether the
 * update can be dismissed. The update button calls downloadApk, which switches the layout to its
 * downloading state and starts DownloadAsyncTask. The task writes the file to FILE_NAME in the
 * background and reports percent progress. When it finishes, it either dismisses and calls
 * installApp or calls downloadErr, which turns the same update button into a retry. Every step
 * shares the views captured in the constructor and the single fixed file path.
 */
package com.telnodor.doujiang.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.config.AppConfig;
import com.telnodor.doujiang.vo.UpdateVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDialog {

    private static final int INSTALL_TOKEN = 1;
    private Dialog dialog;
    private LinearLayout updateBtnContainer;
    private TextView cancel;
    private TextView update;
    private ProgressBar progress;
    private TextView downloadingTips;

    private static final String FILE_PATH = AppConfig.SD_ADS_PATH;
    /**
     * Plain string concatenation, so FILE_PATH has to end with a path separator for the file to
     * land inside that directory.
     */
    private static final String FILE_NAME = FILE_PATH + "tag.apk";

    private TextView content;
    private TextView title;
    private Activity activity;
    private TextView version;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.fullscreenNotTitle);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.app_update_pop, null);
        updateBtnContainer = contentView.findViewById(R.id.update_btn_container);
        downloadingTips = contentView.findViewById(R.id.download_bottom_tips);
        title = contentView.findViewById(R.id.title);
        version = contentView.findViewById(R.id.version);
        content = contentView.findViewById(R.id.content);
        progress = contentView.findViewById(R.id.update_progress);
        cancel = contentView.findViewById(R.id.cancel);
        update = contentView.findViewById(R.id.update);

        dialog.setContentView(contentView);
    }

    public void show(UpdateVo vo) {
        version.setText(vo.getVersion());
        // The description is rendered as HTML markup, not as plain text.
        content.setText(Html.fromHtml(vo.getDescription()));

        // A forced update can't be closed with the back key either.
        dialog.setCancelable(1 != vo.getIsForce());
        if (1 == vo.getIsForce()) {
            // A forced update (isForce == 1) hides cancel, so the only way forward is to update.
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(view -> dialog.dismiss());

        // downloadErr shows this same button again as the retry, so a retry runs downloadApk again
        // with the same URL.
        update.setOnClickListener(view -> downloadApk(vo.getDownloadUrl()));

        dialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    class DownloadAsyncTask extends AsyncTask<String, Integer, Integer> {
        /**
         * Reads up to 1 MiB per call to read.
         */
        private static final int BUFFER_SIZE = 1024 * 1024;

        @Override
        protected Integer doInBackground(String... strings) {

            InputStream in = null;
            FileOutputStream outputStream = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(strings[0]);
                conn = (HttpURLConnection) url.openConnection();
                // A response other than 200 fails at once, before any file is opened.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return 0;
                } else {
                    in = conn.getInputStream();
                    long total = 0;
                    // getContentLength is -1 when the server announces no length, or when the
                    // length does not fit in an int.
                    long length = conn.getContentLength();
                    File file = new File(FILE_PATH);
                    if (!file.exists()) {
                        // mkdir creates only the last directory level, so the parent directories
                        // must already exist.
                        file.mkdir();
                    }
                    // Overwrites any package left by an earlier download.
                    outputStream = new FileOutputStream(new File(FILE_NAME));
                    byte[] bytes = new byte[BUFFER_SIZE];
                    int count;
                    // stops at end of stream or once the announced content length is reached; with no
                    // announced length (-1) it reads to the end of stream
                    do {
                        count = in.read(bytes);
                        if (count == -1) {
                            break;
                        }
                        outputStream.write(bytes, 0, count);
                        total += count;
                        // Percent of the announced length. For example, with length 4000000 and
                        // 1048576 bytes read, 0.262144 × 100 truncates to 26.
                        publishProgress((int) (total / (float) length * 100));
                    } while (length < 0 || total < length);
                    outputStream.flush();
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread with the percent value published from the background loop.
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // doInBackground returns only 0 or 1, so unboxing never sees null.
            if (result == 1) {
                dialog.dismiss();
                installApp();
            } else {
                downloadErr();
            }
        }
    }

    private void downloadApk(String downloadUrl) {
        // Switches to the downloading state: buttons and description are hidden, and the progress
        // bar and tip are shown.
        title.setText("新版本下载中");
        updateBtnContainer.setVisibility(View.GONE);
        downloadingTips.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        // A new task is created per click because an AsyncTask instance can be executed only once.
        new DownloadAsyncTask().execute(downloadUrl);
    }

    private void downloadErr() {
        title.setText("下载出错了~");
        updateBtnContainer.setVisibility(View.VISIBLE);
        // Cancel stays hidden after a failure, whether or not the update is forced. The dialog's
        // cancelable flag from show still applies.
        cancel.setVisibility(View.GONE);
        downloadingTips.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        update.setText("重新下载");
    }

    private void installApp() {
        File file = new File(FILE_NAME);
        // If the file is missing, returns silently, with the dialog already dismissed.
        if (!file.exists()) {
            return;
        }
        //跳转到安装界面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(activity, "com.telnodor.doujiang.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

}
