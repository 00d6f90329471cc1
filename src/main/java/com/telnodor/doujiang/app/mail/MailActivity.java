/*
 * Lists stored push messages by title. init clears the new-notification flag and builds a one-line
 * adapter whose taps go to AppUtils.handlePushClick. loadData then parses the text from
 * AppUtils.getMessage into PushVo items. That text must be a JSON object holding a "list" array.
 */
package com.telnodor.doujiang.app.mail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.PushVo;

import me.grantland.widget.AutofitTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息: the push messages kept by AppUtils.addMessage; a tap leads where the push would.
 */
public class MailActivity extends BaseAc<PushVo> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mail;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("消息");
        // The flag is cleared on opening, before any loading, so it stays cleared even if parsing
        // fails afterwards.
        PreUtils.saveBool(AppConstants.SPKEY.HAVE_NEW_NOTIFICATION, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommRyAdapter<PushVo>(mActivity, mDatas) {
            @Override
            protected void bindData(CommHolder holder, PushVo vo, int position) {
                TextView title = holder.getView(R.id.title);
                title.setText(vo.getTitle());
            }

            @Override
            protected int getLayoutRes(int position) {
                return R.layout.mail_list_item;
            }
        };
        adapter.setOnRyClickListener((view, vo, position) -> AppUtils.handlePushClick(mActivity, vo));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        try {
            // Only the "list" array is passed to Gson. A missing key or malformed text throws
            // JSONException, which is logged and adds nothing to the list.
            String list = new JSONObject(AppUtils.getMessage()).getJSONArray("list").toString();
            List<PushVo> messages = new Gson().fromJson(list, new TypeToken<List<PushVo>>() {
            }.getType());
            mDatas.addAll(messages);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back arrow is bound to this handler, so it just closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        mActivity.finish();
    }
}
