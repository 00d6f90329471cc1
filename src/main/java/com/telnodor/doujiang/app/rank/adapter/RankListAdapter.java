/*
 * Renders ranking rows on CommRyAdapter. bindData fills the rank, circular avatar, name and vote
 * count from each RankItemVo. It also gives the row's vote button its own listener, which forwards
 * to the one set through setVoteClickListener and is separate from the row click.
 */
package com.telnodor.doujiang.app.rank.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.mylibrary.comm.OnRyClickListener;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.rank.RankItemVo;

import java.util.ArrayList;

/**
 * Ranking rows: rank, avatar, name and votes, with a vote button of their own.
 */
public class RankListAdapter extends CommRyAdapter<RankItemVo> {
    /**
     * This may stay null, in which case vote taps do nothing.
     */
    private OnRyClickListener<RankItemVo> voteClickListener;

    public RankListAdapter(Activity context, ArrayList<RankItemVo> list) {
        super(context, list);
    }

    public void setVoteClickListener(OnRyClickListener<RankItemVo> listener) {
        voteClickListener = listener;
    }

    @Override
    protected void bindData(CommHolder holder, RankItemVo vo, int position) {
        TextView rank = holder.getView(R.id.rank);
        rank.setText(String.valueOf(vo.getRank()));
        ImageView icon = holder.getView(R.id.icon);
        AppUtils.loadCircleImg(mContext, icon, vo.getActorAvatar());
        TextView name = holder.getView(R.id.name);
        name.setText(vo.getActorName());
        TextView votes = holder.getView(R.id.votes);
        votes.setText(String.valueOf(vo.getVotes()));
        // The button listener is replaced on every bind, so a recycled row reports its current
        // item and position, not those of an earlier one.
        holder.getView(R.id.vote_btn).setOnClickListener(v -> {
            if (voteClickListener != null) {
                voteClickListener.onClick(v, vo, position);
            }
        });
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.rank_list_item;
    }
}
