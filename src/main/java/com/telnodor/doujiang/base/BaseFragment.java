/*
 * mActivity is set in onAttach, which runs before onCreateView, so initData and jump can use it.
 * Each view lifetime pairs one EventBus register with one unregister, so a view recreated after a
 * back-stack return registers again without a duplicate. Subclasses override onEvent to react to
 * posted MessageEvents.
 */
package com.telnodor.doujiang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telnodor.doujiang.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment base: inflates getLayoutRes(), binds it, listens on the default EventBus while its view
 * lives, then runs initData().
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity and throws otherwise.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // EventBus rejects registering an object that has no @Subscribe method; the empty onEvent
        // below gives every subclass one.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public abstract int getLayoutRes();

    public void initData() {
    }

    public abstract void loadData();

    @Subscribe
    public void onEvent(MessageEvent event) {
    }

    public void jump(Class<?> cls) {
        jump(cls, null);
    }

    public void jump(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
