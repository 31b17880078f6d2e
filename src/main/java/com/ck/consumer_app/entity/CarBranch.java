package com.ck.consumer_app.entity;

import java.util.List;

/**
 * Response of the car brand list. The body also carries code and message as CarVersionBean does;
 * only the brands are read. data stays null unless the body holds it, so callers check it first.
 */
public class CarBranch {

    /**
     * Gson leaves this null when the body has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One brand: its name and its logo, whose URL comes without a scheme.
     */
    public static class DataBean {

        private String name;
        /**
         * Host and path only; callers put "http://" in front.
         */
        private String fileUrl;

        public String getName() {
            return name;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
