package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order as the map screen reads it from the JSON the list hands over: its id and route. Its
 * InvoiceBean is the invoice form the pay and invoice screens pass between them.
 */
public class OrderDetailBean {

    /**
     * 0 when the JSON has no id.
     */
    private int id;
    private DemandBean demand;

    public int getId() {
        return id;
    }

    /**
     * Null when the JSON has no demand, so check it before reading the cities.
     */
    public DemandBean getDemand() {
        return demand;
    }

    public static class DemandBean {

        private String fromCity;
        private String toCity;

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }
    }

    /**
     * 发票。The parcel constructor reads in the order writeToParcel writes; type is carried along
     * so that it survives the JSON round trips of the pay screen.
     */
    public static class InvoiceBean implements Parcelable {

        /**
         * 账号
         */
        private String account;
        private String address;
        /**
         * 开户行
         */
        private String bank;
        private String contactNumber;
        /**
         * 抬头
         */
        private String name;
        private String zipCode;
        /**
         * 纳税人识别号
         */
        private String taxpayer;
        /**
         * Has no getter or setter. Only Gson and the parcel code read or write it.
         */
        private int type;

        /**
         * There are no setters, so an invoice is only filled through Gson or a parcel.
         */
        public InvoiceBean() {
        }

        /**
         * Reads seven strings and then the int type. The order must match writeToParcel, or every
         * value shifts.
         */
        protected InvoiceBean(Parcel in) {
            account = in.readString();
            address = in.readString();
            bank = in.readString();
            contactNumber = in.readString();
            name = in.readString();
            zipCode = in.readString();
            taxpayer = in.readString();
            type = in.readInt();
        }

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public String getBank() {
            return bank;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getName() {
            return name;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getTaxpayer() {
            return taxpayer;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this in step with the parcel constructor. type goes last as an int.
            dest.writeString(account);
            dest.writeString(address);
            dest.writeString(bank);
            dest.writeString(contactNumber);
            dest.writeString(name);
            dest.writeString(zipCode);
            dest.writeString(taxpayer);
            dest.writeInt(type);
        }

        /**
         * The name and modifiers must stay so that Parcel can find the creator.
         */
        public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
            @Override
            public InvoiceBean createFromParcel(Parcel in) {
                return new InvoiceBean(in);
            }

            @Override
            public InvoiceBean[] newArray(int size) {
                return new InvoiceBean[size];
            }
        };
    }
}
