package com.tz.gg.zz.citypicker.bean;

/** Posted when the location service found the city the device is in. */
public class LocationEvent {

    public String cityName;

    public LocationEvent(String cityName) {
        this.cityName = cityName;
    }
}
