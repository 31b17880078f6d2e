package com.ck.consumer_app.entity;

import java.util.Map;

/**
 * Answer of the pay request. credential holds what the chosen channel needs ("orderString" for
 * Alipay; "partnerId", "prepayId", "packageInfo", "nonceStr", "timeStamp", "paySign" for WeChat),
 * all as strings; it is null when nothing is to be paid online.
 */
public class Charge {

    /**
     * Values are typed Object, so callers convert each one, for example with toString.
     */
    private Map<String, Object> credential;

    public Map<String, Object> getCredential() {
        return credential;
    }
}
