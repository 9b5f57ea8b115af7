/*
 * Tests how GysHttpUtils.get builds request URLs and how FastJsonRequest parses a response body
 * and its cookie into a GysResponse.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.NetworkResponse;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GysHttpUtilsTest {

    @Test
    public void getAppendsTheQueryToTheUrlsOwn() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "x y");
        params.put("b", null);
        // The query starts with clientType=1, then the params in insertion order. Values are
        // form-encoded, so a space becomes + and a null value becomes empty.
        assertEquals("http://h/p?clientType=1&a=x+y&b=",
                GysHttpUtils.get("http://h/p", String.class, params, r -> { }).getUrl());
        // An existing query is kept and extended with & rather than a second ?.
        assertEquals("http://h/p?s=1&clientType=1&a=x+y&b=",
                GysHttpUtils.get("http://h/p?s=1", String.class, params, r -> { }).getUrl());
        // With no params, the URL is left untouched and no clientType is added.
        assertEquals("http://h/p", GysHttpUtils.get("http://h/p", String.class, new HashMap<>(), r -> { }).getUrl());
    }

    private GysResponse<String> parse(String body, Map<String, String> headers) {
        FastJsonRequest<String> request = new FastJsonRequest<>("http://h/p", String.class, r -> { }, e -> { });
        // Calls parseNetworkResponse directly and takes its result, so no network or request queue
        // is involved.
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8), headers)).result;
    }

    @Test
    public void fastJsonRequestTurnsTheAnswerIntoAGysResponse() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Set-Cookie", "SID=1");
        // A callback-wrapped JSON body is accepted. Code 100 maps to Success, extra fields are
        // reachable through getData, and the Set-Cookie header is stored.
        GysResponse<String> ok = parse("cb({\"code\":100,\"msg\":\"好\",\"name\":\"n\"})", headers);
        assertEquals(ResultCode.Success, ok.getCode());
        assertEquals("好", ok.getMsg());
        assertEquals("n", ok.getData().getString("name"));
        assertEquals("SID=1", UserInfoBo.getCookie());

        headers.put("Set-Cookie", "SID=2");
        // With code 500 the answer maps to Default with no message, and the cookie it sends is not
        // stored, so SID=1 remains.
        GysResponse<String> unknown = parse("{\"code\":500}", headers);
        assertEquals(ResultCode.Default, unknown.getCode());
        assertNull(unknown.getMsg());
        assertEquals("SID=1", UserInfoBo.getCookie());

        // Code 200 maps to a separate UCenterSuccess. An unparsable body gives Default with no
        // data rather than an exception.
        assertEquals(ResultCode.UCenterSuccess, parse("{\"code\":200}", headers).getCode());
        GysResponse<String> broken = parse("{not json}", headers);
        assertEquals(ResultCode.Default, broken.getCode());
        assertNull(broken.getData());
    }
}
