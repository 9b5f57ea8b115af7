package com.tormevex.android.gugu.context;

/**
 * App 环境需要封装的常量，枚举等
 */
public class Enums
{
    /**
     * 当前网络的状态
     */
    public enum NetType {WIFI, CMNET, CMWAP, NoneNet}
}
