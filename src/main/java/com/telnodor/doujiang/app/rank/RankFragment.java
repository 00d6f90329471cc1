/*
 * Hosts the ranking screen: once the base class initialises, it sets the toolbar title, then
 * builds a ViewPager of three child list fragments (week, month, quarter) and links it to the
 * TabLayout so the tabs follow the pager.
 */
package com.telnodor.doujiang.app.rank;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.rank.adapter.FragmentAdapter;
import com.telnodor.doujiang.base.BaseFragment;

import me.grantland.widget.AutofitTextView;

public class RankFragment extends BaseFragment {
    @BindView(R.id.rank_tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.status_bar)
    View statusBar;

    @Override
    public void initData() {
        super.initData();
        actionTitle.setText("排行榜");
        loadData();
    }

    @Override
    public void loadData() {
        // Sizes the placeholder view to the status bar height so the content starts below it; this
        // is redone on every loadData call.
        statusBar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(mActivity);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // host activity.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager());
        mAdapter.add("周排行", new RankWeekFragment());
        mAdapter.add("月排行", new RankMonthFragment());
        mAdapter.add("季排行", new RankQuoterFragment());

        viewPager.setAdapter(mAdapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_rank;
    }

}
