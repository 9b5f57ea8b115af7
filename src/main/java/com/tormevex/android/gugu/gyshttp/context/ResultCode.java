/*
 * Maps the numeric codes in server replies to named results, each with a reason and a debug
 * message. of() returns the first constant whose code matches, and Default for anything unknown:
 * 100 gives Success, 500 gives Default. isSuccess is true only for 100, so 200 (UCenterSuccess)
 * counts as not successful there.
 */
package com.tormevex.android.gugu.gyshttp.context;

import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.fennemex.collect.FluentIterable;

public enum ResultCode {
    Default(-1, "网络请求失败","default"),

    UCenterSuccess(200,"请求成功","ok"),

    Success(100, "成功", "ok"),

    //用户验证失败
    ReLogin(-2, "用户验证失败", "请重新登录"),

    /**
     * 错误码
     */
    //验证码错误
    ValidCodeError(208, "验证码错误", "验证码错误"),

    ;

    public final int code;
    public final CharSequence reason;
    public final String debugMessage;

    ResultCode(int code, CharSequence reason, String debugMessage) {
        this.code = code;
        this.reason = reason;
        this.debugMessage = debugMessage;
    }

    public static ResultCode of(int code) {
        return FluentIterable.of(values()).firstMatch(v -> v.code == code).or(Default);
    }

    public static ResultCode fromResponse(GysResponse response) {
        return of(response.getCode().code);
    }

    public static boolean isSuccess(int rc){
        if(ResultCode.of(rc) == ResultCode.Success){
           return true;
        }else{
            return false;
        }
    }
}
