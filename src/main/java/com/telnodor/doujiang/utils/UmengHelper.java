/*
 * Sets up Umeng push for the app. A received notification raises an in-app broadcast, sets a saved
 * new-notification flag and stores the payload. A tap on a notification parses the custom payload
 * into a PushVo and routes it through AppUtils. Both handlers are installed before register is
 * called, and registration results are ignored.
 */
package com.telnodor.doujiang.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.gson.Gson;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.vo.PushVo;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengHelper {


    public static void init(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The SDK's default handling runs first, then the app's own bookkeeping follows.
                super.dealWithNotificationMessage(context, msg);
                Intent intent = new Intent();
                // The broadcast carries no extras, so listeners learn only that something arrived;
                // the payload itself goes to AppUtils.addMessage.
                intent.setAction("com.telnodor.doujiang.message");
                context.sendBroadcast(intent);
                PreUtils.saveBool("have_new_notification", true);
                AppUtils.addMessage(msg.custom);
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void handleMessage(Context context, UMessage msg) {
                super.handleMessage(context, msg);
                // msg.custom must be JSON matching PushVo. Gson throws on malformed JSON and
                // returns null for a null payload.
                PushVo pushVo = new Gson().fromJson(msg.custom, PushVo.class);
                // push hands in no Activity, so each screen starts in a new task
                AppUtils.handlePushClick(new ContextWrapper(context) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }, pushVo);
            }
        });

        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }
}
