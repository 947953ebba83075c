/*
 * Shows the city list in rows built in code, each with an index-letter header above the city name.
 * A header is visible only on the first city of each letter group, found by comparing each city
 * with the one before it. onCreateItemView fixes the child order that onBindItem relies on.
 */
package com.tz.gg.zz.citypicker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.bean.City;
import com.tz.gg.zz.citypicker.utils.DensityUtil;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

/** The list of all cities: each row its name, with the index letter above the first city of a letter. */
public class CityListAdapter extends SimpleBaseAdapter<City> {

    private final Context context;
    private final int indexTextColor;

    public CityListAdapter(Context context, int indexTextColor) {
        this.context = context;
        this.indexTextColor = indexTextColor;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent) {
        // 12 dp of padding; the letter header uses half of it vertically.
        int padding = DensityUtil.dp2px(context, 12f);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView letter = new TextView(parent.getContext());
        letter.setTextColor(indexTextColor);
        letter.setPadding(padding, padding / 2, padding, padding / 2);
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        name.setPadding(padding, padding, padding, padding);
        // The letter comes first and the name second, and onBindItem reads the children by these
        // indexes.
        row.addView(letter);
        row.addView(name);
        return row;
    }

    @Override
    protected void onBindItem(View itemView, City item, int position) {
        LinearLayout row = (LinearLayout) itemView;
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // The header shows at position 0, for a null letter, or when the letter differs from the
        // previous city's. For Anshan A, Anyang A, Beijing B it shows at 0 and 2.
        boolean firstOfLetter = position == 0 || item.indexLetter == null
                || !item.indexLetter.equals(dataList.get(position - 1).indexLetter);
        // Visibility is set on every bind because rows are reused; GONE also removes the header's
        // space from the row.
        letter.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        letter.setText(item.indexLetter);
        name.setText(item.name);
    }
}
