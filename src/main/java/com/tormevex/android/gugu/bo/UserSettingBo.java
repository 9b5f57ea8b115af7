/*
 * Stores per-device settings in shared preferences: a default role kept as its integer code, two
 * one-way flags recording that the guide and the certificate dialog were shown, and the last
 * username and password serialized as JSON through the nested LoginInfo bean. Each getter returns
 * a fixed default when its key is unset.
 */
package com.tormevex.android.gugu.bo;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.SharedPreferencesUtils;

public class UserSettingBo
{
    /**
     * Each key names one preference entry; the keys must stay unchanged or values saved earlier
     * are no longer found.
     */
    private final static String defaultRoleKey = "defaultRoleKey";

    private final static String guidleHasShownKey = "guidleHasShownKey";

    private final static String certDialogShowKey = "certDialogShowKey";

    private final static String loginInfoKey = "loginInfoKey";

    public static void setDefaultRole(CommonEnums.Role role) {
        SharedPreferencesUtils.savePreference(defaultRoleKey, role.getCode());
    }

    public static CommonEnums.Role getDefaultRole() {
        // 0 is both the unset default and what cleanDefaultRole writes, so both cases reach
        // Role.parseCode with code 0.
        int code = SharedPreferencesUtils.getPreference(defaultRoleKey, 0);
        return CommonEnums.Role.parseCode(code);
    }

    private static void cleanDefaultRole() {
        SharedPreferencesUtils.savePreference(defaultRoleKey, 0);
    }

    /**
     * Clears only the default role; the guide and certificate flags and the login info survive.
     */
    public static void cleanUserSetting() {
        cleanDefaultRole();
    }

    /**
     * No method here resets this flag once written.
     */
    public static void signGuidleHasShown() {
        SharedPreferencesUtils.savePreference(guidleHasShownKey, true);
    }

    public static boolean guidleHasShown() {
        return SharedPreferencesUtils.getPreference(guidleHasShownKey, false);
    }

    public static void signCertDialogHasShown() {
        SharedPreferencesUtils.savePreference(certDialogShowKey, true);
    }

    public static boolean certDialogHasShown() {
        return SharedPreferencesUtils.getPreference(certDialogShowKey, false);
    }

    /**
     * Overwrites any earlier entry; cleanLoginInfo writes an empty string, which getLoginInfo
     * turns back into null.
     */
    public static void setLoginInfo(String username, String password) {
        SharedPreferencesUtils.savePreference(loginInfoKey, JSON.toJSONString(new LoginInfo(username, password)));
    }

    public static void cleanLoginInfo() {
        SharedPreferencesUtils.savePreference(loginInfoKey, "");
    }

    public static LoginInfo getLoginInfo() {
        String loginInfoStr = SharedPreferencesUtils.getPreference(loginInfoKey, "");
        return AlgorithmicUtils.isEmpty(loginInfoStr) ? null : JSON.parseObject(loginInfoStr, LoginInfo.class);
    }

    /**
     * The no-argument constructor and the setters let fastjson rebuild the bean from the stored
     * JSON in getLoginInfo.
     */
    public static class LoginInfo
    {

        String userName; //用户名

        String password; //密码

        public LoginInfo() {
        }

        public LoginInfo(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

}
