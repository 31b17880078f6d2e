package com.ck.consumer_app.base;

/**
 * Presenter 基类，V 为对应页面的 View 接口
 */
public class BasePresent<V> {
}
