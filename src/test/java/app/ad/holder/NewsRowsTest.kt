/*
 * Checks the news list's rows. Tests cover the hot-news page showing its list, and how the
 * AdRequest from AdInitHelper.bindChannel picks a row layout for each SessionInfo type and binds
 * it. They also cover a SessionInfo kept across a Parcel, an ad row hiding itself once closed, and
 * which views each native ad layout hands on. Rows are built with row, which creates a holder for
 * the item's view type and binds it, and are read back through their data bindings.
 */
package app.ad.holder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.sdk.request.AdRequest
import app.activity.tracker.storage.AppHolder
import app.ad.holder.layout.BaseAdAdapter
import app.ad.holder.layout.LayoutOneAdapter
import app.ad.holder.layout.LayoutThreeAdapter
import app.ad.holder.layout.LayoutTwoAdapter
import app.ad.holder.layout.NewsTabAdapter
import app.feature.news.ui.databinding.XlBinding
import app.fragments.FragmentRegistry
import app.hotnews.HotNewsViewModel
import app.hotnews.ResultListFragment
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import app.main.news.impl.databinding.PcnBinding
import app.news.ad.AdInitHelper
import app.news.ui.KmxBinding
import app.news.ui.binding.ImageCardBinding
import app.news.ui.binding.ItemCardBinding
import app.transition.AdConfig
import app.transition.SessionInfo
import app.transition.SharedViews
import com.google.gson.Gson
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import media.model.ActionCallback
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.core.feature.news.databinding.SgdBinding
import app.news.ui.Uc0Binding as ArticleBinding

@RunWith(RobolectricTestRunner::class)
class NewsRowsTest {

    private lateinit var activity: Activity
    private lateinit var parent: RecyclerView

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        parent = RecyclerView(activity)
        parent.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Builds a news item whose shown fields all derive from label, so assertions can find them.
     * title holds "source of" and icon "summary of" followed by the label. images gives that many
     * image urls. seen, when given, collects the SharedViews the row hands the item.
     */
    private fun item(type: Int, label: String, images: Int = 0, seen: MutableList<SharedViews>? = null) =
        SessionInfo().apply {
            this.type = type
            this.label = label
            title = "source of $label"
            icon = "summary of $label"
            items = (1..images).map { "https://img.invalid/$label/$it.png" }
            if (seen != null) callback = ActionCallback { seen.add(it) }
        }

    /** The news page's list: its rows made and bound through the adapter that ResultListFragment builds. */
    private fun newsList(channel: String, items: List<Any>): AdRequest {
        val request = AdRequest()
        AdInitHelper.bindChannel(activity, request, channel)
        request.items = items
        return request
    }

    /**
     * Creates a holder for the view type the adapter gives that position and binds it, as
     * RecyclerView would.
     */
    private fun row(adapter: AdRequest, position: Int): RecyclerView.ViewHolder {
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    /**
     * The !! throws if the row's view was not made through data binding.
     */
    private fun <T : ViewDataBinding> bindingOf(holder: RecyclerView.ViewHolder): T =
        DataBindingUtil.getBinding<T>(holder.itemView)!!

    @Test
    fun theHotListPageShowsItsNewsInTheseRows() {
        // The page reads AppHolder.application, so it is set before the page is built.
        AppHolder.application = RuntimeEnvironment.getApplication()
        val config = AdConfig("baidu")
        config.appIdValue = Gson().fromJson("{\"appid\":\"cpu-1\"}", AdConfig.AppIdValue::class.java)
        // Publishes the config as a successful Resource, with its app id read from JSON by Gson.
        FragmentRegistry.instance.listeners.setValue(Resource(0, "", config))
        // no ad rows between the first items
        FragmentRegistry.instance.retryCount = 100
        val intent = Intent(AppHolder.application, HotNewsActivity::class.java)
        val page = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup().visible().get()
        val list = page.supportFragmentManager.fragments.filterIsInstance<ResultListFragment>().single()
        val recycler = (list.binding as PcnBinding).recyclerView
        // The list fills asynchronously, so the test polls for up to 10 s. Each round idles the
        // looper, measures and lays out the recycler at 480×800, and sleeps 10 ms, stopping as
        // soon as a row appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (recycler.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 480, 800)
            Thread.sleep(10)
        }
        // the content SDK's stand-in gives text-only news: each shows in a text row
        assertTrue(recycler.childCount > 0)
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(recycler.getChildAt(0)) is KmxBinding)

