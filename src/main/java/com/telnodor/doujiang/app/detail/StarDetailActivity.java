/*
 * Shows a star's profile and lets a signed-in user follow, share and vote. init reads the star id
 * from the intent and prepares the album grid and both vote dialogs; loadData fetches the detail,
 * and convertUI fills the header, the data rows and the album list from it. detailVo, null until
 * that fetch succeeds, is shared by the follow, copy, share and album-click paths. Voting may
 * start a QR scan whose text comes back through onActivityResult into the vote dialog.
 */
package com.telnodor.doujiang.app.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.detail.adapter.PicsAdapter;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.dialog.VoteDialog;
import com.telnodor.doujiang.dialog.VotesEnoughDialog;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.StarApiHelper;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.telnodor.doujiang.utils.ActivityJumpHelper;
import com.telnodor.doujiang.utils.AppToast;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.utils.ThreeLoginAndShareHelper;
import com.telnodor.doujiang.vo.star.StarItemVo;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import me.grantland.widget.AutofitTextView;

public class StarDetailActivity extends BaseAc<StarItemVo.AlbumListBean> {
    // Request code for the QR code scan started from the vote dialog
    private static final int REQUEST_CODE = 10005;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.end_title)
    TextView endTitle;
    @BindView(R.id.pics_recycle)
    RecyclerView picsRecycle;
    private long starId;
    /**
     * Replaced on each successful detail request and updated in place by focus, so the follow
     * button and this flag stay matched.
     */
    private StarItemVo detailVo;
    @BindView(R.id.focus_btn)
    TextView focusBtn;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_header_bg)
    ImageView userHeaderBg;
    /**
     * Both dialogs are created once in init and reused for every vote tap.
     */
    private VoteDialog voteDialog;
    private VotesEnoughDialog enoughDialog;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tickets_num)
    TextView ticketsNum;

    @BindView(R.id.data_name)
    TextView dataName;
    @BindView(R.id.data_nick)
    TextView dataNick;
    @BindView(R.id.data_birth)
    TextView dataBirth;
    @BindView(R.id.data_constellation)
    TextView dataConstellation;
    @BindView(R.id.data_blood_type)
    TextView dataBloodType;
    @BindView(R.id.data_location)
    TextView dataLocation;
    @BindView(R.id.data_height)
    TextView dataHeight;
    @BindView(R.id.data_en_name)
    TextView dataEnName;
    @BindView(R.id.data_hobby)
    TextView dataHobby;
    @BindView(R.id.data_specialty)
    TextView dataSpecialty;

    @Override
    public void init() {
        try {
            // A missing extras bundle throws and finishes the screen; Bundle.getLong returns 0
            // when the key is absent.
            starId = getIntent().getExtras().getLong("id");
        } catch (Exception e) {
            mActivity.finish();
        }
        imgBack.setVisibility(View.VISIBLE);
        endTitle.setText("分享");
        endTitle.setVisibility(View.VISIBLE);
        adapter = new PicsAdapter(mActivity, mDatas);
        // The whole detail object is passed, not the clicked item, so the pager can rebuild every
        // album image and open at the tapped index.
        adapter.setOnRyClickListener((view, obj, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detailVo);
            bundle.putInt("position", position);
            jump(PhotoViewPageActivity.class, bundle);
        });
        // Album thumbnails are laid out two per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        picsRecycle.setLayoutManager(layoutManager);
        picsRecycle.setAdapter(adapter);
        // The dialog's action opens the QR scanner, and REQUEST_CODE ties its result back to
        // onActivityResult.
        voteDialog = new VoteDialog(mActivity,
                view -> startActivityForResult(
                        new Intent(mActivity, CaptureActivity.class),
                        REQUEST_CODE));
        enoughDialog = new VotesEnoughDialog(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started here is handled; the scanner's text under the key result
        // is passed to the vote dialog with 2 as the first argument.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("result");
                    voteDialog.vote(2, result);
                }
            }
        }
    }

    @Override
    public void loadData() {
        StarApiHelper.detail(starId, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                Gson gson = new Gson();
                // The response data is turned back into JSON and parsed as StarItemVo, which maps
                // whatever shape the HTTP layer produced onto the typed object.
                detailVo = gson.fromJson(gson.toJson(response.getData()), StarItemVo.class);
                convertUI();
            }
        });
    }

    private void convertUI() {
        AppUtils.loadCircleImg(mActivity, userIcon, detailVo.getAvatar());
        // The same avatar serves as the round icon and, blurred, as the header background.
        AppUtils.blurTrans(mActivity, userHeaderBg, detailVo.getAvatar());
        name.setText(detailVo.getName());
        nickname.setText(detailVo.getNick());
        ticketsNum.setText(String.valueOf(detailVo.getScore()));
        // Only 1 counts as followed; any other value shows the follow label.
        if (detailVo.getIsFocus() == 1) {
            focusBtn.setText("已关注");
        } else {
            focusBtn.setText("关注");
        }
        dataName.setText(detailVo.getName());
        dataNick.setText(detailVo.getNick());
        dataBirth.setText(detailVo.getBirthday());
        dataBloodType.setText(detailVo.getBlood());
        dataEnName.setText(detailVo.getEnglishName());
        // Height gets the unit appended, so 170 shows as 170cm.
        dataHeight.setText(detailVo.getHeight() + "cm");
        dataHobby.setText(detailVo.getHobby());
        dataConstellation.setText(detailVo.getConstellation());
        dataLocation.setText(detailVo.getLocation());
        dataSpecialty.setText(detailVo.getSpecialty());
        // Clearing before adding replaces rather than appends the album, so a reload does not
        // duplicate thumbnails.
        mDatas.clear();
        mDatas.addAll(detailVo.getAlbumList());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_back, R.id.focus_btn, R.id.name, R.id.end_title, R.id.vote_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.focus_btn:
                focus();
                break;
            case R.id.name:
                copy();
                break;
            case R.id.end_title:
                share();
                break;
            case R.id.vote_layout:
                if (AppUtils.isSign()) {
                    // A stored vote_num above 0 opens the votes-enough dialog; when absent it
                    // defaults to 0 and the vote dialog opens, unless it is already showing, so
                    // repeated taps do not stack it.
                    if (PreUtils.getInt("vote_num", 0) > 0) {
                        enoughDialog.show(starId);
                    } else {
                        if (!voteDialog.isShow())
                            voteDialog.show(starId);
                    }
                } else {
                    jump(LoginActivity.class);
                }
                break;
        }
    }

    private void focus() {
        // Following requires sign-in; otherwise the login screen opens and no request is sent.
        if (!AppUtils.isSign()) {
            ActivityJumpHelper.goLogin(mActivity);
            return;
        }
        // Chooses cancel or follow from the flag in detailVo, which a successful call keeps in
        // step with the button text.
        if (detailVo.getIsFocus() == 1) {
            // Flag and label change only in the success callback, so a failed request leaves both
            // as they were.
            StarApiHelper.cancelFocus(starId, new MyCallBack(mActivity) {
                @Override
                public void onSuccessful(HttpResponse response) {
                    detailVo.setIsFocus(0);
                    focusBtn.setText("关注");
                }
            });
        } else {
            StarApiHelper.focus(starId, new MyCallBack(mActivity) {
                @Override
                public void onSuccessful(HttpResponse response) {
                    detailVo.setIsFocus(1);
                    focusBtn.setText("已关注");
                }
            });
        }
    }

    private void copy() {
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the blog field, not the shown name, and works without signing in.
        cmb.setText(detailVo.getBlog());
        AppToast.toast(mActivity, "已复制微博账号");
    }

    private void share() {
        if (AppUtils.isSign()) {
            // Shares the blog field; signed-out users are sent to login instead.
            ThreeLoginAndShareHelper.share(mActivity, detailVo.getBlog());
        } else {
            jump(LoginActivity.class);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_star_detail;
    }
}
