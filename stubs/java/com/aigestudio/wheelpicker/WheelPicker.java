// Stand-in for WheelPicker (not served by any registry): the items as a short vertical list; a tap
// selects one and tells the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class WheelPicker extends LinearLayout {
    private OnItemSelectedListener listener;
    private int visibleItemCount;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setData(List<?> data) {
        removeAllViews();
        // This stub builds views for only the first visibleItemCount items, and none before
        // setVisibleItemCount is called; the library's wheel shows that many at a time but scrolls
        // through every item.
        for (int i = 0; i < data.size() && i < visibleItemCount; i++) {
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            int position = i;
            item.setOnClickListener(v -> {
                for (int j = 0; j < getChildCount(); j++) {
                    getChildAt(j).setSelected(j == position);
                }
                if (listener != null) {
                    listener.onItemSelected(this, data.get(position), position);
                }
            });
            addView(item);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
