/*
 * Shows centred, short toasts that use custom layouts instead of the default toast look. toast
 * puts a plain message into app_toast, and voteResult fills vote_success for either a success or a
 * failure outcome.
 */
package com.telnodor.doujiang.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnodor.doujiang.R;

public class AppToast {

    public static void toast(Context context, String content) {
        // The view is inflated with a null root because it is handed to the Toast rather than
        // attached to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.app_toast, null);
        TextView contentText = view.findViewById(R.id.content);
        contentText.setText(content);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 投票结果 ,flag 为true 为成功
     *
     * @param context context
     */
    public static void voteResult(Context context, boolean flag, String errDesc) {
        View view = LayoutInflater.from(context).inflate(R.layout.vote_success, null);
        TextView contentText = view.findViewById(R.id.content);
        ImageView headerBg = view.findViewById(R.id.header_bg);
        TextView err_desc = view.findViewById(R.id.err_desc);
        // For flag true, the header image shows and err_desc is hidden. For false, for example
        // with errDesc "limit reached", the header is hidden and err_desc shows that text under
        // the failure label.
        if (flag) {
            headerBg.setVisibility(View.VISIBLE);
            err_desc.setVisibility(View.GONE);
            contentText.setText("投票成功");
        } else {
            headerBg.setVisibility(View.GONE);
            err_desc.setVisibility(View.VISIBLE);
            err_desc.setText(errDesc);
            contentText.setText("投票失败");
        }

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
