/*
 * Static front end for sending Volley requests through one shared queue. The queue is created when
 * the class loads, so AppContext.appContext must be set before first use. GET helpers append
 * URL-encoded parameters plus clientType=1 to the URL. POST helpers rely on FastJsonRequest or an
 * anonymous StringRequest to add clientType to the form body. When a caller passes no error
 * listener, a default one is used that forwards the error to every registered observer.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class GysHttpUtils {

    /**
     * Created once in the static block and used by every send method, both static and instance.
     */
    private static RequestQueue queue;

    /**
     * Static, so listeners added through registerObserver stay until removeRegisterObserver is
     * called on the instance. They are only called for requests made without their own error
     * listener.
     */
    private static ArrayList<ErrorListener> errorObservers = new ArrayList<>();

    static {
        queue = Volley.newRequestQueue(AppContext.appContext);
    }

    private GysHttpUtils() {
    }

    /**
     * The instance is created lazily when SingleInstance is first touched. It is needed only for
     * the instance methods postReturnString, post and removeRegisterObserver.
     */
    public static GysHttpUtils getInstance() {
        return SingleInstance.osHttpUtils;
    }
    /**
     * 发起GET请求，获取String，加入异步队列
     *
     * @param url           请求地址
     * @param listener      监听成功后的回调
     * @param errorListener 获取数据失败的回调
     */
    public static StringRequest getString(String url, Map<String, String> params, Response.Listener<String> listener, ErrorListener... errorListener) {
        // Uses the one-argument query builder, which always starts the query with '?', so the url
        // passed in should not already contain a query string.
        GysStringRequest stringRequest = new GysStringRequest<String>(url + buildGetParamsByMap(params), listener, buildErrorListener(errorListener));
        queue.add(stringRequest);
        return stringRequest;

    }
    /**
     * 发起POST请求，获取String，加入异步队列。
     *  @param url          请求地址
     * @param params       参数
     * @param responseListener      监听成功后的回调
     * @param errorListener 获取数据失败的回调
     */
    public <T> void postReturnString(String url, final Map<String, String> params,
                                     final Listener<String> responseListener,
                                     ErrorListener... errorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseListener,
                buildErrorListener(errorListener)) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            protected Map getParams() {
                /*
                  增加clientType参数
                 */
                if(params != null)
                    params.put("clientType", "1");

                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * 发起GET请求
     *
     * @param url           请求地址
     * @param clazz         转化成的对象的类型
     * @param listener      监听获取成功后的回调
     * @param errorListener 获取数据失败的回调
     * @return return the fastJsonRequest
     */

    public static <T> FastJsonRequest<T> get(String url, Class<T> clazz, Map<String, String> map, Listener<GysResponse<T>> listener, ErrorListener... errorListener) {
        // Joins the query with '&' when the url already has '?'. The retry policy allows a
        // 5-minute timeout (300000 ms), one retry and a backoff multiplier of 1.
        FastJsonRequest<T> fastJsonRequest = new FastJsonRequest(Method.GET, url + buildGetParamsByMap(url, map), clazz, null, listener, buildErrorListener(errorListener));
        fastJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1f));
        queue.add(fastJsonRequest);
        return fastJsonRequest;
    }

    /**
     * 发起Post请求
     */
    public static <T> FastJsonRequest<T> postRequest(String url, Class<T> clazz, Map<String, String> map, Listener<GysResponse<T>> listener, ErrorListener... errorListener) {
        // The map is both appended to the URL and passed as the form body. FastJsonRequest then
        // adds clientType to the body map as well.
        FastJsonRequest<T> fastJsonRequest = new FastJsonRequest(Request.Method.POST, url + buildGetParamsByMap(map), clazz, map, listener, buildErrorListener(errorListener));
        queue.add(fastJsonRequest);
        return fastJsonRequest;
    }


    /**
     * 直接执行volley请求。
     */
    public static <T> Request<T> executeByVolley(final Request<T> request) {
       return queue.add(request);
    }

    /**
     * Walks the list by index in registration order; an error from one observer stops the rest.
     */
    private static void notifyObserver(VolleyError error) {
        for (int i = 0; i < errorObservers.size(); i++) {
            errorObservers.get(i).onErrorResponse(error);
        }
    }

    public static void registerObserver(ErrorListener listener) {
        errorObservers.add(listener);
    }

    public void removeRegisterObserver(ErrorListener listener) {
        errorObservers.remove(listener);
    }

    /**
     * Encodes each value as UTF-8, with null or empty values sent as an empty string. For example,
     * {a:"x y", b:null} gives "?clientType=1&a=x+y&b=", in the map's own key order. A key whose
     * encoding fails is skipped. A null or empty map gives "", and then no clientType is added.
     */
    private static String buildGetParamsByMap(Map<String, String> map) {
        String params = "";
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                try {
                    params += key + "=" + URLEncoder.encode(AlgorithmicUtils.isEmpty(map.get(key)) ? "" : map.get(key), "utf-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (params.length() > 0) {
                params = "?clientType=1&" + params.substring(0, params.length() - 1);
            }
        }
        return params;
    }

    /**
     * Same as above, but it starts with '&' instead of '?' when the url already has '?'. For
     * example, "list?p=1" with {q:"k"} gets "&clientType=1&q=k".
     */
    private static String buildGetParamsByMap(String url, Map<String, String> map) {
        String params = "";
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                try {
                    params += key + "=" + URLEncoder.encode(AlgorithmicUtils.isEmpty(map.get(key)) ? "" : map.get(key), "utf-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if (params.length() > 0) {
                if (url.contains("?"))
                    params = "&clientType=1&" + params.substring(0, params.length() - 1);
                else
                    params = "?clientType=1&" + params.substring(0, params.length() - 1);
            }
        }
        return params;
    }

    /**
     * Only the first listener given is used, and any others are ignored. With none, the returned
     * listener forwards the error to the registered observers.
     */
    private static ErrorListener buildErrorListener(ErrorListener... errorListener) {
        ErrorListener listener = null;
        if (errorListener == null || errorListener.length <= 0) {
            listener = new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    notifyObserver(error);
                }
            };
        } else {
            listener = errorListener[0];
        }
        return listener;
    }

    /**
     * Unlike postRequest, the url stays unchanged and the parameters go only in the body, with
     * clientType added there.
     */
    public <T> void post(String url, Class<T> clazz, Map<String, String> map, Response.Listener<GysResponse<T>> listener, ErrorListener... errorListener) {
        queue.add(new FastJsonRequest<T>(Request.Method.POST, url, clazz, map, listener, buildErrorListener(errorListener)));
    }

    private static class SingleInstance {
        static final GysHttpUtils osHttpUtils = new GysHttpUtils();
    }
}
