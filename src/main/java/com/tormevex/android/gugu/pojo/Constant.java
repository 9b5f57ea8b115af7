/*
 * Static certification status codes, held as strings, and one integer region code.
 */
package com.tormevex.android.gugu.pojo;

public class Constant {

	//认证信息状态
	public static String checkStatus_WAITING = "1";//默认等待中1
	public static String checkStatus_PASSED = "2";//通过
	public static String checkStatus_REJECTED = "3";//未通过
	
	public static int NANJING_REGION = 9439;//南京区域编码
}
