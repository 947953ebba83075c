// Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADManager): loads nothing from a network; a load of a configured position gives a placeholder ad and reports through the app's callback.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.config.ADConfig;
import com.vimedia.core.kinetic.jni.ADNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ADManager {

    /** The app's callback for load results, clicks, rewards and status changes. */
    public interface o00o0o {
        /** A load finished. */
        void o0000O00(ADParam adParam, ADDefine.ADResult result, ADError error);

        /** The ad was clicked. */
        void o00o0o(ADParam adParam);

        /** The ad gave its reward. */
        void o00o000O(ADParam adParam);

        /** The ad's status changed. */
        void oo000oO(ADParam adParam, int status);
    }

    private static final ADManager INSTANCE = new ADManager();

    public static ADManager getInstance() {
        return INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, ADParam> loading = new HashMap<>();
    private final Map<String, List<ADParam>> ready = new HashMap<>();
    private o00o0o callback;

    public void setADParamCallback(o00o0o callback) {
        this.callback = callback;
    }

    public int loadAD(String positionName) {
        return loadAD(positionName, 0, 0);
    }

    /**
     * Starts loading an ad of a position. Gives the ad's id, or -1 for a position that is not
     * configured and -2 while the position is already loading.
     */
    public synchronized int loadAD(String positionName, int priority, int sortOrder) {
        ADConfig.o00o0o position = ADConfig.findPosition(positionName);
        if (position == null) return -1;
        if (loading.containsKey(positionName)) return -2;
        final ADParam param = new ADParam(positionName, position.type, ADNative.getStrategyName(positionName), "vimedia", Math.max(priority, 0));
        loading.put(positionName, param);
        dispatchStatus(param, ADParam.ADItemStaus_Loading);
        handler.post(() -> finishLoad(param));
        return param.getId();
    }

    private void finishLoad(ADParam param) {
        synchronized (this) {
            loading.remove(param.getPositionName());
            List<ADParam> list = ready.get(param.getPositionName());
            if (list == null) {
                list = new ArrayList<>();
                ready.put(param.getPositionName(), list);
            }
            list.add(param);
        }
        param.setLoaded(new NativeData(param));
        if (callback != null) callback.o0000O00(param, ADDefine.ADResult.SUCCESS, null);
    }

    /** A loaded ad of the position that was not opened yet, or null. */
    public synchronized ADParam getReadyParam(String positionName) {
        List<ADParam> list = ready.get(positionName);
        if (list == null) return null;
        Iterator<ADParam> it = list.iterator();
        while (it.hasNext()) {
            ADParam param = it.next();
            it.remove();
            if (param.getStatus() == ADParam.ADItemStaus_LoadSuccess) return param;
        }
        return null;
    }

    public synchronized boolean isADReady(String positionName) {
        List<ADParam> list = ready.get(positionName);
        if (list == null) return false;
        for (ADParam param : list) {
            if (param.getStatus() == ADParam.ADItemStaus_LoadSuccess) return true;
        }
        return false;
    }

    void dispatchStatus(ADParam param, int status) {
        if (callback != null) callback.oo000oO(param, status);
    }

    void dispatchClick(ADParam param) {
        if (callback != null) callback.o00o0o(param);
    }

    void dispatchReward(ADParam param) {
        if (callback != null) callback.o00o000O(param);
    }
}
