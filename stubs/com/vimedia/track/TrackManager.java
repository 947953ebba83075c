// Stand-in for the vimedia track SDK (com.vimedia.track.TrackManager): keeps the active flag, reports nothing.
package com.vimedia.track;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private int activeFlag;

    public static TrackManager getInstance() { return INSTANCE; }

    public void setActiveFlag(int flag) { activeFlag = flag; }

    public int getActiveFlag() { return activeFlag; }
}
