/*
 * Exercises the city picker against its shipped database through CityDbHelper. The
 * CitySearchAdapter filter must find cities by pinyin prefix or by alias.
 * CityPickerActivity.onSelectIndexItem must record in letterPositions the list index of the first
 * city under a letter. Each test opens the database under its own file name. The activity is only
 * built, not created, and the fields onSelectIndexItem reads are filled by hand.
 */
package com.tz.gg.zz.citypicker

import android.os.Looper
import android.widget.Filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.tz.gg.zz.citypicker.adapter.CityListAdapter
import com.tz.gg.zz.citypicker.adapter.CitySearchAdapter
import com.tz.gg.zz.citypicker.db.CityDbHelper
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The picker's own queries are hidden strings, given undecoded (empty), so onCreate cannot run its
// queries here: these tests reach the shipped database, the search and the side bar directly.
@RunWith(RobolectricTestRunner::class)
class CityPickerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Filter works on a background thread and posts its result to the looper of the thread that
     * called filter. The helper therefore polls every 10 ms and idles the main looper so the
     * listener can run. It returns the result count, or -1 if five seconds pass without one.
     */
    private fun search(adapter: CitySearchAdapter, text: String): Int {
        var count = -1
        adapter.filter.filter(text) { count = it }
        val deadline = System.currentTimeMillis() + 5_000
        while (count < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return count
    }

    @Test
    fun searchFindsACityByPinyinOrAliasFromTheShippedDatabase() {
        val helper = CityDbHelper(context, "search.db")
        val suggestions = CitySearchAdapter(context, emptyList(), helper)

        // The prefix "shangh" matches exactly one row. Its name, code and index letter are then
        // read from position 0.
        assertEquals(1, search(suggestions, "shangh"))
        assertEquals("上海", suggestions.getItem(0).name)
        assertEquals("101020100", suggestions.getItem(0).code)
        assertEquals("S", suggestions.getItem(0).indexLetter)

        // The alias "北京市" finds the row named "北京", and a word matching nothing yields a count of
        // 0, not -1.
        assertEquals(1, search(suggestions, "北京市"))
        assertEquals("北京", suggestions.getItem(0).name)
        assertEquals(0, search(suggestions, "nowhere"))
    }

    @Test
    fun sideBarScrollsToTheFirstCityOfALetterAndRemembersIt() {
        val helper = CityDbHelper(context, "sidebar.db")
        val activity = Robolectric.buildActivity(CityPickerActivity::class.java).get()
        // Rows are read in pinyin order. The assertions search that same list with indexOfFirst,
        // so the expected positions match what the activity sees.
        val cursor = helper.database.query("SELECT name, code, alias, pinyin, letter FROM city ORDER BY pinyin")
        activity.allCities = helper.parseCities(cursor)
        cursor.close()
        // The map starts empty, and onSelectIndexItem adds a letter's position when that letter is
        // chosen.
        activity.letterPositions = HashMap()
        activity.cityListAdapter = CityListAdapter(context, 0)
        activity.cityRecyclerView = RefreshRecyclerView(activity).apply {
            setLayoutManager(LinearLayoutManager(activity))
            setAdapter(activity.cityListAdapter)
        }

        activity.onSelectIndexItem("S")

        val first = activity.allCities.indexOfFirst { it.indexLetter == "S" }
        // A first "S" city above 0 shows the stored position is a real lookup, not the default top
        // of the list.
        assertTrue(first > 0)
        assertEquals(first, activity.letterPositions["S"])
        activity.onSelectIndexItem("Q")
        // For "Q" the expected position is that of "青岛", so in this pinyin order it is the first
        // city under Q.
        assertEquals(activity.allCities.indexOfFirst { it.name == "青岛" }, activity.letterPositions["Q"])
    }
}
