/*
 * Builds typed, form or raw-string Volley requests by handing the URL, the parameter map and the
 * listeners to GysHttpUtils, and returns the Request it gives back. Each method calls
 * params.toMap(), so params must not be null. The error listeners are passed on as an array that
 * may be empty. The typed methods also pass clazz, alongside listeners that expect a
 * GysResponse<T>.
 */
package com.tormevex.android.gugu.utils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.utils.GysHttpUtils;

/**
 * ServerProxy发请求的入口, 请求都交给GysHttpUtils的队列.
 */
public class RequestManager {

    /** GET, 参数拼在url后面(url已有"?"时以"&"连接). */
    public static <T> Request<GysResponse<T>> newGetRequest(String url, Class<T> clazz, RequestParams params,
                                                     Response.Listener<GysResponse<T>> listener,
                                                     Response.ErrorListener... errorListeners) {
        return GysHttpUtils.get(url, clazz, params.toMap(), listener, errorListeners);
    }

    /** POST, 参数作为表单提交. */
    public static <T> Request<GysResponse<T>> newPostRequest(String url, Class<T> clazz, RequestParams params,
                                                      Response.Listener<GysResponse<T>> listener,
                                                      Response.ErrorListener... errorListeners) {
        return GysHttpUtils.postRequest(url, clazz, params.toMap(), listener, errorListeners);
    }

    /** GET, 应答按原始字符串返回. */
    public static Request<String> newStringRequest(String url, RequestParams params, Response.Listener<String> listener,
                                            Response.ErrorListener... errorListeners) {
        return GysHttpUtils.getString(url, params.toMap(), listener, errorListeners);
    }
}
