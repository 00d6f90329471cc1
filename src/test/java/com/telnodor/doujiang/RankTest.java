/*
 * Robolectric tests of the ranking tab and of voting. Each test opens the main screen on the rank
 * tab through rankTab, finds a period page's list with tab and list, and reads rows with votesOf
 * and result toasts with voteResult. Results depend on loaded data, which restartServer can
 * reshape as JSON, so checks on that data poll with waitUntil. A vote is cast from the vote dialog
 * by a typed serial, by a scanned result handed back with receiveResult, or from held votes.
 * Without sign-in, the vote button must start LoginActivity.
 */
package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telnodor.doujiang.app.detail.StarDetailActivity;
import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.app.rank.adapter.FragmentAdapter;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.constants.AppConstants;
import com.telnodor.doujiang.mylibrary.comm.PreUtils;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class RankTest extends AppTest {

    static MainAc rankTab() {
        MainAc main = start(MainAc.class, null);
        click(main.findViewById(R.id.tab_rank));
        return main;
    }

    static View tab(MainAc main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Relies on FragmentAdapter.getItem handing back the fragment the pager displays, because
        // only that fragment has a view to search; a page the pager has not built yet has none.
        return ((FragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static RecyclerView list(MainAc main, int position) {
        return tab(main, position).findViewById(R.id.recycle_view);
    }

    /**
     * row is an index among the laid-out child views, which matches the adapter position only
     * while the list is unscrolled.
     */
    static String votesOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.votes)).getText().toString();
    }

    /**
     * The text of the latest AppToast.voteResult.
     */
    static String voteResult() {
        View view = ShadowToast.getLatestToast().getView();
        // On success err_desc is empty, so the result is the content followed by a trailing space,
        // as in the success strings the tests compare.
        return ((TextView) view.findViewById(R.id.content)).getText() + " " + ((TextView) view.findViewById(R.id.err_desc)).getText();
    }

    @Test
    public void rankingsSumVotesByPeriodAndOpenTheArtist() throws Exception {
        MainAc main = rankTab();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.rank_tab);
        // The three period tabs must appear in the order week, month, quarter, joined with single
        // spaces.
        assertEquals("周排行 月排行 季排行", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        RecyclerView week = list(main, 0);
        // Rows load asynchronously, so the count is polled before any child is read; the weekly
        // data gives two rows.
        waitUntil(() -> week.getAdapter().getItemCount() == 2);
        assertEquals("林夏", ((TextView) week.getChildAt(0).findViewById(R.id.name)).getText());
        assertEquals("5", votesOf(week, 0));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 is beyond the single offscreen page that ViewPager keeps by default around page
        // 0, so it is selected first and only then is its list looked up.
        RecyclerView quarter = list(main, 2);
        waitUntil(() -> quarter.getAdapter().getItemCount() == 4);
        // The quarter page shows 4 rows and a top total of 50, against the week page's 2 rows and
        // 5.
        assertEquals("50", votesOf(quarter, 0));
        // Tapping a row starts the artist page with the artist's id as a long extra, 3 for the
        // quarter's top row.
        quarter.getChildAt(0).performClick();
        assertEquals(3, nextStarted(StarDetailActivity.class).getLongExtra("id", 0));
        // With rows present the empty layout stays hidden, the counterpart of
        // emptyRankingShowsEmptyLayout.
        assertEquals(View.GONE, tab(main, 2).findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void emptyRankingShowsEmptyLayout() throws Exception {
        // Replaces the votes array with an empty one before the main screen starts, so the weekly
        // page loads no rows.
        restartServer(data -> data.add("votes", new JsonArray()));
        MainAc main = rankTab();
        waitUntil(() -> tab(main, 0).findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void voteWithTicketSerial() throws Exception {
        signIn("13800000002", "secret2");
        MainAc main = rankTab();
        RecyclerView week = list(main, 0);
        waitUntil(() -> week.getAdapter().getItemCount() == 2);
        // The empty-serial refusal is asserted right after the click without waiting, so it
        // happens synchronously, before anything is sent.
        click(week.getChildAt(0).findViewById(R.id.vote_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.vote_submit));
        assertEquals("系列号为空，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tickets_edit)).setText("DJ-0003");
        click(dialog.findViewById(R.id.vote_submit));
        // DJ-0003 raises the top row from 5 to 25, so this serial is worth 20 votes here.
        waitUntil(() -> "25".equals(votesOf(week, 0)));
        assertEquals("投票成功 ", voteResult());

        // Submit is clicked on the dialog found earlier, whose serial field still holds DJ-0003,
        // so the repeat vote sends a used serial and the toast must report the failure.
        click(week.getChildAt(0).findViewById(R.id.vote_btn));
        click(dialog.findViewById(R.id.vote_submit));
        waitUntil(() -> voteResult().equals("投票失败 系列号已使用"));
    }

    @Test
    public void voteByQrCode() throws Exception {
        signIn("13800000002", "secret2");
        MainAc main = rankTab();
        RecyclerView week = list(main, 0);
        waitUntil(() -> week.getAdapter().getItemCount() == 2);
        Intent scan = scan(main, week);
        // An empty scan result is refused with the same toast as an empty typed serial.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertEquals("系列号为空，请重新输入", ShadowToast.getTextOfLatestToast());

        scan = scan(main, week);
        CaptureActivity capture = start(CaptureActivity.class, scan);
        // The scanner's layout is walked by position: the content's first child holds the serial
        // field at index 0 and the confirming view at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("DJ-0001");
        click(form.getChildAt(1));
        // The scanner's own result intent is delivered to the main screen as the answer to the
        // request it started.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitUntil(() -> "13".equals(votesOf(week, 0)));
    }

    /**
     * Opens the vote dialog on the second row and its QR entry: the scanner started for a result.
     */
    static Intent scan(MainAc main, RecyclerView week) {
        // Uses the second row; the QR entry starts the scanner for a result, which is why
        // getNextStartedActivityForResult finds it.
        click(week.getChildAt(1).findViewById(R.id.vote_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_layout));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    @Test
    public void voteByQrCodeOnTheArtistPage() throws Exception {
        signIn("13800000002", "secret2");
        StarDetailActivity star = start(StarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StarDetailActivity.class).putExtra("id", 4L));
        click(star.findViewById(R.id.vote_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_layout));
        Intent scan = shadowOf(star).getNextStartedActivityForResult().intent;
        shadowOf(star).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "DJ-0002"));
        // getLatestToast is null until a toast appears, and voteResult would throw on it, so the
        // null check comes first.
        waitUntil(() -> ShadowToast.getLatestToast() != null && voteResult().equals("投票成功 "));
        MainAc main = rankTab();
        // list is called afresh on each poll, and the row count is checked before the top row is
        // read; that row must reach 13 after the artist-page vote.
        waitUntil(() -> list(main, 0).getAdapter().getItemCount() == 2 && "13".equals(votesOf(list(main, 0), 0)));
    }

    @Test
    public void voteWithHeldVotes() throws Exception {
        signIn("13800000001", "secret1");
        MainAc main = rankTab();
        RecyclerView week = list(main, 0);
        waitUntil(() -> week.getAdapter().getItemCount() == 2);
        click(week.getChildAt(0).findViewById(R.id.vote_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the held votes of user 1, 5 for this account.
        assertEquals("5", ((TextView) dialog.findViewById(R.id.vote_can_use_num)).getText());
        // Traced counts: one del leaves 0, refused as under 1; six adds give 6, refused as more
        // than the 5 held; three dels leave 3, which is accepted, so the top row goes from 5 to 8.
        click(dialog.findViewById(R.id.del));
        click(dialog.findViewById(R.id.vote_submit));
        assertEquals("投票票数不能小于1票", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            click(dialog.findViewById(R.id.add));
        }
        click(dialog.findViewById(R.id.vote_submit));
        assertEquals("投票票数不能大于剩余票数", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            click(dialog.findViewById(R.id.del));
        }
        click(dialog.findViewById(R.id.vote_submit));
        waitUntil(() -> "8".equals(votesOf(week, 0)));
        // The held votes left after the vote are stored: 5 minus 3 gives 2.
        assertEquals(2, PreUtils.getInt(AppConstants.SPKEY.VOTE_NUM, -1));
    }

    @Test
    public void voteNeedsSignIn() throws Exception {
        MainAc main = rankTab();
        RecyclerView week = list(main, 0);
        waitUntil(() -> week.getAdapter().getItemCount() == 2);
        click(week.getChildAt(0).findViewById(R.id.vote_btn));
        // Without signIn the vote button must start LoginActivity.
        nextStarted(LoginActivity.class);
    }
}
