/*
 * Stand-in for the SenseTime ID-card scan result: the fields read from the card.
 */
package com.sensetime.idcard;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCard implements Parcelable {
    private final String[] fields;

    public IDCard(String name, String sex, String nation, String address, String id, String authority, String validity) {
        fields = new String[]{name, sex, nation, address, id, authority, validity};
    }

    public String getStrName() {
        return fields[0];
    }

    public String getStrSex() {
        return fields[1];
    }

    public String getStrNation() {
        return fields[2];
    }

    public String getStrAddress() {
        return fields[3];
    }

    public String getStrID() {
        return fields[4];
    }

    public String getStrAuthority() {
        return fields[5];
    }

    /**
     * "begin-end", for example "20150101-20350101".
     */
    public String getStrValidity() {
        return fields[6];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(fields);
    }

    public static final Creator<IDCard> CREATOR = new Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            String[] f = in.createStringArray();
            return new IDCard(f[0], f[1], f[2], f[3], f[4], f[5], f[6]);
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };
}
