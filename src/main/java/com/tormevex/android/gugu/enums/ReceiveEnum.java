/*
 * Acceptance states, each with a numeric code and a display text.
 */
package com.tormevex.android.gugu.enums;

import com.fennemex.collect.FluentIterable;

/**
 * 验收状态，与 OrderExtra.checkStatus 的编码一致（见 Constant.checkStatus_*）
 */
public enum ReceiveEnum {
    WAITING(1, "待验收"),
    OK(2, "验收通过"),
    REJECT(3, "验收驳回");

    private int code;
    private String msg;

    ReceiveEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    // 未知编码按待验收处理
    public static ReceiveEnum getByCode(int code) {
        // Linear search over values(): code 3 gives REJECT, and an unmatched code such as 7 falls
        // through to WAITING.
        return FluentIterable.of(values()).firstMatch(e -> e.code == code).or(WAITING);
    }
}
