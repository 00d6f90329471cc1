/*
 * Shows a bottom-anchored popup with a three-row wheel that offers two sex options. When save is
 * tapped, it reports the current choice through a StringResListener. The popup and wheel are built
 * once in the constructor. Each showSexPopup call rebinds the wheel data, the selection listener
 * and the save handler. The chosen value is kept in a field that the wheel callback updates and
 * the save handler reads.
 */
package com.telnodor.doujiang.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.telnodor.doujiang.R;

import java.util.ArrayList;

public class SexPop {
    private View contentView;
    private PopupWindow popupWindow;

    private WheelPicker wheelLeft;
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Starts as the first wheel entry, so saving without scrolling reports the first option. The
     * value carries over between shows because nothing resets it.
     */
    private String result = "男";

    public SexPop(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_sex, null);

        popupWindow = new PopupWindow(contentView
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        wheelLeft = contentView.findViewById(R.id.main_wheel_left);
        wheelLeft.setVisibleItemCount(3);
        ((TextView)contentView.findViewById(R.id.text)).setText("请选择性别");
        datas.add("男");
        datas.add("女");

        // An outside touch dismisses the popup. Focusable lets it take key events, so back also
        // closes it. A background drawable is set along with these two flags.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
    }

    public boolean isShow(){
        if(popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public void showSexPopup(View v, final StringResListener resListener) {
        // Data is set on every show, but the datas list itself is filled only in the constructor.
        wheelLeft.setData(datas);
        wheelLeft.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The position indexes datas directly; it matches because the same list was passed
                // to setData.
                result = datas.get(position);
            }
        });

        contentView.findViewById(R.id.button_save).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With a null listener, save only closes the popup.
                        if (resListener != null) {
                            resListener.result(result);
                        }
                        popupWindow.dismiss();
                    }
                });
        // Anchored to the bottom of the window that v belongs to, with no offset.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
