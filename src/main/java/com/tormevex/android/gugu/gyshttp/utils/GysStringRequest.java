/*
 * Volley string request that sends the saved cookie from UserInfoBo as its only added header and
 * hands the response body to the listener as text.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tormevex.android.gugu.bo.UserInfoBo;

import java.util.HashMap;
import java.util.Map;

/**
 * GET请求, 应答按字符串返回; 与{@link FastJsonRequest}一样带上保存的cookie.
 */
public class GysStringRequest<T> extends StringRequest {

    public GysStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map replaces Volley's default empty headers, so the cookie goes out on every
        // send of this request, retries included.
        Map<String, String> headers = new HashMap<>();
        headers.put("cookie", UserInfoBo.getCookie());
        return headers;
    }
}
