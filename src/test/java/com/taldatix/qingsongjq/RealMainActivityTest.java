/*
 * Tests RealMainActivity: the update check that runs when it opens, the download and install of
 * the served package, the loan web page and its links, the native and web card pages, and the
 * network-error panels. The screen is always opened with a dkurl extra, and system properties
 * steer the answers: version, whether the update is enforced, which card page is used and whether
 * requests fail. The @After method clears them. Asynchronous results are awaited through
 * Phone.waitFor, on logs, dialogs, started Intents or adapters.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatix.qingsongjq.common.utils.CacheUtils;
import com.taldatix.qingsongjq.module.card.LoanWebViewActivity;
import com.taldatix.qingsongjq.module.main.activity.RealMainActivity;
import com.taldatix.qingsongjq.module.main.service.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import stub.Phone;

/** Real mode: the update check, the loan web page and the live card page. */
@RunWith(RobolectricTestRunner.class)
public class RealMainActivityTest {
    /**
     * Passed as the dkurl extra; the loan tab loads exactly this address.
     */
    private static final String DKURL = "http://loan.portal.example/h5/index.html?channel=qsjq";

    @After
    public void down() {
        System.clearProperty("stub.version");
        // All four properties a test may set are cleared, since they would otherwise carry over to
        // the next test.
        System.clearProperty("stub.enforce");
        System.clearProperty("stub.flag");
        System.clearProperty("stub.down");
    }

