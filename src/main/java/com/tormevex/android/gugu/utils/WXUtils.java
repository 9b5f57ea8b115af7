/*
 * Binds an account in a chain of callbacks: an authorization code is exchanged for an access token
 * and an open id, these fetch the user's nickname, and the open id with the nickname are then sent
 * to bind the account, with a toast reporting the result. Each step starts only from the success
 * callback of the one before, and a network error at any step shows the common network-error
 * toast.
 */
package com.tormevex.android.gugu.utils;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class WXUtils {
    /*
     * 获取授权凭证
     * 接口调用凭证
     */
    static String access_token = "";
    /**
     * 授权用户唯一标识
     */
    static String openId = "";

    public static void bindingAccount(String code) {
        ServerProxy.wx_getTokenByCode(code, response -> {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Both fields are static, so they are cleared before each reply is read.
                    access_token = "";
                    openId = "";
                    if (jsonObject.has("access_token")) {
                        access_token = jsonObject.getString("access_token");
                    }
                    if (jsonObject.has("openid")) {
                        openId = jsonObject.getString("openid");
                    }

                    // Continues to the user-info request only if hasEmpty reports neither value as
                    // empty; otherwise nothing more happens and no toast is shown.
                    if (!AlgorithmicUtils.hasEmpty(access_token, openId)) {
                        ServerProxy.wx_getUserInfo(access_token, openId, responseUserinfo -> {
                            try {
                                JSONObject jsonObject_userInfo = new JSONObject(responseUserinfo.toString());
                                if (jsonObject_userInfo.has("nickname")) {
                                    String nickname = jsonObject_userInfo.getString("nickname");
                                    // Re-reads the nickname's chars as ISO-8859-1 bytes and
                                    // decodes those bytes as UTF-8, which repairs text whose UTF-8
                                    // bytes were each turned into one char; for example, the chars
                                    // 0xC3 0xA9 become é.
                                    bindingWXAccount(openId, new String(nickname.getBytes("ISO-8859-1"), "UTF-8"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }, error -> {
                            Toasts.show(AppContext.appContext, R.string.common_msg_netwrong);
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, error -> {
            Toasts.show(AppContext.appContext, R.string.common_msg_netwrong);
        });

    }


    /*
     * 绑定微信账号
     */
    private static void bindingWXAccount(String openId, String nickname) {
        ServerProxy.bindingWXAccount(nickname, openId, response -> {
            // A success code shows a fixed success message; any other code shows the server's own
            // message.
            Toasts.show(AppContext.appContext, response.getCode() == ResultCode.Success ? "绑定成功" : response.getMsg());
        }, error -> {
            Toasts.show(AppContext.appContext, R.string.common_msg_netwrong);
        });
    }
}
