// Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADParam): one ad of a position, its status and its native data; fetches nothing.
package com.vimedia.ad.common;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ADParam {
    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private String positionName;
    private final String type;
    private final String strategyName;
    private final String platformName;
    private final int ecpm;
    private int status = ADItemStaus_Loading;
    private int lockStatus;
    private ADError loadError;
    private final HashMap<String, String> extraMap = new HashMap<>();
    private final HashMap<String, Object> params = new HashMap<>();
    private NativeData nativeData;

    public ADParam(String positionName, String type, String strategyName, String platformName, int ecpm) {
        this.positionName = positionName;
        this.type = type;
        this.strategyName = strategyName;
        this.platformName = platformName;
        this.ecpm = ecpm;
    }

    public int getId() { return id; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String positionName) { this.positionName = positionName; }
    public String getType() { return type; }
    public String getStrategyName() { return strategyName; }
    public String getPlatformName() { return platformName; }
    public int getEcpm() { return ecpm; }
    public Map<String, String> getExtraMap() { return extraMap; }
    public void setExtraInfo(String key, String value) { extraMap.put(key, value); }
    public Map<String, Object> getParams() { return params; }
    public ADError getLoadError() { return loadError; }
    public int getStatus() { return status; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }
    public NativeData getNativeData() { return nativeData; }

    /** An ad that was closed or failed to load is of no more use. */
    public boolean isDiscarded() {
        return status == ADItemStaus_Closed || status == ADItemStaus_LoadFail;
    }

    void setLoaded(NativeData data) {
        this.nativeData = data;
        setStatus(ADItemStaus_LoadSuccess);
    }

    void setLoadFailed(ADError error) {
        this.loadError = error;
        setStatus(ADItemStaus_LoadFail);
    }

    public void setStatusLoadSuccess() { setStatus(ADItemStaus_LoadSuccess); }
    public void setStatusOpened() { setStatus(ADItemStaus_Opened); }
    /** Closes the ad; a rewarded ("video") ad that was on screen gives its reward first. */
    public void setStatusClosed() {
        if (status == ADItemStaus_Opened && "video".equals(type)) onReward();
        setStatus(ADItemStaus_Closed);
    }

    /** The app drew the ad itself. */
    public void onSelfShow() {
        if (status == ADItemStaus_LoadSuccess) setStatus(ADItemStaus_Opening);
    }

    /** The ad is on screen. */
    public void onADShow() { setStatus(ADItemStaus_Opened); }

    /** The user tapped the ad. */
    public void onClicked() { ADManager.getInstance().dispatchClick(this); }

    /** The user earned the ad's reward. */
    public void onReward() { ADManager.getInstance().dispatchReward(this); }

    private void setStatus(int newStatus) {
        if (status == newStatus) return;
        status = newStatus;
        ADManager.getInstance().dispatchStatus(this, newStatus);
    }

    @Override
    public String toString() {
        return "ADParam(" + id + ", " + positionName + ", " + type + ", " + status + ")";
    }
}
