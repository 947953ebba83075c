package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with header views above the data rows. Headers are keyed by their view type
 * (10000 and up, in the order added); a click on a data row goes to the item click listener.
 */
public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;

    public final SparseArray<View> headerViews = new SparseArray<>();
    public List<T> dataList = new ArrayList<>(0);
    OnItemClickListener onItemClickListener;

    public int getHeaderCount() {
        return headerViews.size();
    }

    protected abstract View onCreateItemView(ViewGroup parent);

    protected abstract void onBindItem(View itemView, T item, int position);

    @Override
    public int getItemCount() {
        return getHeaderCount() + dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? headerViews.keyAt(position) : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        return new RecyclerView.ViewHolder(header != null ? header : onCreateItemView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            return;
        }
        int dataPosition = position - getHeaderCount();
        onBindItem(holder.itemView, dataList.get(dataPosition), dataPosition);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, dataPosition);
            }
        });
    }
}
