package com.tz.gg.zz.citypicker.bean;

/** Posted when the city picker closes. */
public class PickerClosedEvent {
}
