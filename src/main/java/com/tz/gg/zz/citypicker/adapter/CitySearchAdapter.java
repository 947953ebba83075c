package com.tz.gg.zz.citypicker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tz.gg.zz.citypicker.bean.City;
import com.tz.gg.zz.citypicker.db.CityDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search suggestions of the picker: the cities whose name, alias or pinyin starts with what
 * was typed, looked up in the city database. Until something is typed it holds the cities given.
 */
public class CitySearchAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final CityDbHelper cityDbHelper;
    private List<City> cities;

    public CitySearchAdapter(Context context, List<City> cities, CityDbHelper cityDbHelper) {
        this.context = context;
        this.cities = cities == null ? new ArrayList<>(0) : cities;
        this.cityDbHelper = cityDbHelper;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    return results;
                }
                String prefix = constraint.toString().trim() + "%";
                Cursor cursor = cityDbHelper.getDatabase().query(
                        "SELECT name, code, alias, pinyin, letter FROM city WHERE name LIKE ? OR alias LIKE ? OR pinyin LIKE ? ORDER BY pinyin",
                        prefix, prefix, prefix);
                List<City> found = cityDbHelper.parseCities(cursor);
                cursor.close();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    cities = (List<City>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((City) resultValue).name;
            }
        };
    }
}
