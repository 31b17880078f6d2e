package com.ck.consumer_app.entity;

import java.util.List;

/**
 * The order that addOrder returns, shown on the pay screen. Amounts are in fen, times in
 * milliseconds; invoicePoint is the invoice rate in percent.
 */
public class OrderPayBean {

    /**
     * Server id of the order.
     */
    private int id;
    /**
     * 0 平台自营，其他 司机
     */
    private int type;
    /**
     * The driver who carries the order; type tells whether the order is the platform's own (0) or
     * a driver's.
     */
    private DriverBean driver;
    /**
     * Held as a plain Object because nothing in this bean reads into the user's fields.
     */
    private Object user;
    private long fromTimeUnix;
    private long toTimeUnix;
    /**
     * Order amount in fen; preRealAmount is a second amount in fen, kept beside it.
     */
    private int amount;
    private int preRealAmount;
    /**
     * 干线运费
     */
    private int longAmount;
    /**
     * 短驳费
     */
    private int shortAmount;
    /**
     * 额外费用
     */
    private int extraAmount;
    /**
     * hasInvoice is an int flag, not a boolean, as the server sends it.
     */
    private int hasInvoice;
    /**
     * A percent value, so 6 means 6 percent, not 0.06.
     */
    private double invoicePoint;
    /**
     * Has no getters, so it is only ever read through its JSON form.
     */
    private InvoiceBean invoice;
    private DemandBean demand;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public Object getUser() {
        return user;
    }

    public long getFromTimeUnix() {
        return fromTimeUnix;
    }

    public long getToTimeUnix() {
        return toTimeUnix;
    }

    public int getAmount() {
        return amount;
    }

    public int getPreRealAmount() {
        return preRealAmount;
    }

    public int getLongAmount() {
        return longAmount;
    }

    public int getShortAmount() {
        return shortAmount;
    }

    public int getExtraAmount() {
        return extraAmount;
    }

    public int getHasInvoice() {
        return hasInvoice;
    }

    public double getInvoicePoint() {
        return invoicePoint;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public DemandBean getDemand() {
        return demand;
    }

    /**
     * Driver summary for the pay screen. goodAdvicePer is a rate and orderTimes is a count.
     */
    public static class DriverBean {

        private String name;
        private double goodAdvicePer;
        private int orderTimes;
        /**
         * 不带 http://
         */
        private String headPortraitUrl;

        public String getName() {
            return name;
        }

        public double getGoodAdvicePer() {
            return goodAdvicePer;
        }

        public int getOrderTimes() {
            return orderTimes;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }
    }

    /**
     * The invoice already on the order. The pay screen reads it back as JSON into
     * OrderDetailBean.InvoiceBean, so only the fields are kept here.
     */
    public static class InvoiceBean {

        /**
         * Field names must stay the same as in OrderDetailBean.InvoiceBean, because the two are
         * converted through JSON by name.
         */
        private String account;
        private String address;
        private String bank;
        private String contactNumber;
        private String name;
        private String zipCode;
        private String taxpayer;
        private int type;
    }

    /**
     * The demand the order was made from, with the hand-over modes and addresses at both ends.
     */
    public static class DemandBean {

        /**
         * ZXTS、ZCBY 或 CKDJ
         */
        private String fromVehicleHandoverMode;
        /**
         * Takes the same codes as fromVehicleHandoverMode.
         */
        private String toVehicleHandoverMode;
        private String fromVehicleHandoverAddress;
        private String toVehicleHandoverAddress;
        /**
         * 1 时始发城市有网点
         */
        private int hasFromCity;
        private int hasToCity;
        private String fromCity;
        private String toCity;
        private String contactPerson;
        private String contactPhoneNumber;
        /**
         * In fen, like the other amounts of the order.
         */
        private int baseServiceAmount;
        private List<CarsBean> cars;

        public String getFromVehicleHandoverMode() {
            return fromVehicleHandoverMode;
        }

        public String getToVehicleHandoverMode() {
            return toVehicleHandoverMode;
        }

        public String getFromVehicleHandoverAddress() {
            return fromVehicleHandoverAddress;
        }

        public String getToVehicleHandoverAddress() {
            return toVehicleHandoverAddress;
        }

        public int getHasFromCity() {
            return hasFromCity;
        }

        public int getHasToCity() {
            return hasToCity;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhoneNumber() {
            return contactPhoneNumber;
        }

        public int getBaseServiceAmount() {
            return baseServiceAmount;
        }

        public List<CarsBean> getCars() {
            return cars;
        }

        public static class CarsBean {

            /**
             * 车牌号
             */
            private String number;
            private String name;

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }
        }
    }
}
