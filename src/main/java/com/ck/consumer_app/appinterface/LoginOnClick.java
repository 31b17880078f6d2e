/*
 * Click handlers the login layout binding calls: getCode for btnGetYzm and loginMain for
 * btnCommit.
 */
package com.ck.consumer_app.appinterface;

public interface LoginOnClick {

    void loginMain();
    void getCode();
}
