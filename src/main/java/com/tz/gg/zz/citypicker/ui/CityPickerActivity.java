/*
 * Runs a city picker screen. It reads Options from the launching Intent, styles the title bar,
 * search box and index side bar, and loads the full city list and the index letters through
 * CityDbHelper. Above the list it builds a header holding a location row and two grids of city
 * buttons. List rows, grid buttons, the location row and search suggestions all lead to
 * selectCity, which records a timestamp for the city's code, posts the City on EventBus, returns
 * it as the activity result and finishes. whenLocationSucc receives the location on the main
 * thread. The activity registers with EventBus in initViews and unregisters in onDestroy after
 * posting PickerClosedEvent.
 */
package com.tz.gg.zz.citypicker.ui;

import android.view.Gravity;
import android.util.TypedValue;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.xpictsouf.tbctssquare.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.protect.builder.strings.helper.StringHelper;
import lib.crypto.StringCipher;
import com.squareup.sqlbrite3.BriteDatabase;
import com.tz.gg.zz.citypicker.adapter.CityListAdapter;
import com.tz.gg.zz.citypicker.adapter.CitySearchAdapter;
import com.tz.gg.zz.citypicker.bean.City;
import com.tz.gg.zz.citypicker.bean.LocationEvent;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.bean.PickerClosedEvent;
import com.tz.gg.zz.citypicker.db.CityDbHelper;
import com.tz.gg.zz.citypicker.utils.DensityUtil;
import com.tz.gg.zz.citypicker.utils.ResUtil;
import com.tz.gg.zz.citypicker.utils.ScreenUtil;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;
import com.tz.gg.zz.citypicker.views.pull2refresh.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import common.base.activity.FinalActivity;
import support.text.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends FinalActivity implements View.OnClickListener, OnItemClickListener, WaveSideBar.OnSelectIndexItemListener,
        AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Created in initViews and used by every query, including the ones in selectCity and
     * whenLocationSucc, so it must be assigned before any click or event handler runs.
     */
    public CityDbHelper cityDbHelper;
    public List<City> allCities;
    public List<City> hotCities;
    public List<City> secondCities;
    /**
     * Set only through updateLocation; it stays null until a LocationEvent resolves to exactly one
     * city.
     */
    public City currentLocation;

    public Options options;
    public CitySearchAdapter cityAdapter;
    public CityListAdapter cityListAdapter;
    /**
     * Lazily filled cache from index letter to that letter's first position in allCities, not
     * counting header rows; onSelectIndexItem adds the header count when scrolling.
     */
    public HashMap<String, Integer> letterPositions;
    /**
     * A fixed first entry, then one entry per row of the letter query, passed to the side bar in
     * this order.
     */
    public List<String> indexLetters;

    public View topBar;
    public ImageButton backButton, clearButton;
    public AutoCompleteTextView searchView;
    public RefreshRecyclerView cityRecyclerView;
    public WaveSideBar sideBar;

    /**
     * When null or empty, the second grid is filled from a default query instead of these names.
     */
    public String[] hotCityNames;
    public boolean showLocation;
    /**
     * Clamped to at most 12 before it is passed as a query argument; there is no lower bound.
     */
    public int hotCityCount;

    /**
     * Built at most once: if already non-null, initViews reuses it and does not rebuild the grids.
     */
    public View headerView;
    public TextView locationText, locationArrow, hotTitle, sectionTitle2;
    public GridLayout hotCityGrid, sectionGrid2;
    public FrameLayout locationContainer;
    /**
     * Must be computed before any createHotCityButton call, because every grid button takes this
     * width.
     */
    public int buttonWidth;

    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set before initViews, since initViews looks up every view by id.
        super.onCreate(bundle);
        setContentView(R.layout.m1s);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted whether or not a city was chosen, so other subscribers learn the picker closed
        // even after a back press.
        EventBus.getDefault().post(new PickerClosedEvent());
        EventBus.getDefault().unregister(this);
    }

    public void initViews() {
        this.options = (Options) getIntent().getParcelableExtra(StringDecoder.decode(new byte[]{}, 205));
        // When the Intent carries no Options, defaults are built from the application context.
        if (this.options == null) {
            this.options = new Options(getApplicationContext());
        }
        // Reassigned even for Options read from the Intent, because a Context cannot travel inside
        // a Parcelable; the ResUtil.getDrawable calls below read options.context.
        this.options.context = getApplicationContext();
        Options options2 = this.options;
        this.showLocation = options2.showLocation;
        this.currentLocation = null;
        String[] strArr = options2.hotCityNames;
        this.hotCityNames = strArr;
        this.hotCityCount = options2.hotCityCount;
        this.topBar = findViewById(R.id.td7);
        this.backButton = (ImageButton) findViewById(R.id.wpl);
        this.clearButton = (ImageButton) findViewById(R.id.bni);
        this.cityRecyclerView = (RefreshRecyclerView) findViewById(R.id.cwy);
        this.sideBar = (WaveSideBar) findViewById(R.id.yc4);
        this.searchView = (AutoCompleteTextView) findViewById(R.id.j96);
        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.searchView.addTextChangedListener(this);
        View view = this.topBar;
        Options options3 = this.options;
        view.setBackgroundDrawable(ResUtil.getDrawable(options3.context, options3.titleBarBackground));
        this.searchView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.options.searchTextSize);
        this.searchView.setTextColor(this.options.searchTextColor);
        AutoCompleteTextView autoCompleteTextView = this.searchView;
        Options options4 = this.options;
        autoCompleteTextView.setBackgroundDrawable(ResUtil.getDrawable(options4.context, options4.searchBackground));
        this.backButton.setImageDrawable(ResUtil.getDrawable(this.options.context, this.options.backIcon));
        this.sideBar.setTextColor(this.options.indexTextColor);
        this.sideBar.setTextSize(this.options.indexTextSize);
        // A translucent status bar lets content draw beneath it, so the top bar is made taller by
        // the status bar height and its top padding grows by the same amount.
        if (this.options.immersiveStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context applicationContext = getApplicationContext();
            // The status bar height is cached in ScreenUtil.statusBarHeight and looked up by
            // reflection only while it is still <= 0. On an exception the trace is printed and the
            // height stays unchanged, so the bar is not enlarged if it was 0.
            if (ScreenUtil.statusBarHeight <= 0) {
                try {
                    Class<?> cls = Class.forName(StringCipher.decode(new byte[]{}, 61));
                    int parseInt = Integer.parseInt(cls.getField(StringCipher.decode(new byte[]{}, 154)).get(cls.newInstance()).toString());
                    ScreenUtil.statusBarHeight = applicationContext.getResources().getDimensionPixelSize(parseInt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = ScreenUtil.statusBarHeight;
            // -1 is MATCH_PARENT; the height is the bar dimension plus the status bar, e.g. 144px
            // + 63px = 207px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, getApplicationContext().getResources().getDimensionPixelSize(R.dimen.wt9) + statusBarHeight);
            View view2 = this.topBar;
            view2.setPadding(0, view2.getPaddingTop() + statusBarHeight, 0, 0);
            this.topBar.setLayoutParams(layoutParams);
        }
        // whenLocationSucc uses ThreadMode.MAIN, so events posted from other threads are queued
        // and run only after initViews returns, when cityDbHelper and the header exist.
        EventBus.getDefault().register(this);
        CityDbHelper dbHelper = new CityDbHelper(getApplicationContext(), this.options.databaseName);
        this.cityDbHelper = dbHelper;
        Cursor query = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 32));
        List<City> cities = dbHelper.parseCities(query);
        // Each cursor is closed once parseCities has read it into a list.
        query.close();
        this.allCities = cities;

        //查询索引字母
        Cursor query2 = this.cityDbHelper.getDatabase().query(StringCipher.decode(new byte[]{}, 198));
        // Capacity is the row count plus one for the fixed leading entry added next.
        ArrayList<String> letters = new ArrayList<>(query2.getCount() + 1);
        letters.add(StringCipher.decode(new byte[]{}, 118));

        while (query2.moveToNext()) {
            letters.add(query2.getString(query2.getColumnIndex(StringCipher.decode(new byte[]{}, 68))));
        }

        query2.close();
        this.indexLetters = letters;

        this.cityListAdapter = new CityListAdapter(getApplicationContext(), this.options.indexTextColor);

        //设置布局管理器
        this.cityRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        //设置适配器
        this.cityRecyclerView.setAdapter(this.cityListAdapter);

        RefreshRecyclerView refreshRecyclerView = this.cityRecyclerView;
        View view3 = this.headerView;
        // The header and both grids are built only on the first pass; later calls fall through and
        // reuse the existing view.
        if (view3 == null) {
            this.headerView = LayoutInflater.from(this).inflate(R.layout.o2z, refreshRecyclerView.getRecyclerView(), false);
            this.locationText = (TextView) this.headerView.findViewById(R.id.w41);
            this.locationContainer = (FrameLayout) this.headerView.findViewById(R.id.m4j);
            this.locationArrow = (TextView) this.headerView.findViewById(R.id.h4a);
            this.hotTitle = (TextView) this.headerView.findViewById(R.id.zrr);
            this.hotCityGrid = (GridLayout) this.headerView.findViewById(R.id.r9z);
            this.sectionTitle2 = (TextView) this.headerView.findViewById(R.id.r6t);
            this.sectionGrid2 = (GridLayout) this.headerView.findViewById(R.id.vjm);
            Context applicationContext = getApplicationContext();
            int deviceWidth = ScreenUtil.screenWidth;
            if (deviceWidth <= 0) {
                // Screen width is cached in ScreenUtil.screenWidth and read from the WindowManager
                // service only when not yet known.
                deviceWidth = ((WindowManager) applicationContext.getSystemService(StringCipher.decode(new byte[]{}, 80))).getDefaultDisplay().getWidth();
                ScreenUtil.screenWidth = deviceWidth;
            }
            // Each button is one grid column minus its 10dp margin. For example, a 1080px screen
            // with 30px padding on each side, 4 columns and 10dp = 30px gives (1080 - 60) / 4 - 30
            // = 225px.
            this.buttonWidth = ((deviceWidth - this.hotCityGrid.getPaddingRight()) - this.hotCityGrid.getPaddingLeft()) / this.hotCityGrid.getColumnCount()
                    - DensityUtil.dp2px(this, 10.0f);
            // currentLocation is still null here, so when showLocation is on the row shows
            // placeholder text and is not clickable until a location arrives.
            updateLocation(this.currentLocation);
            int i = this.hotCityCount;
            // Caps the count at 12: a request for 20 becomes 12, while 5 stays 5.
            if (i > 12) {
                this.hotCityCount = 12;
            } else {
                this.hotCityCount = i;
            }
            CityDbHelper dbHelper2 = this.cityDbHelper;
            int i2 = this.hotCityCount;
            Cursor query3 = dbHelper2.getDatabase().query(StringCipher.decode(new byte[]{}, 214), StringHelper.concat(i2, ""));
            List<City> hotList = dbHelper2.parseCities(query3);
            query3.close();
            this.hotCities = hotList;

            //热门城市
            if (hotList.size() > 0) {
                this.hotTitle.setVisibility(View.VISIBLE);
                this.hotCityGrid.setVisibility(View.VISIBLE);
                this.hotCityGrid.removeAllViews();
                for (int i3 = 0; i3 < this.hotCities.size(); i3++) {
                    City city = this.hotCities.get(i3);
                    Button createHotCityButton = createHotCityButton();
                    createHotCityButton.setText(city.name);
                    createHotCityButton.setOnClickListener(this);
                    createHotCityButton.setTag(city);
                    // Every grid button shares this id, so onClick sends them all to one branch
                    // and tells cities apart by the City stored as the tag.
                    createHotCityButton.setId(R.id.d9a);
                    this.hotCityGrid.addView(createHotCityButton);
                }
            } else {
                this.hotTitle.setVisibility(View.GONE);
                this.hotCityGrid.setVisibility(View.GONE);
            }
            
            //根据外部设置城市名称或默认
            String[] strArr2 = this.hotCityNames;
            // Without configured names, the second grid comes from a separate query whose argument
            // is the string "12".
            if (strArr2 == null || strArr2.length == 0) {
                CityDbHelper dbHelper3 = this.cityDbHelper;
                Cursor query4 = dbHelper3.getDatabase().query(StringCipher.decode(new byte[]{}, 52), "12");
                List<City> defaultList = dbHelper3.parseCities(query4);
                query4.close();
                this.secondCities = defaultList;
            } else {
                CityDbHelper dbHelper3 = this.cityDbHelper;
                Objects.requireNonNull(dbHelper3);
                // at most 12 entries
                int limit = 12;
                // Takes the smaller of the array length and 12: 15 names give 12 fragments, 4
                // names give 4.
                if (strArr2.length <= 12) {
                    limit = strArr2.length;
                }
                // One decoded fragment is appended per name. substring(1) drops the buffer's first
                // character before it follows the decoded prefix and goes through decodeAppend as
                // the query text, with the names as its arguments.
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < limit; j++) {
                    buffer.append(StringDecoder.decode(new byte[]{}, 244));
                }
                BriteDatabase database = dbHelper3.getDatabase();
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 99))
                        .append(buffer.substring(1, buffer.length()));
                Cursor query4 = database.query(StringHelper.decodeAppend(new byte[]{}, 49, builder), strArr2);
                List<City> namedList = dbHelper3.parseCities(query4);
                query4.close();
                this.secondCities = namedList;
            }
            List<City> list = this.secondCities;
            // The second title and grid are hidden when the list is null or empty.
            if (list == null || list.isEmpty()) {
                this.sectionTitle2.setVisibility(View.GONE);
                this.sectionGrid2.setVisibility(View.GONE);
            } else {
                this.sectionTitle2.setVisibility(View.VISIBLE);
                this.sectionGrid2.setVisibility(View.VISIBLE);
                this.sectionGrid2.removeAllViews();
                for (int i4 = 0; i4 < this.secondCities.size(); i4++) {
                    City city = this.secondCities.get(i4);
                    Button createHotCityButton2 = createHotCityButton();
                    createHotCityButton2.setText(city.name);
                    createHotCityButton2.setOnClickListener(this);
                    createHotCityButton2.setTag(city);
                    createHotCityButton2.setId(R.id.d9a);
                    this.sectionGrid2.addView(createHotCityButton2);
                }
            }
            view3 = this.headerView;
        }
        //添加头部视图
        if (refreshRecyclerView.getAdapter() != null) {
            SimpleBaseAdapter simpleBaseAdapter = refreshRecyclerView.getAdapter();
            simpleBaseAdapter.headerViews.put(simpleBaseAdapter.getHeaderCount() + 10000, view3);
        }
        
        //添加点击事件
        this.cityRecyclerView.setOnItemClickListener(this);
        // Pull to refresh is disabled; this list only picks cities.
        this.cityRecyclerView.refreshLayout.setEnabled(false);

        SimpleBaseAdapter simpleBaseAdapter2 = this.cityListAdapter;
        List<City> allCity = this.allCities;
        Objects.requireNonNull(simpleBaseAdapter2);
        // A null city list is replaced with an empty one, so the adapter never holds null. Index
        // scrolling relies on dataList and allCities being the same list.
        simpleBaseAdapter2.dataList = allCity == null ? new ArrayList<>(0) : allCity;
        this.cityListAdapter.notifyDataSetChanged();
        // Starts empty and is sized to the number of index letters it can hold.
        this.letterPositions = new HashMap<>(this.indexLetters.size());
        WaveSideBar waveSideBar = this.sideBar;
        List<String> list2 = this.indexLetters;
        waveSideBar.setIndexItems(list2.toArray(new String[list2.size()]));
        this.sideBar.setOnSelectIndexItemListener(this);
        
        //自动联想搜索
        this.cityAdapter = new CitySearchAdapter(getApplicationContext(), this.allCities, this.cityDbHelper);
        // Suggestions come from CitySearchAdapter, built from allCities and the database helper; a
        // chosen suggestion arrives in the AdapterView onItemClick.
        this.searchView.setAdapter(this.cityAdapter);
        this.searchView.setOnItemClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        CityDbHelper dbHelper = this.cityDbHelper;
        String str = event.cityName;
        Cursor query = dbHelper.getDatabase().query(StringCipher.decode(new byte[]{}, 14), str);
        List<City> cities = dbHelper.parseCities(query);
        query.close();
        if (cities.size() <= 0) {
            StringBuilder stringBuilder = new StringBuilder(str);
            stringBuilder.replace(str.length() - 2, str.length(), StringDecoder.decode(new byte[]{}, 199));
            Cursor query2 = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 243), stringBuilder.toString());
            cities = dbHelper.parseCities(query2);
            query2.close();
        }
        City location = cities.size() == 1 ? cities.get(0) : null;
        updateLocation(location);
    }

    /**
     * Does nothing until the header exists, since locationText is null before that. With
     * showLocation off it only hides the text and leaves currentLocation untouched.
     */
    public final void updateLocation(City city) {
        TextView textView = this.locationText;
        if (textView != null) {
            if (!this.showLocation) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            this.currentLocation = city;
            if (city != null) {
                this.locationText.setText(city.name);
                this.locationArrow.setVisibility(View.VISIBLE);
                // The container becomes clickable only with a real city, so onClick never passes a
                // null location to selectCity.
                this.locationContainer.setOnClickListener(this);
                return;
            }
            this.locationText.setText(getResources().getString(R.string.zlb));
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // between states.
            this.locationArrow.setVisibility(View.INVISIBLE);
            this.locationContainer.setOnClickListener(null);
        }
    }

    /**
     * Relies on buttonWidth being set. Buttons are 42dp high with 10dp right and bottom margins,
     * 3dp padding, and single-line text truncated with an ellipsis.
     */
    public Button createHotCityButton() {
        int margin = DensityUtil.dp2px(getApplicationContext(), 10.0f);
        int padding = DensityUtil.dp2px(getApplicationContext(), 3.0f);
        Button button = new Button(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = DensityUtil.dp2px(getApplicationContext(), 42.0f);
        layoutParams.width = this.buttonWidth;
        layoutParams.bottomMargin = margin;
        layoutParams.rightMargin = margin;
        button.setLayoutParams(layoutParams);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.iw_);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(com.android.xpictsouf.tbctssquare.R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        return button;
    }

    @Override
    public void onClick(View view) {
        // Routes by view id: back, clearing the search text, the location row, or any grid button
        // via its City tag.
        int id = view.getId();
        if (id == R.id.wpl) {
            onBackPressed();
        } else if (id == R.id.bni) {
            this.searchView.setText("");
        } else if (id == R.id.m4j) {
            selectCity(this.currentLocation);
        } else if (id == R.id.d9a) {
            selectCity((City) view.getTag());
        }
    }

    /**
     * Finds a code for the city in this order: its own code, a lookup by name, then a lookup by
     * alias when one is set, otherwise a lookup by fallbackKey. With a code it stores the current
     * time in milliseconds for that code. The city itself must be non-null, because its fields are
     * read directly.
     */
    public void selectCity(City city) {
        String str = null;
        City my = city;
        CityDbHelper dbHelper = this.cityDbHelper;
        Objects.requireNonNull(dbHelper);
        if (!TextUtils.isEmpty(my.code)) {
            str = my.code;
        } else {
            Cursor query3 = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 41), my.name);
            if (query3.moveToNext()) {
                str = query3.getString(query3.getColumnIndex(StringCipher.decode(new byte[]{}, 81)));
                query3.close();
            } else if (!TextUtils.isEmpty(my.alias)) {
                Cursor query4 = dbHelper.getDatabase().query(StringCipher.decode(new byte[]{}, 23), my.alias);
                if (query4.moveToNext()) {
                    str = query4.getString(query4.getColumnIndex(StringCipher.decode(new byte[]{}, 41)));
                    query4.close();
                }
            } else {
                Cursor query5 = dbHelper.getDatabase().query(StringDecoder.decode(new byte[]{}, 92), my.fallbackKey);
                if (query5.moveToNext()) {
                    str = query5.getString(query5.getColumnIndex(StringCipher.decode(new byte[]{}, 107)));
                    query5.close();
                }
            }
        }
        if (str != null) {
            // Capacity 2 leaves room for the code column, which is added only when an insert is
            // needed.
            ContentValues contentValues = new ContentValues(2);
            contentValues.put(StringCipher.decode(new byte[]{}, 1), String.valueOf(System.currentTimeMillis()));
            // Update first and insert only when no row was affected, so each code keeps one
            // timestamped row. 5 is SQLiteDatabase's CONFLICT_REPLACE.
            if (dbHelper.getDatabase().update(StringCipher.decode(new byte[]{}, 228), 5, contentValues, StringCipher.decode(new byte[]{}, 246), str) <= 0) {
                contentValues.put(StringCipher.decode(new byte[]{}, 238), str);
                dbHelper.getDatabase().insert(StringCipher.decode(new byte[]{}, 229), 5, contentValues);
            }
        }
        // The same City goes to EventBus subscribers and back to the caller through the result
        // Intent.
        EventBus.getDefault().post(my);
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(new byte[]{}, 49), my);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        selectCity(this.cityListAdapter.dataList.get(position));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The City comes from the suggestion adapter at the clicked index. Its name is written
        // into the search box before it is selected.
        City city = (City) adapterView.getAdapter().getItem(i);
        this.searchView.setText(city.name);
        selectCity(city);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button shows only while there is text. INVISIBLE keeps its layout space when
        // the box is empty.
        this.clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onSelectIndexItem(String index) {
        String str = index;
        if (StringDecoder.decode(new byte[]{92}, 127).equals(str)) {
            scrollToPosition(0);
            return;
        }
        Integer num = this.letterPositions.get(str);
        if (num != null) {
            scrollToPosition(this.cityListAdapter.getHeaderCount() + num.intValue());
            return;
        }
        int i = 0;
        while (true) {
            if (i >= this.allCities.size()) {
                break;
            } else if (this.allCities.get(i).indexLetter.equals(str)) {
                this.letterPositions.put(str, Integer.valueOf(i));
                scrollToPosition(this.cityListAdapter.getHeaderCount() + i);
                break;
            } else {
                i++;
            }
        }
    }

    /**
     * An offset of 0 puts the target item at the top edge, not just anywhere on screen.
     */
    public void scrollToPosition(int i) {
        ((LinearLayoutManager) this.cityRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(i, 0);
    }
}
