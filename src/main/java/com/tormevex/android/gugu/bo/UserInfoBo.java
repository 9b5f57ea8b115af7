/*
 * Keeps the logged-in user's profile as a JSON string in shared preferences, next to a session
 * cookie, and treats a stored non-empty profile as being logged in. Server calls fill that store
 * through requestUserInfo, and they set static flags for flow, shipping and receiving permissions
 * and an award check; the login event and deleteUserInfo both reset these flags to false. Role
 * flags live on a lazily built singleton that copies them once from the stored profile. save,
 * deleteUserInfo and the login event drop that singleton, so the next getInstance reads the fresh
 * profile, and the singleton subscribes itself to the event bus.
 */
package com.tormevex.android.gugu.bo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.SharedPreferencesUtils;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class UserInfoBo
{
    /**
     * Preference key for the profile JSON; an empty string stored here means logged out.
     */
    public static final String USER_INFO = "user_info";

    /**
     * When the bus delivers this to the registered instance, the static flags are reset and the
     * award check starts.
     */
    public static class UserLoginSuccessEvent {}

    /**
     * Posted only after requestUserInfo has saved a freshly fetched profile, so subscribers can
     * read it through getUserInfo.
     */
    public static class RequestUserInfoSuccessEvent {}

    /**
     * Posted by deleteUserInfo after the profile and cookie are cleared but before the static
     * flags below are reset.
     */
    public static class UserLogoutEvent {}

    /**
     * Set to null whenever the stored profile changes, so the next getInstance rebuilds the role
     * flags.
     */
    private static UserInfoBo Instance = null;

    /**
     * Kept apart from Instance because Instance is cleared while the old object stays on the bus
     * until a newer instance unregisters it.
     */
    private static UserInfoBo Registered = null;

    /**
     * Set true only by judgeFlow when the server answers val "y"; reset on login and logout.
     */
    public static boolean hasFlow = false;

    /**
     * Either of the two receiving-permission checks in judgeFlow turns this on.
     */
    public static boolean hasBuyerShouhuoPermission = false;

    public static boolean hasSellerFahuoPermision = false;

    public static boolean hasSellerUploadShouhuoPingzhengPermision = false;

    /**
     * Mirrors the success field of the award check; false after a network error or an unreadable
     * field.
     */
    public static boolean hasAwardActive = false;

    /* 以下是用户所属角色具备的权限 */
    public boolean hasBuyyerRole = false; // 是否具备买方角色

    public boolean hasSellerRole = false; // 是否具备卖方角色

    public boolean hasBuyyerAdmin = false; // 是否具备买方管理员权限

    public boolean hasSellerAdmin = false; // 是否具备卖方管理员权限

    public static UserInfoBo getInstance() {
        return null == Instance ? Instance = new UserInfoBo() : Instance;
    }

    private UserInfoBo() {
        // Unregistering the previous object keeps one subscriber on the bus, so a login event runs
        // initUserInfo once rather than once per rebuilt singleton.
        if (Registered != null) {
            BusProvider.getDefault().unregister(Registered);
        }
        Registered = this;
        BusProvider.getDefault().register(this);
        // Roles are copied once and stay false with no stored profile; they go stale until
        // Instance is cleared and rebuilt.
        UserInfo userInfo = UserInfoBo.getUserInfo();
        if (userInfo != null) {
            hasBuyyerRole = userInfo.isHasBuyyerRole();
            hasSellerRole = userInfo.isHasSellerRole();
            hasBuyyerAdmin = userInfo.isHasBuyyerAdmin();
            hasSellerAdmin = userInfo.isHasSellerAdmin();
        }
    }

    /**
     * Clearing Instance here forces the next getInstance to reread roles from the profile saved at
     * login.
     */
    @Subscribe
    public void initUserInfo(UserLoginSuccessEvent e) {
        Instance = null;
        hasFlow = false;
        hasBuyerShouhuoPermission = false;
        hasSellerFahuoPermision = false;
        hasSellerUploadShouhuoPingzhengPermision = false;
        hasAwardActive = false;
        checkAwardActive();
    }

    /**
     * Parses the stored JSON on every call rather than caching it.
     */
    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * Instance is cleared before the write so the next getInstance picks up the new roles.
     */
    public static void save(com.tormevex.android.gugu.pojo.UserInfo user) {
        Instance = null;
        SharedPreferencesUtils.savePreference(USER_INFO, JSON.toJSONString(user));
        Log.d("发布登录成功消息", "登录成功");
    }

    @Nullable
    public static com.tormevex.android.gugu.pojo.UserInfo getUserInfo() {
        // The empty default covers both a never-saved key and the empty value written on logout.
        String userInfoStr = SharedPreferencesUtils.getPreference(USER_INFO, "");
        if (TextUtils.isEmpty(userInfoStr)) {
            return null;
        }
        return JSON.parseObject(userInfoStr, com.tormevex.android.gugu.pojo.UserInfo.class);
    }

    /**
     * Storage is cleared before the logout event is posted, so a subscriber calling isLogin
     * already sees false.
     */
    public static void deleteUserInfo() {
        SharedPreferencesUtils.savePreference(USER_INFO, "");
        deleteCookie();
        Instance = null;
        BusProvider.getDefault().post(new UserLogoutEvent());
        hasFlow = false;
        hasBuyerShouhuoPermission = false;
        hasSellerFahuoPermision = false;
        hasSellerUploadShouhuoPingzhengPermision = false;
        hasAwardActive = false;
    }

    public static final String USER_INFO_COOKIE = "user_info_cookie";

    public static String getCookie() {
        return SharedPreferencesUtils.getPreference(USER_INFO_COOKIE, "");
    }

    public static void saveCookie(String cookie) {
        // A cookie that AlgorithmicUtils.isEmpty rejects is not written, leaving the previously
        // stored cookie in place.
        if (!AlgorithmicUtils.isEmpty(cookie)) {
            SharedPreferencesUtils.savePreference(USER_INFO_COOKIE, cookie);
        }
    }

    public static void deleteCookie() {
        SharedPreferencesUtils.savePreference(USER_INFO_COOKIE, "");
    }

    /**
     * On a Success code the response data is parsed, saved, announced on the bus and then passed
     * to result. Any other code goes to verifyNotSuccess, and a transport error reaches netError
     * as ResultCode.Default without the underlying exception.
     */
    public static void requestUserInfo(@NonNull Action1<com.tormevex.android.gugu.pojo.UserInfo> result, @NonNull Action1<GysResponse> verifyNotSuccess, @NonNull Action1<ResultCode> netError) {
        ServerProxy.requestUserInfo(gysResponse -> {
            if (gysResponse.getCode() == ResultCode.Success) {
                com.tormevex.android.gugu.pojo.UserInfo userInfo = JSON.parseObject(gysResponse.getData().toString(), com.tormevex.android.gugu.pojo.UserInfo.class);
                save(userInfo);
                BusProvider.getDefault().post(new RequestUserInfoSuccessEvent());
                result.call(userInfo);
            } else {
                verifyNotSuccess.call(gysResponse);
            }
        }, e -> {
            netError.call(ResultCode.Default);
        });
    }

    public static void checkAwardActive() {
        // A non-Success code or data without a success field leaves hasAwardActive unchanged.
        ServerProxy.checkAwardActive(res -> {
            if (res.getCode() == ResultCode.Success) {
                if (res.getData().has("success")) {
                    try {
                        hasAwardActive = res.getData().getBoolean("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hasAwardActive = false;
                    }
                }
            }
        }, e -> {
            hasAwardActive = false;
        });
    }

    /**
     * Returns at once when logged out or when the profile has the regioner flag, leaving every
     * flag as it was. Otherwise it fires five independent requests whose callbacks only ever set
     * flags to true, in no fixed order.
     */
    public static void judgeFlow() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.isHasRegioner()) {
            return;
        }
        // The organisation id comes through getOrgRole().getOrganisation(); the result is reparsed
        // from its string form.
        ServerProxy.judgeFlow(userInfo.getOrgRole().getOrganisation().getId(), result -> {
            if (result != null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result.toString());
                    if (json.has("val") && json.getString("val").equals("y")) {
                        hasFlow = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The failure callbacks are empty, so a denied check leaves the flag at its current value.
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_shouhuo), () -> {
            hasBuyerShouhuoPermission = true;
        }, () -> {
        });

        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_shouhuo), () -> {
            hasBuyerShouhuoPermission = true;
        }, () -> {
        });

        ServerProxy.permissionValidate(Resources.string(R.string.seller_fahuo), () -> {
            hasSellerFahuoPermision = true;
        }, () -> {
        });
        ServerProxy.permissionValidate(Resources.string(R.string.seller_shouhuopingzheng), () -> {
            hasSellerUploadShouhuoPingzhengPermision = true;
        }, () -> {
        });

    }
}
