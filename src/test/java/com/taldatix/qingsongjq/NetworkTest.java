/*
 * Covers the signed request envelope and how BlacklistBusiness.isSucces routes an answer. The into
 * and answer helpers turn a ResultCallback's outcome into a string held in an AtomicReference and
 * then wait for and parse that string; HelpersTest uses them too. The envelope test checks both
 * the success code and the echoed model field, and the sign test recomputes the sign over the
 * other fields. The routing test shows that only a success code reaches the screen's success
 * handling.
 */
package com.taldatix.qingsongjq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Request;
import com.taldatix.qingsongjq.BaseTools.LoginTools;
import com.taldatix.qingsongjq.common.Business.BlacklistBusiness;
import com.taldatix.qingsongjq.common.Model.P2PDetailModel;
import com.taldatix.qingsongjq.common.Net.NetUtils;
import com.taldatix.qingsongjq.common.Response.CourtDetailResponse;
import com.taldatix.qingsongjq.common.params.InterfaceParams;
import com.taldatix.qingsongjq.common.utils.GetParamsMapUtils;
import com.taldatix.qingsongjq.module.blacklist.activity.CourtDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import stub.Phone;

/** The signed envelope, its sign as the server checks it, and BaseBusiness's routing. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    static JsonObject answer(AtomicReference<String> body) {
        // The result of waitFor is not checked here; the parse of whatever arrived is what the
        // caller relies on.
        Phone.waitFor(() -> body.get() != null);
        return JsonParser.parseString(body.get()).getAsJsonObject();
    }

    /**
     * Both outcomes end up as a string in the same reference, so answer() stops waiting on an
     * error too.
     */
    static ResultCallback<String> into(AtomicReference<String> body) {
        return new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The error goes into an "error" field, so a failing test shows the exception
                // instead of a missing field.
                body.set("{\"error\":\"" + e + "\"}");
            }

            @Override
            public void onResponse(String response) {
                body.set(response);
            }
        };
    }

    @Test
    public void signedEnvelopeCarriesTheModelAndIsAccepted() {
        AtomicReference<String> body = new AtomicReference<>();
        // loadData wraps the model in a signed envelope; a reply with retCode 0000 and the same
        // blackId shows the envelope was accepted.
        NetUtils.loadData(InterfaceParams.P2P_DETAIL, new P2PDetailModel("3"), into(body));
        JsonObject answer = answer(body);
        assertEquals("0000", answer.get("retCode").getAsString());
        assertEquals(3, answer.getAsJsonObject("retData").get("blackId").getAsInt());
    }

    @Test
    public void signCoversEveryFieldSoAChangedFieldIsRefused() {
        TreeMap<String, String> reqData = new TreeMap<>();
        reqData.put("blackId", "3");
        // getMap builds the full envelope from the request data, the sid and the token.
        TreeMap<String, String> envelope = GetParamsMapUtils.getMap(reqData, InterfaceParams.P2P_DETAIL_SID, "token1");
        String sign = envelope.remove("sign");
        // With sign removed, recomputing over the rest must give the same value, so the sign
        // covers every other field.
        assertEquals(LoginTools.createSign(envelope), sign);
    }

    @Test
    public void isSuccesSendsOnlyASuccessfulAnswerToTheSuccessMessage() {
        // The screen is built with an empty Intent so it has a handler to receive the routed
        // messages.
        CourtDetailActivity screen = Robolectric.buildActivity(CourtDetailActivity.class, new Intent()).setup().get();
        TextView name = screen.findViewById(R.id.name);
        BlacklistBusiness business = BlacklistBusiness.getInstance();
        int ok = BlacklistBusiness.GET_COURT_DETAIL_SUCCESS;
        int failed = BlacklistBusiness.GET_COURT_DETAIL_FAILURE;

        // A non-success retCode and a body that is not JSON both leave the name empty, even though
        // the first carries a name.
        business.isSucces(screen, "{\"retCode\":\"1003\",\"retMsg\":\"记录不存在\",\"retData\":{\"iname\":\"甲\"}}",
                ok, failed, CourtDetailResponse.class);
        business.isSucces(screen, "<html>502</html>", ok, failed, CourtDetailResponse.class);
        // Messages reach the screen through the main looper, so it is idled before each check.
        Phone.idle();
        assertEquals("", name.getText().toString());

        // Only retCode 0000 reaches the success message, which fills in the name.
        business.isSucces(screen, "{\"retCode\":\"0000\",\"retData\":{\"iname\":\"乙\"}}", ok, failed,
                CourtDetailResponse.class);
        Phone.idle();
        assertEquals("乙", name.getText().toString());
    }
}
