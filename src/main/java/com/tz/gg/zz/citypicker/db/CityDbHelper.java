package com.tz.gg.zz.citypicker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.xpictsouf.tbctssquare.R;
import com.squareup.sqlbrite3.BriteDatabase;
import com.tz.gg.zz.citypicker.bean.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The picker's city database. It is filled on first open from the city list shipped in
 * res/raw/city_picker_cities.txt (one city a line: name|code|alias|pinyin|hot rank, 0 for none);
 * the recent table keeps the codes of the cities picked, with the time.
 */
public class CityDbHelper extends SQLiteOpenHelper {

    private final Context context;
    private final BriteDatabase database;

    public CityDbHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.database = new BriteDatabase(this);
    }

    public BriteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE city (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, code TEXT, alias TEXT, pinyin TEXT, letter TEXT, hot INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE recent (code TEXT PRIMARY KEY, time TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.city_picker_cities), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\|", -1);
                if (parts.length < 5) {
                    continue;
                }
                ContentValues values = new ContentValues(6);
                values.put("name", parts[0]);
                values.put("code", parts[1]);
                values.put("alias", parts[2]);
                values.put("pinyin", parts[3]);
                values.put("letter", parts[3].substring(0, 1).toUpperCase(Locale.ROOT));
                values.put("hot", Integer.parseInt(parts[4]));
                db.insert("city", null, values);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The cities of the cursor's rows; a column the query did not select is left null. */
    public List<City> parseCities(Cursor cursor) {
        List<City> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            City city = new City();
            city.name = getString(cursor, "name");
            city.code = getString(cursor, "code");
            city.alias = getString(cursor, "alias");
            city.fallbackKey = getString(cursor, "pinyin");
            city.indexLetter = getString(cursor, "letter");
            cities.add(city);
        }
        return cities;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
