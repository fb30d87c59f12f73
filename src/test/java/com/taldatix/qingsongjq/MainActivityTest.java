/*
 * Tests MainActivity, whose tab host holds a loan web page, a card page and a "more" page,
 * together with the update check that runs when it opens. Tests steer the answers through system
 * properties: stub.version sets the version the check reports and stub.down makes the check fail.
 * The @After method clears both so one test's setting cannot leak into the next. Asynchronous
 * results are awaited with Phone.waitFor, and screens opened from the "more" page are built from
 * their start Intents with Phone.open.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatix.qingsongjq.module.credit.activity.KnowDetailsActivity;
import com.taldatix.qingsongjq.module.main.activity.MainActivity;
import com.taldatix.qingsongjq.module.more.activity.CooperativePartnerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Phone;

/** MainActivity's tabs, the loan page's back control, its update check and the "more" page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void down() {
        // System properties are JVM-wide and outlive the test, so each one set here is cleared
        // afterwards.
        System.clearProperty("stub.version");
        System.clearProperty("stub.down");
    }

    static MainActivity open() {
        // Idling after setup lets work posted while the activity opens, such as the update
        // request, get going before the test looks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idle();
        return main;
    }

    /** A tap on a tab (Robolectric's tab host keeps the tabs without their views). */
    static void tab(MainActivity main, int index, String word) {
        // Switching by index, then idling, lets the tab's content set up; comparing the tag
        // confirms which tab is now showing.
        main.getTabHost().setCurrentTab(index);
        Phone.idle();
        assertEquals(word, main.getTabHost().getCurrentTabTag());
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchAndTheLoanPageGoesBackInItsOwnHistory() {
        MainActivity main = open();
        WebView page = main.findViewById(R.id.layout_loan_wv);
        View back = main.findViewById(R.id.loan_back_ll);
        // At open the loan page loads its fixed start address with file access off, and the back
        // control stays hidden while there is no earlier page.
        assertEquals("http://203.0.113.10:8082/czx/borrowMoney.html", shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getAllowFileAccess());
        assertEquals(View.INVISIBLE, back.getVisibility());
        String link = "http://203.0.113.10:8082/czx/loanDetail.html";
        // The history is pushed by hand around the client's shouldOverrideUrlLoading call, so the
        // page can go back and the client shows the back control.
        shadowOf(page).pushEntryToHistory("http://203.0.113.10:8082/czx/borrowMoney.html");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        shadowOf(page).pushEntryToHistory(link);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The back control calls goBack on the page once and hides itself again.
        back.performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(View.INVISIBLE, back.getVisibility());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        tab(main, 1, "办卡");
        GridView banks = main.findViewById(R.id.gv_bankItem);
        // The bank grid fills only once the asynchronous answer arrives, hence the wait for its
        // eight items.
        assertTrue(Phone.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 8));
        tab(main, 2, "更多");
        assertEquals("2.1.0", ((TextView) main.findViewById(R.id.layout_more_version)).getText().toString());
    }

    @Test
    public void startAsksToUpdateAndAFailedCheckSaysSo() {
        open();
        // With no version set, the start-up check offers version 2.2.0 in a dialog.
        assertTrue(Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("更新V2.2.0版本"));

        System.setProperty("stub.down", "true");
        // Clearing earlier toasts first means only this opening's failure toast can end the wait.
        ShadowToast.reset();
        open();
        assertTrue(Phone.waitFor(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void morePageOpensPartnersDetailsAndChecksForUpdates() {
        // Set before opening, so the start-up check already sees the installed version 2.1.0.
        System.setProperty("stub.version", "2.1.0");
        MainActivity main = open();
        tab(main, 2, "更多");

        main.findViewById(R.id.layout_more_hzhb).performClick();
        CooperativePartnerActivity partners = Phone.open(started());
        RecyclerView list = partners.findViewById(R.id.partnerList);
        int last = list.getAdapter().getItemCount() - 1;
        // The last item is scrolled into view and laid out so that
        // findViewHolderForAdapterPosition returns its holder rather than null.
        list.scrollToPosition(last);
        Phone.idle();
        assertEquals("等超300家合作机构",
                ((TextView) list.findViewHolderForAdapterPosition(last).itemView).getText().toString());
        partners.findViewById(R.id.back).performClick();
        assertTrue(partners.isFinishing());

        main.findViewById(R.id.layout_more_ljxy).performClick();
        KnowDetailsActivity details = Phone.open(started());
        assertEquals("了解详情", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals(3, ((LinearLayout) details.findViewById(R.id.details_container)).getChildCount());
        main.findViewById(R.id.layout_more_gymfsj).performClick();
        KnowDetailsActivity about = Phone.open(started());
        assertTrue(Phone.texts(about.getWindow().getDecorView()).contains("关于我们"));

        // Earlier toasts and dialogs are cleared so that each wait below can only be met by the
        // next update check.
        ShadowToast.reset();
        ShadowDialog.reset();
        main.findViewById(R.id.layout_update).performClick();
        assertTrue(Phone.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        // Any version newer than 2.1.0 prompts: 2.1.1 differs only in its last part, and 3.0 has
        // just two parts yet still counts as newer.
        System.setProperty("stub.version", "2.1.1");
        main.findViewById(R.id.layout_update).performClick();
        assertTrue(Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新V2.1.1版本"));
        ShadowDialog.reset();
        System.setProperty("stub.version", "3.0");
        main.findViewById(R.id.layout_update).performClick();
        assertTrue(Phone.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新V3.0版本"));
    }
}
