package com.ck.consumer_app.entity;

import java.util.List;

/**
 * Quotes for a demand: a page of driver plans, and the platform's own line for the route (null
 * when the platform does not serve it). Prices are in fen, times in milliseconds.
 */
public class RspPlanBean {

    private PlansBean plans;
    /**
     * Null when the platform does not serve the route, so check it before building the platform's
     * row.
     */
    private LineBean line;

    public PlansBean getPlans() {
        return plans;
    }

    public LineBean getLine() {
        return line;
    }

    /**
     * One page of plans; content may be null on an empty page.
     */
    public static class PlansBean {

        /**
         * Null on an empty page, so treat null the same as an empty list.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One plan row. The platform's line is shown as a row of this kind too, built by the
         * client with isCkx 1.
         */
        public static class ContentBean {

            /**
             * There is no setter, so a row built by the client keeps planId 0 and has no name or
             * head image.
             */
            private int planId;
            /**
             * 0 未邀请，2 已邀请，3 司机已接单
             */
            private int process;
            /**
             * 1 平台自营
             */
            private int isCkx;
            /**
             * Settable so the client can fill it on the rows it builds or updates.
             */
            private int matchingId;
            private String name;
            private int orderTimes;
            /**
             * 好评率，0 到 1
             */
            private double goodAdvice;
            /**
             * 头像，不带 http://
             */
            private String headUrl;
            private int way;
            private String fromCity;
            private String toCity;
            private long fromTimeUnix;
            private long toTimeUnix;
            /**
             * 每辆车的运费，分
             */
            private int parkingPrice;

            public int getPlanId() {
                return planId;
            }

            public int getProcess() {
                return process;
            }

            /**
             * The only field besides the line fields and matchingId that can be changed on a row
             * after it is read.
             */
            public void setProcess(int process) {
                this.process = process;
            }

            public int getIsCkx() {
                return isCkx;
            }

            public void setIsCkx(int isCkx) {
                this.isCkx = isCkx;
            }

            public int getMatchingId() {
                return matchingId;
            }

            public void setMatchingId(int matchingId) {
                this.matchingId = matchingId;
            }

            public String getName() {
                return name;
            }

            public int getOrderTimes() {
                return orderTimes;
            }

            public double getGoodAdvice() {
                return goodAdvice;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getWay() {
                return way;
            }

            public String getFromCity() {
                return fromCity;
            }

            public void setFromCity(String fromCity) {
                this.fromCity = fromCity;
            }

            public String getToCity() {
                return toCity;
            }

            public void setToCity(String toCity) {
                this.toCity = toCity;
            }

            public long getFromTimeUnix() {
                return fromTimeUnix;
            }

            public void setFromTimeUnix(long fromTimeUnix) {
                this.fromTimeUnix = fromTimeUnix;
            }

            public long getToTimeUnix() {
                return toTimeUnix;
            }

            public void setToTimeUnix(long toTimeUnix) {
                this.toTimeUnix = toTimeUnix;
            }

            public int getParkingPrice() {
                return parkingPrice;
            }

            public void setParkingPrice(int parkingPrice) {
                this.parkingPrice = parkingPrice;
            }
        }
    }

    /**
     * The platform's own line. It carries only the fields copied into a client-built plan row with
     * isCkx 1.
     */
    public static class LineBean {

        private int id;
        private String fromCity;
        private String toCity;
        private long fromTimeUnix;
        private long toTimeUnix;
        /**
         * Per-car freight in fen, the same as ContentBean.parkingPrice.
         */
        private int parkingPrice;

        public int getId() {
            return id;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public long getFromTimeUnix() {
            return fromTimeUnix;
        }

        public long getToTimeUnix() {
            return toTimeUnix;
        }

        public int getParkingPrice() {
            return parkingPrice;
        }
    }
}
