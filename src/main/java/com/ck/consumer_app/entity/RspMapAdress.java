package com.ck.consumer_app.entity;

/**
 * One logistics entry of an order. begin and end are not sent by the server: the list screen
 * marks the first and the last entry so the adapter can cut the connector lines there.
 */
public class RspMapAdress {

    /**
     * Text of one step in the order's logistics.
     */
    private String content;
    /**
     * 毫秒
     */
    private long insertTime;
    /**
     * Both default to false. A list with a single entry needs both set, so that neither line is
     * drawn.
     */
    private boolean begin;
    private boolean end;

    public String getContent() {
        return content;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public boolean isBegin() {
        return begin;
    }

    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
