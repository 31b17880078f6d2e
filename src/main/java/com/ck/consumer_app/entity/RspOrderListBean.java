package com.ck.consumer_app.entity;

import java.util.List;

/**
 * An order in the in-progress or done list, also handed whole (as JSON) to the detail and map
 * screens. Amounts are in fen, times in milliseconds.
 */
public class RspOrderListBean {

    private int id;
    private String orderNo;
    /**
     * 订单金额
     */
    private int amount;
    /**
     * In fen, like amount.
     */
    private int preRealAmount;
    /**
     * 0 平台自营，其他 司机
     */
    private int type;
    /**
     * Held as a plain Object because nothing in this bean reads into the user's fields.
     */
    private Object user;
    /**
     * 分单
     */
    private List<OrderSplitBean> orderSplit;
    private DemandBean demand;
    /**
     * A string here, while the other status fields in this bean are ints.
     */
    private String state;
    /**
     * hasInvoice and hasEvaluation are int flags as the server sends them.
     */
    private int hasInvoice;
    private int hasEvaluation;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getAmount() {
        return amount;
    }

    public int getPreRealAmount() {
        return preRealAmount;
    }

    public int getType() {
        return type;
    }

    public Object getUser() {
        return user;
    }

    public List<OrderSplitBean> getOrderSplit() {
        return orderSplit;
    }

    public DemandBean getDemand() {
        return demand;
    }

    public String getState() {
        return state;
    }

    public int getHasInvoice() {
        return hasInvoice;
    }

    public int getHasEvaluation() {
        return hasEvaluation;
    }

    /**
     * A split of the order. A receipt image means the car was picked up; inspection sheets
     * mean it is to be handed back.
     */
    public static class OrderSplitBean {

        /**
         * A null or empty value means the car has not been picked up yet.
         */
        private String carReceiptImg;
        /**
         * Check for both null and empty, since either means there are no sheets.
         */
        private List<InspectionSheetBean> inspectionSheet;

        public String getCarReceiptImg() {
            return carReceiptImg;
        }

        public List<InspectionSheetBean> getInspectionSheet() {
            return inspectionSheet;
        }

        /**
         * Only the presence of sheets is read.
         */
        public static class InspectionSheetBean {
        }
    }

    public static class DemandBean {

        private String fromCity;
        private String toCity;
        private List<CarsBean> cars;
        /**
         * 出发日期 yyyy-MM-dd
         */
        private String fromTime;
        private long fromTimeUnix;
        /**
         * 下单时间
         */
        private long insertTime;
        private String fromCityDetailedAddress;
        private String toCityDetailedAddress;
        /**
         * ZXTS、ZCBY 或 CKDJ
         */
        private String fromVehicleHandoverMode;
        private String toVehicleHandoverMode;
        /**
         * Base service fee in fen.
         */
        private int baseServiceAmount;
        private String contactPerson;
        private String contactPhoneNumber;

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public List<CarsBean> getCars() {
            return cars;
        }

        public String getFromTime() {
            return fromTime;
        }

        public long getFromTimeUnix() {
            return fromTimeUnix;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public String getFromCityDetailedAddress() {
            return fromCityDetailedAddress;
        }

        public String getToCityDetailedAddress() {
            return toCityDetailedAddress;
        }

        public String getFromVehicleHandoverMode() {
            return fromVehicleHandoverMode;
        }

        public String getToVehicleHandoverMode() {
            return toVehicleHandoverMode;
        }

        public int getBaseServiceAmount() {
            return baseServiceAmount;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhoneNumber() {
            return contactPhoneNumber;
        }

        /**
         * carNum is a count of cars for the entry. number is the plate and name is the model
         * label.
         */
        public static class CarsBean {

            private int carNum;
            /**
             * 车牌号
             */
            private String number;
            private String name;

            public int getCarNum() {
                return carNum;
            }

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }
        }
    }
}
