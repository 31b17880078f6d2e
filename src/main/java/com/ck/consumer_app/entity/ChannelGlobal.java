/*
 * Holds the WeChat and Alipay payment channel identifiers as public string constants; nothing here
 * computes or validates them.
 */
package com.ck.consumer_app.entity;

public class ChannelGlobal {
    /**
     * 微信
     */
    public static final String wxPub = "wx_pub"; //公众号/订阅号支付
    public static final String wxApp = "wx_app"; //APP支付
    public static final String wxQcode = "wx_qcode"; //微信扫码付

    /**
     * 支付宝
     */
    public static final String alipay = "alipay"; // 支付宝支付
    public static final String alipayWap = "alipay_wap";//支付宝移动网页支付
}
