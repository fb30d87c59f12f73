/*
 * Exercises the app's shared helpers under Robolectric: relative-date wording, mobile-number
 * checks, the two verification-code countdowns, the line-list JSON cache and the key/value cache,
 * MyApp's city and version values, the centred toast, and one signed post through
 * MyApp.httpClient. Each test calls a helper directly and asserts on what it returns or on the
 * views and shadows it touches. The last test reuses NetworkTest's into and answer helpers to
 * collect and parse the asynchronous reply.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.taldatix.qingsongjq.BaseTools.LoginTools;
import com.taldatix.qingsongjq.BaseTools.T;
import com.taldatix.qingsongjq.common.Response.BaseResult;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.common.utils.CacheUtils;
import com.taldatix.qingsongjq.common.utils.LruJsonCache;
import com.taldatix.qingsongjq.common.utils.PhoneNumberJudgeUtils;
import com.taldatix.qingsongjq.common.utils.RegisterTimeCount;
import com.taldatix.qingsongjq.common.utils.TimeCount;
import com.taldatix.qingsongjq.common.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import stub.Phone;

/** The shared helpers as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The application Robolectric creates for the test; it serves as the context for views, cache
     * files and toasts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns an offset into a timestamp that many milliseconds in the past, given as decimal epoch
     * milliseconds because getStandardDate takes a string.
     */
    static String ago(long millis) {
        return TimeUtils.getStandardDate(String.valueOf(System.currentTimeMillis() - millis));
    }

    @Test
    public void standardDateNamesEachUnit() {
        // Units are in milliseconds to match System.currentTimeMillis; day is a long, so 400 * day
        // (34,560,000,000) does not overflow int.
        long second = 1000;
        long minute = 60 * second;
        long hour = 60 * minute;
        long day = 24 * hour;
        assertEquals("刚刚", ago(500));
        assertEquals("30秒前", ago(30 * second));
        // The expected words show partial units are not cut off: 90 s is expected as 2 minutes, 23
        // h 30 min as 1 day and 4 d 23 h as 5 days, while 65 days is expected as 2 months.
        assertEquals("2分钟前", ago(90 * second));
        assertEquals("1小时前", ago(59 * minute + 30 * second));
        assertEquals("3小时前", ago(2 * hour + 50 * minute));
        assertEquals("1天前", ago(23 * hour + 30 * minute));
        assertEquals("5天前", ago(4 * day + 23 * hour));
        assertEquals("2月前", ago(65 * day));
        assertEquals("1年前", ago(400 * day));
    }

    @Test
    public void onlyAnElevenDigitMobileNumberPasses() {
        // The same eleven digits with a different second digit fail, as do ten digits and the
        // empty string; isMatchLength checks only the length.
        assertTrue(PhoneNumberJudgeUtils.isMobileNO("13812345678"));
        assertTrue(PhoneNumberJudgeUtils.isMatchLength("13812345678", 11));
        assertFalse(PhoneNumberJudgeUtils.isMobileNO("12812345678"));
        assertFalse(PhoneNumberJudgeUtils.isMobileNO("1381234567"));
        assertFalse(PhoneNumberJudgeUtils.isMobileNO(""));
        assertFalse(PhoneNumberJudgeUtils.isMatchLength("1381234567", 11));
    }

    @Test
    public void countdownsDisableTheControlForSixtySeconds() {
        Button button = new Button(context);
        TextView textView = new TextView(context);
        // Both countdowns start together so one idle pass and one 61-second advance check them
        // side by side.
        new TimeCount(context, button).start();
        new RegisterTimeCount(context, textView).start();
        Phone.idle();
        for (TextView view : Arrays.asList(button, textView)) {
            assertFalse(view.isEnabled());
            // The pattern accepts 59 or 58 remaining seconds, since the first tick may land just
            // after start.
            assertTrue(view.getText().toString().matches("重发验证码\\(5[89]\\)"));
        }
        assertEquals(R.drawable.bg_button_get_verify_disabled, shadowOf(button.getBackground()).getCreatedFromResId());
        // Advancing the main looper one second past the sixty-second run lets both timers finish,
        // re-enabling the controls, restoring the prompt text and, for the button, the selector
        // background.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        for (TextView view : Arrays.asList(button, textView)) {
            assertTrue(view.isEnabled());
            assertEquals("获取验证码", view.getText().toString());
        }
        assertEquals(R.drawable.bg_button_get_verify_selector, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void jsonCacheAppendsInOrderAndAMissingFileIsEmpty() {
        // Passing false starts the file afresh; the next write, with true, appends a line after
        // it.
        LruJsonCache.writeJson(context, "first", "lastTime", false);
        LruJsonCache.writeJson(context, "second", "lastTime", true);
        assertEquals(Arrays.asList("first", "second"), LruJsonCache.readJson(context, "lastTime"));
        // Passing false again replaces the whole content, so only the newest line is left.
        LruJsonCache.writeJson(context, "again", "lastTime", false);
        assertEquals(Collections.singletonList("again"), LruJsonCache.readJson(context, "lastTime"));
        // Reading a name that was never written returns an empty list, not null.
        assertTrue(LruJsonCache.readJson(context, "never").isEmpty());
    }

    @Test
    public void appStateCacheCityVersionAndMessage() {
        // An unknown key reads as null until setCache stores a value under it.
        assertNull(CacheUtils.getCache(context, "key"));
        CacheUtils.setCache(context, "key", "value");
        assertEquals("value", CacheUtils.getCache(context, "key"));

        MyApp app = MyApp.getInstance();
        // The stored city drops the trailing 省 or 市, so both spellings come back as the bare place
        // name.
        app.setCity("广东省");
        assertEquals("广东", app.getCity());
        app.setCity("北京市");
        assertEquals("北京", app.getCity());
        // Null and empty input both fall back to the default city.
        app.setCity(null);
        assertEquals("上海", app.getCity());
        app.setCity("");
        assertEquals("上海", app.getCity());
        // The installed version name; the update tests compare server versions against it.
        assertEquals("2.1.0", app.getVerName());
    }

    @Test
    public void commonToastIsCentred() {
        T.showCommonToast(context, "提示");
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void httpClientPostsAnEnvelopeOrAModelAndHandsOnTheAnswer() {
        // Builds the request envelope by hand as postAsyn's callers do: five fields first, then a
        // sign over them.
        BaseResult envelope = new BaseResult();
        envelope.version = "1.1.0";
        envelope.platId = "beedataapp";
        envelope.sid = InterfaceParams.CHECK_VERSION_SID;
        envelope.reqData = "{}";
        envelope.uid = "u1";
        // TreeMap iterates in key order, so the map handed to createSign is ordered by field name
        // whatever order the puts run in.
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("version", envelope.version);
        fields.put("platId", envelope.platId);
        fields.put("sid", envelope.sid);
        fields.put("reqData", envelope.reqData);
        fields.put("uid", envelope.uid);
        // The sign is set last because it is computed from the other five fields and is not one of
        // them.
        envelope.sign = LoginTools.createSign(fields);
        AtomicReference<String> answer = new AtomicReference<>();
        MyApp.httpClient.postAsyn(InterfaceParams.CHECK_VERSION, envelope, NetworkTest.into(answer));
        // The version-check answer carries 2.2.0, the same version MainActivityTest expects the
        // start-up dialog to offer.
        assertEquals("2.2.0", NetworkTest.answer(answer).getAsJsonObject("retData").get("version").getAsString());
    }
}
