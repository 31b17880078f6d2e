package com.ck.consumer_app.entity;

import java.util.List;

/**
 * Inspection sheet of an order: photos of the damage found and photos of the items checked.
 * Image URLs come without a scheme.
 */
public class RspExamCarBean {

    /**
     * This list may hold an empty bean that stands for the add-photo cell. That entry has no url
     * and is not a photo.
     */
    private List<BrokenImgsBean> brokenImgs;
    private List<ItemImgsBean> itemImgs;

    public List<BrokenImgsBean> getBrokenImgs() {
        return brokenImgs;
    }

    public List<ItemImgsBean> getItemImgs() {
        return itemImgs;
    }

    /**
     * A damage photo. An empty bean stands for the add-photo cell of ImageExamAdapter.
     */
    public static class BrokenImgsBean {

        /**
         * Null on the add-photo cell. A real photo's url has no scheme.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ItemImgsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
