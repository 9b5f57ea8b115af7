/*
 * Builds full service URLs by joining the base address for a service key with a request path. The
 * bases are loaded once into a static Properties when the class is first initialised, and each
 * public method simply calls join with its own key.
 */
package com.tormevex.android.gugu.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 各服务的完整地址. 基地址来自随应用发布的api.properties, 同名系统属性可覆盖.
 */
public class ApiUrl {
    private static final Properties bases = new Properties();

    static {
        // Read as a classpath resource during class initialisation. An IOException is rethrown as
        // IllegalStateException, which makes the class fail to initialise.
        try (InputStream in = ApiUrl.class.getResourceAsStream("/api.properties")) {
            bases.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("无法读取api.properties", e);
        }
    }

    /** 主业务接口 */
    public static String httpRequestApi(String path) {
        return join("api.request", path);
    }

    /** 扫码验货接口 */
    public static String httpRequestBaseTwoApi(String path) {
        return join("api.base_two", path);
    }

    /** 官网: 图片、注册页等 */
    public static String httpOfficeApi(String path) {
        return join("api.office", path);
    }

    /** 评论系统 */
    public static String httpCommentApi(String path) {
        return join("api.comment", path);
    }

    /** 用户中心(登录) */
    public static String httpUCenterApi(String path) {
        return join("api.ucenter", path);
    }

    /** 基地址与path之间恰好一个"/", 如 "http://h:1" + "a/b?x=1" -> "http://h:1/a/b?x=1". */
    private static String join(String key, String path) {
        // A system property with the same key wins. If neither source has the key, base is null
        // and the endsWith call below throws NullPointerException.
        String base = System.getProperty(key, bases.getProperty(key));
        // A null path is treated as empty, which gives the base followed by a single slash.
        String p = path == null ? "" : path;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return base + "/" + p;
    }
}
