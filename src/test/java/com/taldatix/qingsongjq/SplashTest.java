/*
 * Each test sets stub.* system properties before building SplashActivity, then lets Robolectric's
 * main looper run through Phone.waitFor until the splash either starts its next activity or shows
 * its error panel. The test then checks which activity was started, or opens it with Phone.open to
 * check what it shows.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.taldatix.qingsongjq.module.main.activity.RealMainActivity;
import com.taldatix.qingsongjq.module.main.activity.SplashActivity;
import com.taldatix.qingsongjq.module.navigation.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.Phone;

/** The splash screen asks the config server and opens the mode it answers. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * System properties are process-wide, so clearing them keeps one test's status or outage from
     * reaching the next.
     */
    @After
    public void down() {
        System.clearProperty("stub.status");
        System.clearProperty("stub.down");
    }

    /**
     * Peeking leaves the queued start in place while waiting, and getNextStartedActivity then
     * removes it. If nothing starts within Phone.waitFor's ten seconds, its false result is
     * ignored here and the caller gets null.
     */
    static Intent nextStarted(Activity splash) {
        Phone.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void statusROpensIndexWithItsLoanTab() {
        // Set before setup() so the value is already in place when the splash's config request is
        // answered.
        System.setProperty("stub.status", "R");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds and resumes the started activity from its intent, since Robolectric records the
        // start but does not launch it.
        IndexActivity index = Phone.open(next);
        assertTrue(Phone.texts(index.getWindow().getDecorView()).contains("贷款攻略"));
    }

    @Test
    public void statusSOpensRealMainWithTheConfiguredLoanPage() {
        System.setProperty("stub.status", "S");
        Intent next = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(RealMainActivity.class.getName(), next.getComponent().getClassName());
        RealMainActivity main = Phone.open(next);
        WebView loanPage = main.findViewById(R.id.wb_webView);
        assertEquals("http://loan.portal.example/h5/index.html?channel=qsjq", shadowOf(loanPage).getLastLoadedUrl());
    }

    @Test
    public void noAnswerOrNoConfigShowsTheErrorPanelAndATapAsksAgain() {
        System.setProperty("stub.down", "true");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View panel = splash.findViewById(R.id.internet_error_rl);
        // waitFor returns false after ten seconds, so this fails if the panel never appears.
        assertTrue(Phone.waitFor(() -> panel.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, splash.findViewById(R.id.img).getVisibility());

        // With stub.down cleared and no stub.status set, the retry gets the default status R and
        // therefore leads to IndexActivity.
        System.clearProperty("stub.down");
        splash.findViewById(R.id.connect_net_tv).performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
