package com.ck.consumer_app.entity;

import com.amap.api.services.core.PoiItem;

/**
 * The hand-over choice of the carry mode screens: the mode code (ZCBY, CKDJ), its price and the
 * chosen address.
 */
public class PoiItemBean {

    /**
     * There are no getters, so these values can only be read by code that reads fields directly,
     * such as a JSON mapper.
     */
    private int price;
    private String mode;
    private PoiItem poiItem;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
