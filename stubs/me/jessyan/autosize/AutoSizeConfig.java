// Stand-in for AutoSize (me.jessyan.autosize.AutoSizeConfig): takes the Application, the adapt listener and the pages left unadapted, keeps none of them; it scales no screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;

public class AutoSizeConfig {

    /** Told before and after a page is adapted. */
    public interface OnAdaptListener {
        void onAdaptBefore(Object target, Activity activity);

        void onAdaptAfter(Object target, Activity activity);
    }

    /** Takes the pages that are not to be adapted; keeps none, as no page is adapted. */
    public static class ExternalAdaptManager {
        public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> type) {
            return this;
        }
    }

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(OnAdaptListener listener) {
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
