package com.ck.consumer_app.entity;

import java.util.List;

/**
 * Response of the versions (models) of one brand, shaped like CarVersionBean; only the list is
 * read.
 */
public class CarVersion {

    /**
     * Null when the body has no data, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One version of the brand.
     */
    public static class DataBean {

        private String name;
        /**
         * 车型大小, kept as the server sends it.
         */
        private String carVersionSize;

        public String getName() {
            return name;
        }

        /**
         * A string as sent. It is not parsed into a number here.
         */
        public String getCarVersionSize() {
            return carVersionSize;
        }
    }
}
