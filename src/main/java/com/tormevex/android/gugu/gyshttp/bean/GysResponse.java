/*
 * Holder for a parsed server reply, filled through its setters by a request's parse step, as
 * UploadImage does.
 */
package com.tormevex.android.gugu.gyshttp.bean;

import com.tormevex.android.gugu.gyshttp.context.ResultCode;

import org.json.JSONObject;

/**
 * 服务器的应答. data是整个应答JSON, code和msg取自其中的"code"和"msg".
 * T只标明请求期望的数据类型, 解析由调用方从data中完成.
 */
public class GysResponse<T> {
    private JSONObject data;
    // 没有code时视为请求失败
    private ResultCode code = ResultCode.Default;
    /**
     * Stays null when the reply has no msg, because the parser only sets it when one is present.
     */
    private String msg;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public ResultCode getCode() {
        return code;
    }

    public void setCode(ResultCode code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
