// Stand-in for the vimedia track SDK (com.vimedia.track.TrackManager): takes the active flag, keeps and reports nothing.
package com.vimedia.track;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() { return INSTANCE; }

    public void setActiveFlag(int flag) {}
}
