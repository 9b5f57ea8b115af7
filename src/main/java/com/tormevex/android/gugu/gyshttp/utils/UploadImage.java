/*
 * Volley request that posts one file as multipart form data and parses the JSON reply into a
 * GysResponse. uploadFile builds the request and queues it through GysHttpUtils. Volley then calls
 * getHeaders and getBody to send it, and parseNetworkResponse to turn the reply bytes into a
 * result or a ParseError. A successful result goes through deliverResponse to the listener. The
 * cookie from UserInfoBo goes out with it, as with the other requests.
 */
package com.tormevex.android.gugu.gyshttp.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 以multipart/form-data上传一个文件(字段名file). 应答JSON中的data.path是文件在服务器上的路径.
 */
public class UploadImage extends Request<GysResponse<JSONObject>> {
    /**
     * Must not occur inside the file bytes, since it marks where the part ends.
     */
    private static final String BOUNDARY = "----GysUploadBoundary7e1c";

    private final File file;
    /**
     * The wildcard lets a listener for any supertype of the result be passed.
     */
    private final Response.Listener<? super GysResponse<JSONObject>> listener;

    private UploadImage(File file, String url, Response.Listener<? super GysResponse<JSONObject>> listener,
                        Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.file = file;
        this.listener = listener;
        // 图片较大, 放宽超时且不重发
        setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, 1f));
    }

    /** listener可写成(GysResponse r) -> ..., 也可是Listener<GysResponse<JSONObject>> */
    public static void uploadFile(File file, String url, Response.Listener<? super GysResponse<JSONObject>> listener,
                                  Response.ErrorListener errorListener) {
        GysHttpUtils.executeByVolley(new UploadImage(file, url, listener, errorListener));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("cookie", UserInfoBo.getCookie());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Volley sends this as the Content-Type header; the boundary here has to match the one
        // written in getBody.
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole file is read into memory before sending, and try-with-resources closes the
        // stream on every path.
        try (InputStream in = new FileInputStream(file)) {
            // Part header: the opening boundary, a disposition naming the field file and the
            // file's own name, a content type, and a blank line before the bytes.
            out.write(("--" + BOUNDARY + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The closing boundary ends with two extra dashes, which mark the last part.
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a read failure is wrapped in one with
            // the cause kept.
            throw new AuthFailureError("读取上传文件失败: " + file, e);
        }
        return out.toByteArray();
    }

    /**
     * 与FastJsonRequest相同: data为整个JSON, code和msg取自其中. 无法解析时按错误回调.
     */
    @Override
    protected Response<GysResponse<JSONObject>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, and Volley's default is used when
            // none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Keeps the text from the first { to the last } and drops anything around it: a body
            // of x{"code":0}y parses as {"code":0}. With no brace, substring throws and the catch
            // turns that into a ParseError.
            JSONObject obj = new JSONObject(json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1));
            GysResponse<JSONObject> result = new GysResponse<>();
            result.setData(obj);
            // isNull is true both for a missing key and for JSON null, so either case keeps the
            // default code.
            if (!obj.isNull("code")) {
                result.setCode(ResultCode.of(obj.getInt("code")));
            }
            if (!obj.isNull("msg")) {
                result.setMsg(obj.getString("msg"));
            }
            // The response's cache headers decide how Volley may cache this result.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(GysResponse<JSONObject> response) {
        // Only successful results arrive here; errors go to the error listener given to the
        // constructor.
        listener.onResponse(response);
    }
}
