/*
 * Groups the app's coded enumerations, each pairing a backend code (an int, or a String for a few
 * status types) with a Chinese display label. Every enum has the same shape: constants built
 * through a constructor that stores code and desc, read-only getters, and a static parseCode.
 * parseCode scans values() in declaration order and returns the first constant whose code equals
 * the input. An unmatched code gives a fallback constant rather than null. That fallback differs
 * per enum and is not always the first constant or a catch-all entry.
 */
package com.tormevex.android.gugu.enums;

import com.fennemex.collect.FluentIterable;

/**
 * @description:各种枚举
 */

public class CommonEnums {

    /**
     * 机构企业类型
     */
    public enum OrgType {
        /**
         * The number is what parseCode compares; the Chinese text is only a display label and
         * plays no part in lookup.
         */
        Org(1, "机构"),
        Company(2, "企业");

        /**
         * Set only by the constructor and never reassigned; lookups match on this code, never on
         * desc or ordinal().
         */
        private int code;
        private String desc;

        OrgType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Linear scan over values(), which builds a fresh array on each call; parseCode(2) gives
         * Company, while 0, 3 or any other number falls back to Org instead of failing.
         */
        public static OrgType parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(OrgType.Org);
        }
    }

    /**
     * 消息状态
     */
    public enum MessageStatus {
        unRead(1, "未读"),
        Read(2, "已读");

        private int code;
        private String desc;

        MessageStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Unmatched codes become unRead, so a code outside 1 and 2 is treated as unread;
         * parseCode(2) gives Read.
         */
        public static MessageStatus parseCode(int index) {
            return FluentIterable.of(values()).firstMatch(e->e.code == index).or(MessageStatus.unRead);
        }
    }

    /**
     * 支付方式
     */
    public enum PayType {
        /**
         * Codes start at 2, so no constant has code 1.
         */
        Credit(2, "机构信用账户"),
        WeChart(3, "微信"),
        AliPay(4, "支付宝");

        private int code;
        private String desc;

        PayType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * The fallback is AliPay, the last constant: parseCode(1) and parseCode(5) both return
         * AliPay, the same result as parseCode(4).
         */
        public static PayType parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(AliPay);
        }
    }

    /**
     * App 角色 1 卖家 2 买家
     */
    public enum Role {
        Seller(1, "卖家"),
        Buyer(2, "买家");

        private int code;
        private String desc;

        Role(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Unmatched codes fall back to Seller, so after parsing, 0 can no longer be told apart
         * from 1.
         */
        public static Role parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Seller);
        }
    }

    /**
     * 版本区分 1 供应室 2 知采买家版 3 知采卖家版
     */
    public enum AppModel {
        GYS(1, "供应室"),
        ZHBuyer(2, "买家"),
        ZHSeller(3, "卖家");

        private int code;
        private String desc;

        AppModel(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * parseCode(3) gives ZHSeller; any code outside 1 to 3 falls back to GYS.
         */
        public static AppModel parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(AppModel.GYS);
        }
    }

    /**
     * 需求订单类型:1:生物试剂 2:化学试剂 3:耗材
     */
    public enum NeedOrderType {
        SWSJ(1, "生物试剂"),
        HXSJ(2, "化学试剂"),
        HC(3, "耗材");

        private int code;
        private String desc;

        NeedOrderType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static NeedOrderType parseCode(int code) {
            // Unmatched codes such as 0 or 4 return SWSJ, the first constant.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(NeedOrderType.SWSJ);
        }
    }

    /**
     * 评论类型:1:商品 2:订单 3:商家 4.需求单
     */
    public enum CommentType {
        Goods(1, "商品"),
        Order(2, "订单"),
        /**
         * A separate constant from Role.Seller; code that imports both nested enums has to qualify
         * the name.
         */
        Seller(3, "商家"),
        NeedOrder(4, "需求单");

        private int code;
        private String desc;

        CommentType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static CommentType parseCode(int code) {
            // Unmatched codes return Goods, so parseCode(5) is treated as a goods comment.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Goods);
        }
    }

    /**
     * 评论等级:1:一级 2:二级
     */
    public enum CommentLevent {
        Level_1(1, "一级评论"),
        Level_2(2, "二级评论");

        private int code;
        private String desc;

        CommentLevent(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static CommentLevent parseCode(int code) {
            // Any code other than 2, for example 3, is read as Level_1.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Level_1);
        }
    }

    /**
     * 流程类型:0:标准流程
     */
    public enum WeakSelf {
        Biao(0, "标准流程"),
        /**
         * Codes here are not sequential, and parseCode matches the exact stored number: 4670
         * returns QingHua, while 4671 falls back to Biao.
         */
        CDC(4768, "CDC"),
        QingHua(4670, "清华"),
        ShouShiDa(4676, "首师大");

        private int code;
        private String desc;

        WeakSelf(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static WeakSelf parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Biao);
        }
    }

    /**
     * 是否发票 1：未申请 2：申请中 3：已开具
     */
    public enum InvoiceStatus {
        UnApply(1, "未申请"),
        Applying(2, "申请中"),
        Opened(3, "已开具");

        private int code;
        private String desc;

        InvoiceStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static InvoiceStatus parseCode(int code) {
            // Unmatched codes return UnApply.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(UnApply);
        }
    }

    /**
     * 是否评价 1:评价 0：未评价
     */
    public enum CommentStatus {
        /**
         * Codes are Strings, so a caller holding an int must convert it first; String.valueOf(1)
         * matches Commenced.
         */
        UnCommenced("0", "未评价"),
        Commenced("1", "已评价");

        private String code;
        private String desc;

        CommentStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static CommentStatus parseCode(String code) {
            // The constant's code is the receiver of equals, so a null argument matches nothing
            // and returns UnCommenced rather than throwing.
            return FluentIterable.of(values()).firstMatch(e->e.code.equals(code)).or(UnCommenced);
        }
    }

    /**
     * Hjj需求状态
     * 1:待审核 3：已驳回 5：竞价中 6：待评选 d：待打印 9：已完成
     */
    public enum HjjNeedStatus {
        /**
         * ALL is also the fallback, so null or an unlisted code such as "2" returns ALL. Codes are
         * not all numeric; "d" is matched literally and case-sensitively, so "D" also falls back
         * to ALL.
         */
        ALL("", "全部订单"),
        WAIT_AUIT("1","待审核"),
        BIDDING("5","竞价中"),
        WAIT_SELECTION("6","待评选"),
        WAIT_PRINTING("d","待打印"),
        REJECTED("3","已驳回"),
        FINISHED("9","已完成");
        private String code;
        private String desc;

        HjjNeedStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static HjjNeedStatus parseCode(String code){
            return FluentIterable.of(values()).firstMatch(e->e.code.equals(code)).or(ALL);
        }
    }

    /**
     * 需求状态 1.待抢单 2.待评选 3.已完成 4.已删除 5.已过期 6.已撤销 7.已取消 8.待评选
     */
    public enum NeedStatus {
        /**
         * All and Default carry negative codes that none of the listed statuses use. parseCode(-2)
         * returns All, while any unlisted code such as 0 or 9 returns Default (-1).
         */
        All(-2, "全部订单"),
        Default(-1, "全部"),
        NEW(1, "待抢单"),
        SELECTION(2, "待评选"),
        FINISH(3, "已完成"),
        DELETE(4, "已删除"),
        EXPIRE(5, "已过期"),
        CANCEL(6, "已撤销"),
        ADMIN_CANCEL(7, "已取消"),
        SELECT_MODEL_FINISH(8, "待评选");

        private int code;
        private String desc;

        NeedStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static NeedStatus parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Default);
        }
    }

    /**
     * 订单状态 1.待审批 2.待接单 3.待发货 4.待收货 5.待送货 6.送货中 7.已收货 8.已评价 9.拒绝 10.被拆单 11.删除 12.取消 13.供应商取消 14. 验收驳回 15.待评价
     */
    public enum OrderStatus {
        /**
         * Codes are Strings compared with equals, so "10" matches DISASSEMBLED, but " 10" or "010"
         * fall back to Default.
         */
        Default("-1", "全部"),
        NEW("1", "待审批"),
        BE_ACCEPTED("2", "待接单"),
        TO_BE_SHIPPED("3", "待发货"),
        SHIPPED("4", "待收货"),
        PENDING_DELIVERY("5", "待送货"),
        DELIVERYING("6", "送货中"),
        RECEIPTED("7", "已收货"),
        EVALUATED("8", "已评价"),
        REJECTED("9", "拒绝"),
        DISASSEMBLED("10", "被拆单"),
        DELETED("11", "删除"),
        CANCELED("12", "取消"),
        SUPPLIER_REFUSED("13", "供应商取消"),
        RECEIPTED_REFUSED("14", "验收驳回"),
        WHAT_EVALUATED("15", "待评价");

        private String code;
        private String desc;

        OrderStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static OrderStatus parseCode(String code) {
            return FluentIterable.of(values()).firstMatch(e->e.code.equals(code)).or(Default);
        }
    }

    /**
     * 结果
     * -1：我的抢单 1：待评选 2：已中选 3：未中选
     */
    public enum IntentsResult {
        /**
         * Default (-1) is both a real entry and the fallback, so parseCode(-1) and parseCode(4)
         * give the same constant.
         */
        Default(-1, "我的抢单"),
        New(1, "待评选"),
        WIN(2, "已中选"),
        LOSE(3, "未中选");

        private int code;
        private String desc;

        IntentsResult(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static IntentsResult parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Default);
        }
    }


    /**
     * String-coded order statuses whose codes are not consecutive: parseCode("12") gives
     * TO_BE_SHIPPED and parseCode("16") gives RECEIPTED, while "2", "3" or null fall back to
     * Default.
     */
    public enum HjjOrderStatus {
        Default("-1", "全部"),
        NEW("1", "待审批"),
        TO_BE_SHIPPED("12", "待发货"),
        SHIPPED("22", "待收货"),
        RECEIPTED("16", "已收货");

        private String code;
        private String desc;

        HjjOrderStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static HjjOrderStatus parseCode(String code) {
            return FluentIterable.of(values()).firstMatch(e->e.code.equals(code)).or(Default);
        }
    }


    /**
     * 商家类型 1：认证供应商 2：普通供应商
     */
    public enum ShopType {
        CERT(1, "认证供应商"),
        COMMON(2, "普通供应商");
        private int code;
        private String desc;

        ShopType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static ShopType parseCode(int code) {
            // Unmatched codes return CERT, the first constant, so parseCode(0) is read as a
            // certified shop.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(CERT);
        }

    }

    /**
     * 离线订单类型
     * 1.供应室订单, 2=线下订单
     */
    public enum IntentOrderType {
        GYS(1, "供应室订单"),
        OffLine(2, "线下订单");

        private int code;
        private String desc;

        IntentOrderType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static IntentOrderType parseCode(int code) {
            // Unmatched codes return GYS.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(GYS);
        }
    }

    /**
     * 供应商状态
     * 0:未申请, 1:正常, 2:待审核, 3:未通过, 4=冻结
     */
    public enum ShopStatus {
        /**
         * Code 0 is a real status here and also the fallback, so parseCode(5) returns Default just
         * like parseCode(0).
         */
        Default(0, "未申请"),
        Normal(1, "正常"),
        Pending(2, "待审核"),
        UnPassed(3, "未通过"),
        Freeze(4, "冻结");

        private int code;
        private String desc;

        ShopStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static ShopStatus parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Default);
        }
    }

    /**
     * 离线订单状态  1：未完成 2：已完成
     */
    public enum OffLineOrderStatus {
        Default("-1", "全部"),
        UnFinish("1", "未完成"),
        Finish("2", "已完成");
        private String code;
        private String desc;

        OffLineOrderStatus(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static OffLineOrderStatus parseCode(String code) {
            // The fallback is UnFinish, not Default: parseCode("-1") returns Default, but null or
            // "3" returns UnFinish.
            return FluentIterable.of(values()).firstMatch(e->e.code.equals(code)).or(UnFinish);
        }
    }

    /**
     * 是否预付款 1:先付款 2:后付款
     */
    public enum RobNeddPayType {
        PayFirst(1, "先付款"),
        PayLater(2, "后付款");

        private int code;
        private String desc;

        RobNeddPayType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static RobNeddPayType parseCode(int code) {
            // Unmatched codes return PayFirst.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(PayFirst);
        }
    }

    public enum RechargeStatus {
        /**
         * In this enum 0 is Success and 1 is Fail. Unmatched codes also return Success, so
         * parseCode(2) gives Success.
         */
        Success(0, "成功"),
        Fail(1, "未成功");

        private int code;
        private String desc;

        RechargeStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static RechargeStatus parseCode(int code) {
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Success);
        }
    }

    /**
     * 提现状态
     */
    public enum WithdrawStatus {
        Applying(1, "申请中"),
        Success(2, "已提现"),
        Fail(3, "未成功"),
        Rejected(4, "未成功");

        private int code;
        private String desc;

        WithdrawStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static WithdrawStatus parseCode(int code) {
            // Codes run from 1 to 4; anything else returns Applying.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Applying);
        }
    }

    /**
     * 交易账户类型  1：支付宝账户 2：微信账户
     */
    public enum AccountInfoType {
        /**
         * This numbering is not PayType's, where WeChart is 3 and AliPay is 4, so codes cannot be
         * passed between the two enums.
         */
        Alipay(1, "支付宝"),
        Wechat(2, "微信");

        private int code;
        private String desc;

        AccountInfoType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public static AccountInfoType parseCode(int code) {
            // Unmatched codes return Alipay.
            return FluentIterable.of(values()).firstMatch(e->e.code == code).or(Alipay);
        }
    }
}
