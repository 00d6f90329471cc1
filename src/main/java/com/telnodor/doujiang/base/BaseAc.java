/*
 * Subclasses supply a layout and two hooks. Binding happens before either hook, so init and
 * loadData may use bound views and mActivity directly. mDatas starts empty, and adapter stays null
 * until a list subclass assigns one; BaseLoadMoreAc's refresh methods rely on that adapter.
 */
package com.telnodor.doujiang.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.mylibrary.swipeback.SwipeBackActivity;

import java.util.ArrayList;

/**
 * Screen base: sets getLayoutRes(), binds its views, then runs init() and loadData().
 */
public abstract class BaseAc<T> extends SwipeBackActivity {
    protected Activity mActivity;
    protected ArrayList<T> mDatas = new ArrayList<>();
    protected CommRyAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        init();
        loadData();
    }

    public abstract int getLayoutRes();

    public abstract void init();

    public abstract void loadData();

    public void jump(Class<?> cls) {
        jump(cls, null);
    }

    /**
     * With a null bundle the screen starts with no extras.
     */
    public void jump(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
