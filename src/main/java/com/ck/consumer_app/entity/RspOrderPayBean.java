package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the pay request: the pay channel (ALI, WX or POS), whether an invoice is wanted, and the
 * invoice. It is only written by the client and sent as JSON.
 */
public class RspOrderPayBean {

    /**
     * Takes one of the channel codes ALI, WX or POS.
     */
    private String payType;
    /**
     * 1 要发票，0 不要
     */
    private int hasInvoice;
    private InvoiceBean invoice;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setHasInvoice(int hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * The invoice form as the invoice screen fills it and returns it as a Parcelable. The parcel
     * constructor reads in the order writeToParcel writes.
     */
    public static class InvoiceBean implements Parcelable {

        private String account;
        private String address;
        private String bank;
        private String contactNumber;
        private String name;
        private String zipCode;
        private String taxpayer;
        /**
         * 1 增值税发票
         */
        private int type;

        /**
         * Used by the invoice form. The Parcel constructor is used only by CREATOR.
         */
        public InvoiceBean() {
        }

        /**
         * Seven strings, then the int type. Any new field must go in at the same position here and
         * in writeToParcel.
         */
        protected InvoiceBean(Parcel in) {
            account = in.readString();
            address = in.readString();
            bank = in.readString();
            contactNumber = in.readString();
            name = in.readString();
            zipCode = in.readString();
            taxpayer = in.readString();
            // Read with readInt because writeToParcel writes type with writeInt. A string read
            // here would break the parcel.
            type = in.readInt();
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public void setTaxpayer(String taxpayer) {
            this.taxpayer = taxpayer;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
         * Android finds this field by the name CREATOR, so it must stay public, static and named
         * as it is.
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