        // a next page that fails to load leaves paging on
        val refresh = (list.binding as PcnBinding).refreshLayout
        // Set to LOADING as if a next page had been asked for; the failed result with code 1 must
        // bring it back to NORMAL.
        refresh.loadState = XSwipeRefreshLayout.LoadState.LOADING
        (list.viewModel as HotNewsViewModel).loadMoreResult.value = Resource(1, "offline", null)
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, refresh.loadState)
    }

    @Test
    fun eachKindOfNewsItemShowsInItsRowAndHandsItsViewsToTheItem() {
        val seen = mutableListOf<SharedViews>()
        // Types 0, 1 and 3 pick the text, image and video rows. Type 1 with three images picks the
        // three-image row rather than the single cover.
        val items = listOf(
            item(0, "text", seen = seen),
            item(1, "cover", images = 1, seen = seen),
            item(1, "three", images = 3, seen = seen),
            item(3, "video", images = 1, seen = seen),
        )
        val adapter = newsList("ch-7", items)

        val text = bindingOf<KmxBinding>(row(adapter, 0))
        assertEquals("text", text.labelView.text.toString())
        assertEquals("summary of text", text.iconView.text.toString())
        assertEquals("source of text", text.titleView.text.toString())

        val cover = bindingOf<ArticleBinding>(row(adapter, 1))
        assertEquals("cover", cover.labelView.text.toString())

        val three = bindingOf<ImageCardBinding>(row(adapter, 2))
        assertEquals("three", three.labelView.text.toString())
        // The three-image row shows its image strip for this item.
        assertEquals(View.VISIBLE, three.CardBinding.visibility)

        val video = bindingOf<ItemCardBinding>(row(adapter, 3))
        assertEquals("source of video", video.titleView.text.toString())

        // every row hands the item its views under the channel's key, the label first
        assertEquals(4, seen.size)
        assertTrue(seen.all { it.transitionName == "ch-7" })
        // sourceViews start with the label; in the three-image row the title follows, then the
        // image strip.
        assertSame(text.labelView, seen[0].sourceViews[0])
        assertSame(three.titleView, seen[2].sourceViews[1])
        assertSame(three.CardBinding, seen[2].sourceViews[2])
    }

    @Test
    fun aNewsItemHandedOnInAParcelKeepsWhatItShows() {
        val parcel = Parcel.obtain()
        // Written as a Parcelable and read back from position 0, the same path it takes when
        // handed to another page.
        parcel.writeParcelable(item(1, "three", images = 3).apply { link = "https://news.invalid/3" }, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<SessionInfo>(SessionInfo::class.java.classLoader)!!
        assertEquals("https://news.invalid/3", copy.link)

        val row = bindingOf<ImageCardBinding>(row(newsList("ch-7", listOf(copy)), 0))
        assertEquals("three", row.labelView.text.toString())
        assertEquals("source of three", row.titleView.text.toString())
    }

    @Test
    fun anAdRowShowsItsBrandAndIsHiddenOnceClosed() {
        val seen = mutableListOf<SharedViews>()
        // Type 4 makes the ad row, and subtitle carries the brand text.
        val ad = item(4, "ad", images = 1, seen = seen).apply { subtitle = "Brand" }
        // The ad is the second item, so it is row 1.
        val adapter = newsList("ch-ad", listOf(item(0, "before"), ad))

        val holder = row(adapter, 1)
        val binding = bindingOf<SgdBinding>(holder)
        assertEquals("ad", binding.labelText.text.toString())
        assertEquals("Brand", binding.subtitleText.text.toString())
        assertEquals(View.VISIBLE, binding.actionButton.visibility)
        // the clickable views and the ad mark go to the content SDK apart
        val views = seen.single()
        assertEquals(
            listOf<View>(binding.labelText, binding.iconImage, binding.subtitleText, binding.linkImage, binding.actionButton),
            views.sourceViews
        )
        assertEquals(listOf<View>(binding.hintText), views.targetViews)

        // the close mark hides the row's content; the other items keep theirs
        binding.clickArea.performClick()
        // Closing sets the ad item's visible to true, which the rebind below reads to hide every
        // view of the row.
        assertTrue(ad.visible)
        // Bound again into the same holder, as the list does after a change.
        adapter.bindViewHolder(holder, 1)
        for (view in listOf(binding.labelText, binding.iconImage, binding.backgroundView, binding.subtitleText,
                binding.hintText, binding.linkImage, binding.actionButton, binding.clickArea)) {
            assertEquals(View.GONE, view.visibility)
        }
        // The other item's visible stays false, so its row keeps its content.
        assertEquals(false, (adapter.items[0] as SessionInfo).visible)
    }

    @Test
    fun nativeAdRowsGiveTheirContainerFirstThenTheViewsTheirLayoutHas() {
        val inflater = LayoutInflater.from(activity)
        // Creates a holder from the adapter and returns the views it hands on.
        fun views(adapter: BaseAdAdapter): List<View> =
            (adapter.onCreateViewHolder(inflater, parent) as BaseAdAdapter.BaseAdHolder<*>).views.value

        val three = LayoutThreeAdapter { }.onCreateViewHolder(inflater, parent) as BaseAdAdapter.BaseAdHolder<*>
        val binding = three.binding as XlBinding
        // The container comes first, then title, subtitle and image, in that order.
        assertEquals(listOf<View>(binding.container, binding.title, binding.subtitle, binding.image), three.views.value)

        // LayoutOneAdapter gives three views, LayoutTwoAdapter one and NewsTabAdapter four; the
        // first is a FrameLayout where that is checked.
        val one = views(LayoutOneAdapter { })
        assertEquals(3, one.size)
        assertTrue(one[0] is FrameLayout && one[1] is TextView)
        assertEquals(1, views(LayoutTwoAdapter { }).size)
        val tab = views(NewsTabAdapter { })
        assertEquals(4, tab.size)
        assertTrue(tab[0] is FrameLayout)
    }
}
