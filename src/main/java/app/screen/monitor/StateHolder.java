/*
 * Shares one lazily created instance that carries a timestamp and started, ready and stopped
 * flags, so callers reach the same state through getInstance.
 */
package app.screen.monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public class StateHolder {

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static StateHolder getInstance() {
        if (instance == null)
            instance = new StateHolder();
        return instance;
    }

    public static StateHolder instance = null;

    public long timestamp = 0L;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile boolean ready = false;
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public StateHolder() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
