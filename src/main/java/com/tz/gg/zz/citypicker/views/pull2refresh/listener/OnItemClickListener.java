package com.tz.gg.zz.citypicker.views.pull2refresh.listener;

import android.view.View;

/** A click on a data row of a RefreshRecyclerView; the position counts the data rows only. */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
