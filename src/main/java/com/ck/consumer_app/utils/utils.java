package com.ck.consumer_app.utils;

import java.math.BigDecimal;

/**
 * 金额等小工具
 */
public class utils {

    /**
     * 分转元，保留两位小数，如 12345 -> "123.45"
     */
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
