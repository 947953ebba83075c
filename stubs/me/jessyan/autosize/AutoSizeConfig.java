// Stand-in for AutoSize (me.jessyan.autosize.AutoSizeConfig): keeps the Application, the adapt listener and the pages left unadapted; it scales no screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AutoSizeConfig {

    /** Told before and after a page is adapted. */
    public interface OnAdaptListener {
        void onAdaptBefore(Object target, Activity activity);

        void onAdaptAfter(Object target, Activity activity);
    }

    /** The pages that are not adapted. */
    public static class ExternalAdaptManager {
        private final List<Class<?>> cancelled = new ArrayList<>();

        public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> type) {
            if (!cancelled.contains(type)) cancelled.add(type);
            return this;
        }

        public synchronized boolean isCancelAdapt(Class<?> type) {
            return cancelled.contains(type);
        }
    }

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private Application application;
    private OnAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        this.application = application;
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public AutoSizeConfig setOnAdaptListener(OnAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public OnAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
