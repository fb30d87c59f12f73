/*
 * Drives IndexActivity and the screens it opens: the bottom tabs and the pager that moves with
 * them, the two-press back exit, the self-turning banner, the menu grid, the recommendation list,
 * the guide list and detail pages, the card and tools tabs, and the calculator menu. A fresh
 * activity is built before each test. Taps go through performItemClick with the adapter's own row
 * view. Each navigation is checked by taking the next started Intent from the application shadow
 * and, where a screen must be inspected, opening it with Phone.open.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldatix.qingsongjq.module.card.CardTypeWebView;
import com.taldatix.qingsongjq.module.navigation.IndexActivity;
import com.taldatix.qingsongjq.module.strategy.AllStrategyActivity;
import com.taldatix.qingsongjq.module.strategy.StrategyDetailActivity;
import com.taldatix.qingsongjq.view.CalculatorMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.Phone;

/** Review mode: IndexActivity's tabs, the loan tab's banner, menu and recommendations, the guides. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private IndexActivity index;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked at once.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Delivers a row click as a real tap would, with the row view built by the list's own adapter
     * and the position also passed as the id.
     */
    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so successive calls walk through
     * starts in order and return null once none is left.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reports which drawable resource the view's image was created from, so tab icons can be
     * compared by resource id.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String title() {
        return ((TextView) index.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void tabsFollowTapsAndSwipesAndBackTwiceCloses() {
        // A tap on the card tab sets the title and swaps the icons, turning the card icon on and
        // the loan icon off.
        index.findViewById(R.id.tabCard).performClick();
        assertEquals("信用卡", title());
        assertEquals(R.drawable.icon_banka_on, icon(index.findViewById(R.id.tabCard)));
        assertEquals(R.drawable.icon_daikuan_off, icon(index.findViewById(R.id.tabLoan)));
        ((ViewPager) index.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("工具", title());
        assertEquals(R.drawable.tab_tool_p, icon(index.findViewById(R.id.tabTool)));
        assertEquals(R.drawable.icon_banka_off, icon(index.findViewById(R.id.tabCard)));
        index.findViewById(R.id.tabLoan).performClick();
        assertEquals("贷款", title());

        // The first back press only shows the exit toast and leaves the activity running; only a
        // second press finishes it.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }

    @Test
    public void bannerTurnsByItselfAndWrapsAfterTheLastPage() {
        ViewPager banner = index.findViewById(R.id.adViewPager);
        // Phone.waitFor returns whether the condition came true; the banner must leave page 0 by
        // itself.
        assertTrue(Phone.waitFor(() -> banner.getCurrentItem() == 1));
        // From page 2 the next automatic turn goes back to 0, so the banner wraps instead of
        // stopping.
        banner.setCurrentItem(2);
        assertTrue(Phone.waitFor(() -> banner.getCurrentItem() == 0));
    }

    @Test
    public void menuRoutesEachPosition() {
        AdapterView<?> menu = index.findViewById(R.id.menuGrid);
        tap(menu, 0);
        assertEquals(AllStrategyActivity.class.getName(), started().getComponent().getClassName());
        // Position 1 opens a single guide whose id travels as the strategyId extra; the detail
        // screen shows the title extra and non-empty content.
        tap(menu, 1);
        Intent guide = started();
        assertEquals("2001", guide.getStringExtra("strategyId"));
        StrategyDetailActivity detail = Phone.open(guide);
        assertEquals(guide.getStringExtra("title"), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content)).getText().length() > 0);
        // Positions 6 and 7 open web pages; the calculator page loads exactly the uri extra, and
        // its back control finishes it.
        tap(menu, 6);
        Intent creditTest = started();
        assertEquals("我能贷多少", creditTest.getStringExtra("title"));
        assertTrue(creditTest.getStringExtra("uri").contains("creditTestIndex.html"));
        tap(menu, 7);
        Intent calculator = started();
        assertEquals("贷款计算器", calculator.getStringExtra("title"));
        CardTypeWebView page = Phone.open(calculator);
        assertEquals("贷款计算器", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(calculator.getStringExtra("uri"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recommendationRowOpensItsArticle() {
        ListView recommend = index.findViewById(R.id.recommend);
        // With header views present, the list's adapter counts header rows too, so the second data
        // row sits at the header count plus one.
        tap(recommend, recommend.getHeaderViewsCount() + 1);
        Intent article = started();
        assertEquals("小编推荐", article.getStringExtra("title"));
        assertEquals("http://203.0.113.10:8082/czx/queryNews.html?id=3", article.getStringExtra("uri"));
    }

    @Test
    public void allStrategyListsTheLoanGuidesAndOpensThem() {
        AllStrategyActivity all = Robolectric.buildActivity(AllStrategyActivity.class).setup().get();
        ListView list = all.findViewById(R.id.strategyLisView);
        // Seven guides, so position 6 is the last one and carries id 1006.
        assertEquals(7, list.getAdapter().getCount());
        tap(list, 6);
        Intent guide = started();
        assertEquals("1006", guide.getStringExtra("strategyId"));
        StrategyDetailActivity detail = Phone.open(guide);
        assertEquals("贷款攻略", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("现金巴士申请攻略", ((TextView) detail.findViewById(R.id.strategyTitle)).getText().toString());
        all.findViewById(R.id.back).performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void cardAndToolsTabsOpenTheirPages() {
        ListView banks = index.findViewById(R.id.strategyLisView);
        // The card tab shares the strategyLisView id, and its row 4 opens a card guide titled by
        // the tab's name.
        tap(banks, 4);
        Intent guide = started();
        assertEquals("信用卡", guide.getStringExtra("title"));
        StrategyDetailActivity detail = Phone.open(guide);
        assertEquals("招商银行信用卡申请技巧", ((TextView) detail.findViewById(R.id.strategyTitle)).getText().toString());

        ((ViewPager) index.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the work queued by the page change run before the tools list is looked up and
        // tapped.
        Phone.idle();
        ListView tools = index.findViewById(R.id.toolsList);
        tap(tools, 0);
        Intent page = started();
        // The page title extra must match the text the tools row itself shows.
        assertEquals(((TextView) tools.getAdapter().getView(0, null, tools).findViewById(R.id.tv_title))
                .getText().toString(), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("uri").startsWith("http://www.jiedianqian.com/calc/"));
    }

    @Test
    public void calculatorMenuOpensTheCalculatorPage() {
        // The menu is built with the activity as its host; its grid position 3 opens the car-loan
        // calculator page.
        CalculatorMenu calculatorMenu = new CalculatorMenu(index);
        tap(calculatorMenu.findViewById(R.id.menuGrid), 3);
        Intent page = started();
        assertEquals("车贷计算", page.getStringExtra("title"));
        assertEquals("http://www.jiedianqian.com/calc/cindex.html", page.getStringExtra("uri"));
    }
}
