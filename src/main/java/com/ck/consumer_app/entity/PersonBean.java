package com.ck.consumer_app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user, as login and register return it and as it is cached under
 * "key_person_info". The server sends token and name; the phone number is set by the client from
 * the number the user typed. The parcel constructor and writeToParcel must keep the same order.
 */
public class PersonBean implements Parcelable {

    private String token;
    private String name;
    /**
     * Not sent by the server; null until setPhoneNum is called with the number the user typed.
     */
    private String phoneNum;

    public PersonBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A mismatch shifts every later
     * string into the wrong field.
     */
    protected PersonBean(Parcel in) {
        token = in.readString();
        name = in.readString();
        phoneNum = in.readString();
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(phoneNum);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named as it
     * is.
     */
    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new PersonBean(in);
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };
}
