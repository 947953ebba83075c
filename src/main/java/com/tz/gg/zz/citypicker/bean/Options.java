package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.xpictsouf.tbctssquare.R;

/** How the city picker looks and which database and cities it shows; handed over in the start intent. */
public class Options implements Parcelable {

    public transient Context context;
    public boolean showLocation = true;
    public String[] hotCityNames;
    public int hotCityCount = 12;
    public int titleBarBackground = R.drawable.city_picker_title_bg;
    public float searchTextSize = 15f;
    public int searchTextColor = Color.BLACK;
    public int searchBackground = R.drawable.city_picker_search_bg;
    public int backIcon = R.drawable.city_picker_back;
    public int indexTextColor = 0xFF1E88E5;
    public float indexTextSize = 12f;
    public boolean immersiveStatusBar;
    public String databaseName = "cities.db";

    public Options(Context context) {
        this.context = context;
    }

    protected Options(Parcel in) {
        showLocation = in.readInt() != 0;
        hotCityNames = in.createStringArray();
        hotCityCount = in.readInt();
        titleBarBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        immersiveStatusBar = in.readInt() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showLocation ? 1 : 0);
        dest.writeStringArray(hotCityNames);
        dest.writeInt(hotCityCount);
        dest.writeInt(titleBarBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeInt(immersiveStatusBar ? 1 : 0);
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
