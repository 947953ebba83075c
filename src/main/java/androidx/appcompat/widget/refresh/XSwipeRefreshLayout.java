package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import support.ui.list.loadmore.ActionCallback;

/**
 * A pull-to-refresh layout that also asks for the next page when its list reaches the end,
 * until it is told there is no more.
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState {
        NORMAL, LOADING, NO_MORE
    }

    private LoadState loadState = LoadState.NORMAL;
    private ActionCallback onLoadListener;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    public void setOnLoadListener(ActionCallback listener) {
        this.onLoadListener = listener;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState state) {
        this.loadState = state;
    }

    /** Asks the listener for the next page unless a page is loading, refreshing or there is no more. */
    public void loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing() || onLoadListener == null) {
            return;
        }
        loadState = LoadState.LOADING;
        onLoadListener.onLoadFinished();
    }
}
