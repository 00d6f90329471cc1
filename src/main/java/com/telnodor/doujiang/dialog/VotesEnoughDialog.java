/*
 * Shows a dialog where the user picks how many stored votes to cast for an actor with plus and
 * minus buttons, then submits them as a type-1 vote through RankApiHelper.vote. show reloads the
 * available count from preferences and rebinds submit with the actor id. Submit checks the picked
 * count against that count and against a minimum of 1 before doVote sends the request. On success,
 * the new remaining count is written back to preferences and a refresh_rank event is posted; on
 * either outcome the dialog closes.
 */
package com.telnodor.doujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class VotesEnoughDialog {

    private Dialog dialog;
    /**
     * The picked count persists across shows because nothing resets it to 1.
     */
    private int votes = 1;
    private Activity activity;
    private TextView voteCanUseNum;
    /**
     * A snapshot taken in show; both the submit check and the saved remainder are based on it.
     */
    private int canUseVotes = 0;
    private View contentView;

    public VotesEnoughDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.fullscreenNotTitle);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_vote_enough, null);

        voteCanUseNum = contentView.findViewById(R.id.vote_can_use_num);
        TextView voteNumText = contentView.findViewById(R.id.vote_num);

        contentView.findViewById(R.id.del).setOnClickListener(view -> {
            // There is no floor here, so the count can drop to 0 or below. Submit then rejects
            // anything under 1.
            votes--;
            voteNumText.setText(String.valueOf(votes));
        });

        contentView.findViewById(R.id.add).setOnClickListener(view -> {
            // There is no ceiling here. Submit rejects counts above canUseVotes.
            votes++;
            voteNumText.setText(String.valueOf(votes));
        });
        dialog.setContentView(contentView);
    }

    private void doVote(long actorId) {
        Map<String, Object> formData = new HashMap<>();
        formData.put("userId", PreUtils.getLong(AppConstants.SPKEY.USERID, 1L));
        formData.put("actorId", actorId);
        formData.put("type", 1);
        // The amount is sent along with type 1; VoteDialog instead sends a secret with type 3.
        formData.put("amount", votes);
        RankApiHelper.vote(formData, new MyCallBack(activity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                // The remainder is computed locally from the snapshot. For example, 5 available
                // minus 2 cast stores 3.
                PreUtils.saveInt(AppConstants.SPKEY.VOTE_NUM, canUseVotes - votes);
                AppToast.voteResult(activity, true, "");
                EventBus.getDefault().post(new MessageEvent(EventEnum.refresh_rank.getType()));
                dialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                // Unlike VoteDialog, this also runs MyCallBack's own failure handling before the
                // vote-result toast.
                super.onFail(code, msg);
                AppToast.voteResult(activity, false, msg);
                dialog.dismiss();
            }
        });
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void show(long actorId) {

        // Re-read on every show, so a recharge or an earlier vote is picked up before the next
        // submit.
        canUseVotes = PreUtils.getInt(AppConstants.SPKEY.VOTE_NUM, 0);
        voteCanUseNum.setText(String.valueOf(canUseVotes));

        contentView.findViewById(R.id.vote_submit).setOnClickListener(view -> {
            // The upper bound is checked first. With 0 available and votes at 0, the "more than
            // remaining" toast appears, not the minimum one.
            if (votes > canUseVotes) {
                MyApp.Toast("投票票数不能大于剩余票数");
                return;
            }

            if (votes < 1) {
                MyApp.Toast("投票票数不能小于1票");
                return;
            }

            // The lambda captures the actorId from this show call; a later show rebinds submit
            // with its own id.
            doVote(actorId);
        });
        dialog.show();
    }

}
