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
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.eventbus.EventEnum;
import com.telnodor.doujiang.eventbus.MessageEvent;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.RankApiHelper;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a ticket-serial input dialog that works in one of two modes. chargeTickets passes the
 * trimmed serial to the caller, while show(actorId) submits it through RankApiHelper.vote as a
 * type-3 vote for that actor. Both modes bind the same submit button, so whichever method was
 * called last decides what submit does. The actorId field connects show to vote. After a
 * successful vote, a refresh_rank event is posted on the default EventBus, and the dialog closes
 * whether the vote succeeds or fails.
 */
public class VoteDialog {
    private Activity activity;
    private Dialog dialog;
    private View contentView;
    private EditText ticketEdit;
    /**
     * Set only by show and read by vote. It stays 0 if vote runs before any show.
     */
    private long actorId;//明星id

    public VoteDialog(Activity activity, View.OnClickListener listener) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.fullscreenNotTitle);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_vote, null);
        ticketEdit = contentView.findViewById(R.id.tickets_edit);

        // Tapping the QR area hands control to the caller's listener and then closes the dialog.
        // The listener must be non-null, because it is called without a check.
        contentView.findViewById(R.id.qr_code_layout).setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * 充值票券
     */
    public void chargeTickets(StringResListener listener) {
        contentView.findViewById(R.id.vote_submit).setOnClickListener(view -> {
            String ticket = ticketEdit.getText().toString().trim();
            if (TextUtils.isEmpty(ticket)) {
                MyApp.Toast("系列号为空，请重新输入");
                return;
            }
            // Unlike InputDialog, there is no null check here, so the listener is required.
            listener.result(ticket);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void show(long actorId) {
        this.actorId = actorId;

        contentView.findViewById(R.id.vote_submit).setOnClickListener(view -> {
            String ticket = ticketEdit.getText().toString().trim();
            if (TextUtils.isEmpty(ticket)) {
                MyApp.Toast("系列号为空，请重新输入");
                return;
            }
            // The dialog stays open while the request runs. The callback closes it once the server
            // answers.
            vote(3, ticket);
        });
        dialog.show();
    }

    /**
     * Public, so it can also be called directly; it reuses whatever actorId the last show stored.
     */
    public void vote(int type, String secret) {
        Map<String, Object> formData = new HashMap<>();
        // Falls back to user id 1 when no id has been stored.
        formData.put("userId", PreUtils.getLong(AppConstants.SPKEY.USERID, 1L));
        formData.put("actorId", actorId);
        formData.put("type", type);
        formData.put("secret", secret);
        RankApiHelper.vote(formData, new MyCallBack(activity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                AppToast.voteResult(activity, true, "");
                // Subscribers to refresh_rank can reload the rankings after a successful vote.
                EventBus.getDefault().post(new MessageEvent(EventEnum.refresh_rank.getType()));
                dialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                AppToast.voteResult(activity, false, msg);
                // Closes on failure as well. The entered serial stays in the field for the next
                // show.
                dialog.dismiss();
            }
        });

    }

}
