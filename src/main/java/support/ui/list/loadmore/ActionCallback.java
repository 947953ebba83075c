package support.ui.list.loadmore;

/**
 * Asked for the next page when a refresh layout's list has been scrolled to its end.
 */
public interface ActionCallback {

    void onLoadFinished();
}
