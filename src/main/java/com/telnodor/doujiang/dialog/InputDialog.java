/*
 * Shows a modal text prompt. It hands the trimmed, non-empty input to a caller-supplied listener
 * and then closes itself. The dialog is built once in the constructor, and each call to show binds
 * a fresh submit handler, so the most recent listener wins.
 */
package com.telnodor.doujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.telnodor.doujiang.MyApp;
import com.telnodor.doujiang.R;

public class InputDialog {
    private Dialog dialog;
    private EditText inputEdit;
    private View contentView;

    public InputDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.fullscreenNotTitle);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Only the cancel button or a valid submit closes the dialog; touching outside does
        // nothing. The back key still works.
        dialog.setCanceledOnTouchOutside(false);

        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_input, null);
        inputEdit = contentView.findViewById(R.id.input_edit);

        // Cancel only dismisses. The typed text stays in the field and is still there the next
        // time show is called.
        contentView.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(contentView);
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
    
    public void show(StringResListener listener) {
        // Replaces any handler from an earlier show, so a listener from a previous call is never
        // invoked again.
        contentView.findViewById(R.id.submit).setOnClickListener(view -> {
            String s = inputEdit.getText().toString().trim();
            // Blank or whitespace-only input raises a toast and keeps the dialog open.
            if (TextUtils.isEmpty(s)) {
                MyApp.Toast("输入字段不能为空");
                return;
            }
            // A null listener is allowed: the dialog just closes on a valid submit.
            if (listener != null) {
                listener.result(s);
            }
            dialog.dismiss();
        });
        dialog.show();
    }
}
