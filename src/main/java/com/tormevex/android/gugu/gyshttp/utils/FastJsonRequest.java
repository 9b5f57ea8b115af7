/*
 * Volley request that sends a GET or POST with cookie headers and turns the reply into a
 * GysResponse. The response-parsing method runs on a Volley worker thread: it cuts out the JSON
 * object, reads code and msg, and stores the first session cookie it sees. Volley then hands the
 * result to deliverResponse, which passes it to the listener. Parse failures are logged and still
 * delivered as a success carrying an empty GysResponse. Only an unsupported charset reaches the
 * error listener.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FastJsonRequest<T> extends Request<GysResponse<T>> {


    private final Response.Listener<GysResponse<T>> mListener;
    private final Class<T> mClazz;
    private final Map<String, String> params;
    private String url;

    /**
     * 发起GET无参数请求，如果使用POST请求，需要使用{@link FastJsonRequest(int, String, Class, Map, Response.Listener, Response.ErrorListener)}
     *
     * @param url      请求地址
     * @param clazz    转化成的对象的类型
     * @param listener 监听获取成功后的回调
     * @param errorListener 获取数据失败的回调
     */
    public FastJsonRequest(String url, Class<T> clazz, Response.Listener<GysResponse<T>> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, null, listener, errorListener);
    }

    /**
     * 发起GET或者Post参数请求，如果明显是Get/Post，可以使用{@link FastJsonRequest(String, Class, Response.Listener, Response.ErrorListener)}方法，
     *
     * @param url         请求地址
     * @param clazz       转化成的对象的类型
     * @param params      参数
     * @param listener    监听获取成功后的回调
     * @param errorListener    获取数据失败的回调
     */
    public FastJsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, Response.Listener<GysResponse<T>> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.params = params;
        this.mListener = listener;
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Builds a new header map for each send. The cookie value is read from UserInfoBo at that
        // moment, so a cookie saved by an earlier reply is sent with later requests.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "UTF-8");
        headers.put("Content-Type", "application/x-javascript");
        headers.put("Accept-Encoding", "gzip,deflate");
        headers.put("cookie", UserInfoBo.getCookie());
        return headers;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Map<String, String> getParams() {
        /*
          增加clientType参数
         */
        if(params != null)
            params.put("clientType", "1");
        return params;
    }


    @Override
    protected void deliverResponse(GysResponse<T> response) {
        mListener.onResponse(response);
    }


    @Override
    protected Response<GysResponse<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset from the response headers. An unknown charset
            // throws the exception caught at the end, which becomes a ParseError.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Keeps only the text from the first '{' to the last '}', so padding around the object
            // is dropped. For example, "cb({\"code\":100});" becomes "{\"code\":100}". If there is
            // no such pair, the string becomes empty and parsing is skipped.
            int start = jsonString.indexOf("{");
            int end = jsonString.lastIndexOf("}");
            jsonString = (start >= 0 && end > start) ? jsonString.substring(start, end + 1) : "";
            GysResponse<T> result = new GysResponse<>();
            try {

                // Any parsing error is only logged. The result stays the new, empty GysResponse
                // and is still returned as a success.
                if (!AlgorithmicUtils.isEmpty(jsonString))
                    result = parseJsonBean(new JSONObject(jsonString));
            } catch (JSONException jsonError) {
                Log.e("FastJsonRequest", "解析json出错," + this.url, jsonError);
            } catch (Exception e) {
                Log.e("FastJsonRequest", "解析json的过程中出错," + this.url, e);
            }
            // Saves the Set-Cookie header only while no cookie is stored yet. Once a cookie
            // exists, later Set-Cookie values are ignored.
            if(UserInfoBo.getCookie() == null || UserInfoBo .getCookie().equals("")){
                UserInfoBo.saveCookie(response.headers.get("Set-Cookie"));
            }
            return Response.success(result,HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException unsupportedError) {
            return Response.error(new ParseError(unsupportedError));
        }
    }

    /**
     * The whole JSON object becomes the data, so callers read their fields from it. code goes
     * through ResultCode.of, so an unknown number becomes Default. msg is set only when it is
     * present and not null.
     */
    private GysResponse<T> parseJsonBean(JSONObject jsonObj) throws org.json.JSONException {
        GysResponse<T> result = new GysResponse<>();
        result.setData(jsonObj);
        if (jsonObj != null && !jsonObj.isNull("code")) {
            int code = jsonObj.getInt("code");
            result.setCode(ResultCode.of(code));
            if (!jsonObj.isNull("msg") && jsonObj.getString("msg") != null) {
                result.setMsg(jsonObj.getString("msg"));
            }
        }
        return result;
    }



}
