/*
 * Hosts the home and rankings tabs in one container and checks for a newer version. init adds both
 * fragments at once and shows home. Tab taps and Rank_Page events on the default EventBus then
 * show one fragment and hide the other. Neither fragment is removed, so each keeps its views when
 * hidden. The EventBus registration made in init is undone in onDestroy.
 */
package com.telnodor.doujiang.app.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.home.HomeFragment;
import com.telnodor.doujiang.app.rank.RankFragment;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.dialog.UpdateDialog;
import com.telnodor.doujiang.eventbus.EventEnum;
import com.telnodor.doujiang.eventbus.MessageEvent;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.UpdateVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: a home tab and a rankings tab, and the check for a newer version.
 */
public class MainAc extends BaseAc<Object> {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_rank)
    TextView tabRank;
    private Fragment homeFragment = new HomeFragment();
    private Fragment rankFragment = new RankFragment();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        // commitNow applies the adds synchronously, so showTab just below can show and hide
        // fragments that are already attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, rankFragment)
                .commitNow();
        showTab(false);
    }

    @Override
    public void loadData() {
        UserApiHelper.update(new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                UpdateVo vo = AppUtils.getBean(response, UpdateVo.class);
                // The update dialog appears only when AppUtils.isUpdate accepts the version the
                // server returned.
                if (AppUtils.isUpdate(mActivity, vo.getVersion())) {
                    new UpdateDialog(mActivity).show(vo);
                }
            }
        });
    }

    @OnClick({R.id.tab_home, R.id.tab_rank})
    public void onClick(View view) {
        // Any id other than tab_rank selects home; only the two tab views are bound here.
        showTab(view.getId() == R.id.tab_rank);
    }

    private void showTab(boolean rank) {
        getSupportFragmentManager().beginTransaction()
                .show(rank ? rankFragment : homeFragment)
                .hide(rank ? homeFragment : rankFragment)
                .commitNow();
        tabHome.setSelected(!rank);
        tabRank.setSelected(rank);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only the Rank_Page type switches tabs; other events posted to the bus are ignored.
        if (event.getType() == EventEnum.Rank_Page.getType()) {
            showTab(true);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
