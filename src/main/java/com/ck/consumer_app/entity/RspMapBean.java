package com.ck.consumer_app.entity;

/**
 * Last known position of an order's car. An id of 0 means no position has been reported.
 */
public class RspMapBean {

    /**
     * Test this for 0 before using the position fields.
     */
    private int id;
    private String address;
    /**
     * 定位时间，毫秒
     */
    private long insertTime;
    /**
     * Coordinates of the last reported position.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
