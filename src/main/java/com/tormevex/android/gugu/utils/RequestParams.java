/*
 * Collects request parameters as strings in insertion order for RequestManager.
 */
package com.tormevex.android.gugu.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 按加入顺序保存为字符串; null记为空串.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        // A repeated key replaces its value but keeps its first position.
        params.put(key, value == null ? "" : String.valueOf(value));
    }

    public Map<String, String> toMap() {
        return params;
    }
}
