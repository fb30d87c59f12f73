/*
 * Robolectric tests that drive the blacklist screens through real clicks, touches and toolbar
 * buttons. Phone helpers open activities, idle the looper and wait for asynchronous replies.
 * Setting the "stub.down" system property makes the requests fail, as the network-error toasts
 * show. down clears the property after each test. The static helpers find the loaded list, tap a
 * row and return the started intent, fake a pull-up drag, press back, and read a TextView's text.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Response.P2PListResponse;
import com.taldatix.qingsongjq.module.blacklist.activity.CourtActivity;
import com.taldatix.qingsongjq.module.blacklist.activity.CourtDetailActivity;
import com.taldatix.qingsongjq.module.blacklist.activity.P2PActivity;
import com.taldatix.qingsongjq.module.blacklist.activity.P2PDetailActivity;
import com.taldatix.qingsongjq.module.blacklist.activity.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Phone;

/** The P2P and court blacklists: paging, details with the missing-value rule, and search. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {

    /**
     * Clearing the property after every test, even one that fails, keeps the failure mode from
     * leaking into the next test.
     */
    @After
    public void down() {
        System.clearProperty("stub.down");
    }

    static RecyclerView loadedList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.content_view);
        // Waits until the list's adapter has been set, and fails the test if that never happens.
        assertTrue(Phone.waitFor(() -> list.getAdapter() != null));
        return list;
    }

    static Intent tapRow(RecyclerView list, int position) {
        // Scrolls and idles first, because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        list.scrollToPosition(position);
        Phone.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns and consumes the next intent that Robolectric recorded as started, or null if
        // nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        // Drags from y=300 up to y=100 over 100 ms. The refresh layout treats this 200 px upward
        // drag as a request for the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static void back(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which includes the navigation button, and then
        // checks that the screen is finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The first page has 20 rows. With requests failing, a pull-up shows the load-failed footer
     * and the toast, and the count stays at 20. After failures stop, the next pull-up asks for the
     * same page again, and the list reaches 26.
     */
    @Test
    public void p2pListPagesOnPullUpAndAFailedPageIsAskedForAgain() {
        P2PActivity screen = Robolectric.buildActivity(P2PActivity.class).setup().get();
        assertEquals("P2P网贷不良", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = loadedList(screen);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView footer = screen.findViewById(R.id.loadstate_tv);

        System.setProperty("stub.down", "true");
        // Scrolls to the last loaded row, index 19, so the pull-up happens at the end of the list.
        list.scrollToPosition(19);
        Phone.idle();
        pullUp(screen.findViewById(R.id.refresh_view));
        assertTrue(Phone.waitFor(() -> "加载失败".equals(footer.getText().toString())));
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(20, list.getAdapter().getItemCount());

        System.clearProperty("stub.down");
        pullUp(screen.findViewById(R.id.refresh_view));
        // 26 is the 20 rows from the first page plus 6 from the page that was fetched again.
        assertTrue(Phone.waitFor(() -> list.getAdapter().getItemCount() == 26));
        assertEquals("加载成功", footer.getText().toString());
        back(screen);
    }

    @Test
    public void p2pRowOpensItsDetailWithDashesForMissingValues() {
        P2PActivity screen = Robolectric.buildActivity(P2PActivity.class).setup().get();
        // The seventh row, index 6, carries the id "7".
        Intent detailIntent = tapRow(loadedList(screen), 6);
        assertEquals("7", detailIntent.getStringExtra("id"));
        P2PDetailActivity detail = Phone.open(detailIntent);
        assertTrue(Phone.waitFor(() -> text(detail, R.id.name).equals("赵杰")));
        assertEquals("融易通", text(detail, R.id.plat_name));
        assertEquals("36", text(detail, R.id.overdue_days));
        // A missing phone is shown as "-", and the next assertion checks it uses the title colour
        // rather than the value colour.
        assertEquals("-", text(detail, R.id.phone));
        assertEquals(detail.getResources().getColor(R.color.text_blacklist_detail_title),
                ((TextView) detail.findViewById(R.id.phone)).getCurrentTextColor());

        // Record "9" has zero overdue days, and its detail screen shows that count as "-" too.
        Intent zeroDays = new Intent(detail, P2PDetailActivity.class).putExtra("id", "9");
        P2PDetailActivity nine = Phone.open(zeroDays);
        assertTrue(Phone.waitFor(() -> text(nine, R.id.name).equals("周丽娟")));
        assertEquals("-", text(nine, R.id.overdue_days));
        back(nine);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() {
        // Failures are forced, so the first load only produces the network-error toast.
        System.setProperty("stub.down", "true");
        P2PActivity screen = Robolectric.buildActivity(P2PActivity.class).setup().get();
        assertTrue(Phone.waitFor(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // Passes a success reply with an empty list straight to the business layer, as if it came
        // from the network.
        BlacklistBusiness.getInstance().isSucces(screen, "{\"retCode\":\"0000\",\"retData\":{\"list\":[]}}",
                BlacklistBusiness.GET_P2P_LIST_SUCCESS, BlacklistBusiness.GET_P2P_LIST_FAILURE, P2PListResponse.class);
        Phone.idle();
        // An empty list shows the empty view and hides the refresh layout completely.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_view).getVisibility());
    }

    /**
     * Opens the eighth court row and checks all nine detail fields. The missing status detail is
     * shown as "-" in the title colour.
     */
    @Test
    public void courtRowOpensNineFieldsWithDashesInTheTitleColour() {
        CourtActivity screen = Robolectric.buildActivity(CourtActivity.class).setup().get();
        assertEquals("法院失信人", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = loadedList(screen);
        assertEquals(20, list.getAdapter().getItemCount());
        Intent detailIntent = tapRow(list, 7);
        assertEquals(CourtDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        CourtDetailActivity detail = Phone.open(detailIntent);
        assertTrue(Phone.waitFor(() -> text(detail, R.id.name).equals("何伟")));
        assertEquals("3201021978****3146", text(detail, R.id.certificate_number));
        assertEquals("深圳市福田区人民法院", text(detail, R.id.execue_court));
        assertEquals("(2016)执字第00776号", text(detail, R.id.case_code));
        assertEquals("全部未履行", text(detail, R.id.status));
        assertEquals("-", text(detail, R.id.status_detail));
        assertEquals(detail.getResources().getColor(R.color.text_blacklist_detail_title),
                ((TextView) detail.findViewById(R.id.status_detail)).getCurrentTextColor());
        assertEquals("偿还借款本金13000元及利息", text(detail, R.id.duty));
        assertEquals("江苏", text(detail, R.id.area));
        assertEquals("2016-09-17", text(detail, R.id.time));
    }

    @Test
    public void searchFindsBothListsKeepsTheKeywordAndOpensARecord() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Pressing search with an empty box only shows the prompt toast.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入姓名或身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search_et)).setText(" 周丽娟 ");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView p2p = search.findViewById(R.id.p2p_result);
        RecyclerView court = search.findViewById(R.id.court_result);
        // Both counts are checked in one wait, because the two replies arrive independently.
        assertTrue(Phone.waitFor(() -> p2p.getAdapter().getItemCount() == 1 && court.getAdapter().getItemCount() == 1));
        Intent detail = tapRow(court, 0);
        assertEquals(CourtDetailActivity.class.getName(), detail.getComponent().getClassName());
        // tapRow consumed the court intent, so this call reads the intent started by the P2P row,
        // whose id is "9".
        assertEquals("9", tapRow(p2p, 0).getStringExtra("id"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LinearLayout history = again.findViewById(R.id.search_history);
        // A new SearchActivity shows the trimmed keyword first, so the history is persisted in the
        // cache and not kept in the activity.
        assertEquals("周丽娟", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        RecyclerView againP2p = again.findViewById(R.id.p2p_result);
        assertTrue(Phone.waitFor(() -> againP2p.getAdapter().getItemCount() == 1));
        // The earlier intents were already consumed, so null shows that tapping a history entry
        // only runs the search and opens nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
