package app.activity.tracker;

/** Holder of the result callback type the ad dialogs and the plaque pages hand their results to. */
public interface NewsResultCallback {

    /** A {@link media.model.ActionCallback} given the result of a dialog or page. */
    interface ActionCallback<T> extends media.model.ActionCallback<T> {
    }
}
