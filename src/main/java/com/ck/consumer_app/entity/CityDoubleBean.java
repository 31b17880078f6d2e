package com.ck.consumer_app.entity;

/**
 * Start and end city of a price query, posted as a sticky event when the user goes on to book.
 */
public class CityDoubleBean {

    /**
     * Ids are CityBean city codes. Names are the display names.
     */
    private String startId;
    private String startName;
    private String endId;
    private String endName;

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setEndId(String endId) {
        this.endId = endId;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }
}