    static RealMainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealMainActivity.class).putExtra("dkurl", DKURL);
        return Robolectric.buildActivity(RealMainActivity.class, intent).setup().get();
    }

    /** Opens the screen and waits until the version answer has been handled. */
    static Dialog updateDialogFor(String serverVersion) {
        // Logs and dialogs are cleared first, so the wait and the returned dialog come only from
        // this opening.
        System.setProperty("stub.version", serverVersion);
        ShadowLog.clear();
        ShadowDialog.reset();
        open();
        // A log line mentioning downloadPath marks that the version answer was handled; the latest
        // dialog is then null when no update was offered.
        Phone.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("downloadPath")));
        return ShadowDialog.getLatestDialog();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onlyANewerServerVersionAsksToUpdate() {
        Dialog dialog = updateDialogFor("2.2.0");
        // The dialog's texts in order: title, message naming the version, cancel and update
        // buttons; without enforcement it can be dismissed.
        assertEquals("[系统提示, 更新V2.2.0版本, 取消, 更新]", Phone.texts(dialog.getWindow().getDecorView()).toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // A server version equal to the installed 2.1.0 shows no dialog at all.
        assertNull(updateDialogFor("2.1.0"));
    }

    @Test
    public void anEnforcedUpdateHasNoCancelAndUpdateInstallsTheServedFile() throws Exception {
        // Marking the update as enforced makes the dialog non-cancellable and hides its negative
        // button.
        System.setProperty("stub.enforce", "yes");
        AlertDialog dialog = (AlertDialog) updateDialogFor("2.3.0");
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // The update button starts UpdateService; the service is then built from that recorded
        // Intent and given one start command.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // peekNextStartedActivity leaves the Intent in place, so started() can still take it for
        // the checks below.
        assertTrue(Phone.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent installer = started();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The download is saved as qsjq.apk in the app's files directory, and its content must
        // begin with the served bytes.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qsjq.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("PK stand-in"));
    }

    @Test
    public void aFailedDownloadStartsNoInstaller() throws Exception {
        // down_url is static, so this address stays set after the test; it points to a package
        // that is not served.
        UpdateService.down_url = "http://203.0.113.10:8070/download/missing.apk";
        Intent intent = new Intent().putExtra("app_name", "missing");
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        // After the failed download the service stops itself and starts no installer.
        assertTrue(Phone.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        assertNull(started());
    }

    @Test
    public void loanTabShowsTheConfiguredPageAndOpensLinksInTheirOwnScreen() {
        RealMainActivity main = open();
        WebView page = main.findViewById(R.id.wb_webView);
        assertEquals(DKURL, shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getAllowFileAccess());
        // The title reported to the chrome client is carried over to the link screen, which shows
        // it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "极速借款");
        // Links inside the loan page open in LoanWebViewActivity with that address instead of
        // loading in place.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://loan.portal.example/h5/apply.html");
        Intent link = started();
        assertEquals(LoanWebViewActivity.class.getName(), link.getComponent().getClassName());
        LoanWebViewActivity screen = Phone.open(link);
        assertEquals("http://loan.portal.example/h5/apply.html",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Phone.texts(screen.getWindow().getDecorView()).contains("极速借款"));
    }

    static void tap(AdapterView<?> grid, int position) {
        // Same click delivery as IndexActivityTest.tap: the adapter's own row view, with position
        // doubling as id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Waits for the card page's answer, taps through it and checks the dots follow the theme pager. */
    static void checkNativeCardPage(View page) {
        GridView banks = page.findViewById(R.id.gv_bankItem);
        assertTrue(Phone.waitFor(() -> banks.getAdapter() != null));
        // The served answer holds eight banks, and the first row's name shows it was bound from
        // that answer.
        assertEquals(8, banks.getAdapter().getCount());
        assertEquals("工商银行", ((TextView) banks.getAdapter().getView(0, null, banks).findViewById(R.id.tv_name)).getText());
        // Bank position 2 starts a page whose title and uri come from that bank's entry.
        tap(banks, 2);
        Intent bank = started();
        assertEquals("招商银行", bank.getStringExtra("title"));
        assertEquals("http://m.cardportal.example/#!/bank/cmb", bank.getStringExtra("uri"));

        GridView hot = page.findViewById(R.id.hotCardGrid);
        assertEquals(6, hot.getAdapter().getCount());
        // Hot-card rows take their height from the card_item_height dimension.
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.card_item_height), hot.getChildAt(0).getHeight());
        tap(hot, 1);
        assertEquals("青年卡", started().getStringExtra("title"));

        ViewPager themes = page.findViewById(R.id.vp_Theme);
        LinearLayout dots = page.findViewById(R.id.ll_viewGroup);
        // One dot per theme page; the first page's grid holds four themes.
        assertEquals(2, themes.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertEquals(4, ((GridView) themes.getChildAt(0).findViewById(R.id.theme_gridview)).getAdapter().getCount());
        assertEquals(R.drawable.shape_point_red, icon((ImageView) dots.getChildAt(0)));
        // Changing theme page moves the red dot: from dot 0 to dot 1, with dot 0 turning gray.
        themes.setCurrentItem(1);
        assertEquals(R.drawable.shape_point_gray, icon((ImageView) dots.getChildAt(0)));
        assertEquals(R.drawable.shape_point_red, icon((ImageView) dots.getChildAt(1)));
        // Lets the page change settle before the second page's grid is tapped.
        Phone.idle();
        tap(themes.getChildAt(1).findViewById(R.id.theme_gridview), 0);
        assertEquals("购物卡", started().getStringExtra("title"));

        page.findViewById(R.id.iv_card_process).performClick();
        assertEquals("申卡进度查询", started().getStringExtra("title"));
        page.findViewById(R.id.tv_queryAll).performClick();
        assertEquals("http://m.cardportal.example/#!/center", started().getStringExtra("uri"));
    }

    @Test
    public void nativeCardPageShowsTheServedCardsAndCachesTheAnswer() {
        RealMainActivity main = open();
        // onTabCard is called with a null view; it only switches to the card tab.
        main.onTabCard(null);
        checkNativeCardPage(main.findViewById(R.id.ll_card));
        // The served answer is cached under the HeadPageFragment key, and the cached text contains
        // its bank list.
        assertTrue(CacheUtils.getCache(main, "HeadPageFragment").contains("\"bankList\""));
    }

    @Test
    public void flagOneShowsTheWebCardPage() {
        // A flag of 1 switches the card tab to the web page and hides the native one.
        System.setProperty("stub.flag", "1");
        RealMainActivity main = open();
        View webPage = main.findViewById(R.id.ll_webView);
        assertTrue(Phone.waitFor(() -> webPage.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(R.id.ll_card).getVisibility());
        WebView cards = main.findViewById(R.id.wv_webView);
        assertEquals("http://203.0.113.10/loan/loanApp/creditCardIndex.html", shadowOf(cards).getLastLoadedUrl());
        // The web card page loads its fixed address with file access off, as the loan page does.
        assertFalse(cards.getSettings().getAllowFileAccess());
    }

    @Test
    public void withoutNetworkBothTabsShowTheErrorPanelUntilATapWithNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry taps.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network and requests failing, both tabs show their error panel and hide
        // their content.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        System.setProperty("stub.down", "true");
        RealMainActivity main = open();
        // Both tabs are taken by their root view, and the final assertion shows the two are the
        // same root.
        View loanTab = main.findViewById(R.id.bgt_ll).getRootView();
        // Each error panel is looked up beside its tab's content, through the content's parent,
        // since both panels share one id.
        View loanPanel = ((View) main.findViewById(R.id.bgt_ll).getParent()).findViewById(R.id.internet_error_rl);
        View cardTab = main.findViewById(R.id.ll_card).getRootView();
        View cardPanel = ((View) main.findViewById(R.id.ll_card).getParent().getParent()).findViewById(R.id.internet_error_rl);
        assertEquals(View.VISIBLE, loanPanel.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bgt_ll).getVisibility());
        assertEquals(View.VISIBLE, cardPanel.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_card).getVisibility());

        // The network is restored and failures stopped before the taps, or the retries would fail
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        System.clearProperty("stub.down");
        // The retry tap hides the loan panel, shows the content and reloads the web page exactly
        // once.
        loanPanel.findViewById(R.id.connect_net_tv).performClick();
        assertEquals(View.GONE, loanPanel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bgt_ll).getVisibility());
        assertEquals(1, shadowOf((WebView) main.findViewById(R.id.wb_webView)).getReloadInvocations());
        // The card retry hides its panel and fetches the bank list again, which fills the grid
        // with eight banks.
        cardPanel.findViewById(R.id.connect_net_tv).performClick();
        assertEquals(View.GONE, cardPanel.getVisibility());
        assertTrue(loanTab == cardTab);
        GridView banks = main.findViewById(R.id.gv_bankItem);
        assertTrue(Phone.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 8));
    }
}
