package com.tz.gg.zz.citypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A city of the picker's database: its name, weather code, alias, pinyin and index letter. */
public class City implements Parcelable {

    public String name;
    public String code;
    public String alias;
    /** The pinyin of the name, the last key the code is looked up by. */
    public String fallbackKey;
    public String indexLetter;

    public City() {
    }

    protected City(Parcel in) {
        name = in.readString();
        code = in.readString();
        alias = in.readString();
        fallbackKey = in.readString();
        indexLetter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(alias);
        dest.writeString(fallbackKey);
        dest.writeString(indexLetter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
