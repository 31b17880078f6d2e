package com.ck.consumer_app.entity;

import java.util.List;

/**
 * One page of driver bids on the price the user asked. Prices are in fen, times in milliseconds.
 */
public class RspOrderMatchBean {

    /**
     * Only the rows are kept. Paging flags of the server page are not read.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private int id;
        /**
         * 1 司机已出价，2 等待司机确认，3 司机已确认
         */
        private int process;
        /**
         * 司机每辆车的出价
         */
        private int offerPrice;
        /**
         * Times of the driver's trip, in milliseconds.
         */
        private long fromTimeUnix;
        private long toTimeUnix;
        private PlanBean plan;
        private DemandBean demand;
        /**
         * 出价记录，最后一条是最新的
         */
        private List<LogsBean> logsBeans;

        public int getId() {
            return id;
        }

        public int getProcess() {
            return process;
        }

        public int getOfferPrice() {
            return offerPrice;
        }

        public long getFromTimeUnix() {
            return fromTimeUnix;
        }

        public long getToTimeUnix() {
            return toTimeUnix;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public DemandBean getDemand() {
            return demand;
        }

        public List<LogsBean> getLogsBeans() {
            return logsBeans;
        }

        public static class PlanBean {

            private String fromCity;
            private String toCity;
            private DriverBean driver;

            public String getFromCity() {
                return fromCity;
            }

            public String getToCity() {
                return toCity;
            }

            public DriverBean getDriver() {
                return driver;
            }

            public static class DriverBean {

                private String name;
                private int orderTimes;
                /**
                 * 好评率，0 到 1
                 */
                private double goodAdvicePer;
                /**
                 * 不带 http://
                 */
                private String headPortraitUrl;

                public String getName() {
                    return name;
                }

                public int getOrderTimes() {
                    return orderTimes;
                }

                public double getGoodAdvicePer() {
                    return goodAdvicePer;
                }

                public String getHeadPortraitUrl() {
                    return headPortraitUrl;
                }
            }
        }

        public static class DemandBean {

            private long insertTime;
            /**
             * 用户的出价
             */
            private int offerPrice;
            /**
             * Only the number of cars is read.
             */
            private List<Object> cars;
            private int baseServiceAmount;
            private int shortAmount;
            private int extraAmount;

            public long getInsertTime() {
                return insertTime;
            }

            public int getOfferPrice() {
                return offerPrice;
            }

            public List<Object> getCars() {
                return cars;
            }

            public int getBaseServiceAmount() {
                return baseServiceAmount;
            }

            public int getShortAmount() {
                return shortAmount;
            }

            public int getExtraAmount() {
                return extraAmount;
            }
        }

        public static class LogsBean {

            /**
             * 调价前的价格，没有时为 null
             */
            private Integer oldPrice;

            public Integer getOldPrice() {
                return oldPrice;
            }
        }
    }
}
