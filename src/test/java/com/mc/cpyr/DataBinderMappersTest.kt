/*
 * Checks the data binding mappers of the game modules. Layouts inflated through DataBindingUtil
 * should come back as each module's own binding class, and a binding should be found again from
 * its root view. The second test calls the lottery module's DataBinderMapperImpl directly with an
 * untagged FrameLayout, to see how it treats layouts it does not map and views whose tag does not
 * match the layout.
 */
package com.mc.cpyr

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.lottery.ui.view.binding.HGamesLotteryFragmentBindingImpl
import app.lottery.ui.view.binding.Q8aBindingImpl
import app.lottery.ui.view.binding.HGamesLotteryContentBindingImpl
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.module_lottery.DataBinderMapperImpl
import common.ui.modules.phrase.databinding.PhraseLayoutBinding
import common.ui.modules.scratchers.databinding.ScratchersContentBinding
import common.ui.modules.scratchers.databinding.ScratchersLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The games' binder mappers (lottery, scratch card, phrase) reached through DataBindingUtil as data binding does. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DataBinderMappersTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Inflates with no parent and attachToRoot false, so each root stands alone. The caller picks
     * T, and the is-checks below confirm the actual class.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun eachGameLayoutGetsItsModulesBinding() {
        val wheelPage: ViewDataBinding = inflate(R.layout.feed_fragment)
        assertTrue(wheelPage is HGamesLotteryFragmentBindingImpl)
        // The binding is kept on its root view, so looking it up there returns the same instance.
        assertSame(wheelPage, DataBindingUtil.getBinding<ViewDataBinding>(wheelPage.root))
        assertTrue(inflate<ViewDataBinding>(R.layout.scene_item) is HGamesLotteryContentBindingImpl)
        val wheel: ViewDataBinding = inflate(R.layout.news_item)
        assertTrue(wheel is Q8aBindingImpl)
        // The generated field points at the view carrying R.id.recyclerView in that layout.
        assertEquals(R.id.recyclerView, (wheel as Q8aBindingImpl).recyclerView.id)
        assertTrue(inflate<ViewDataBinding>(R.layout.rb7) is ScratchersLayoutBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.xah) is ScratchersContentBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.e0e) is PhraseLayoutBinding)
    }

    @Test
    fun aViewWithoutTheLayoutsTagIsRefused() {
        val mapper = DataBinderMapperImpl()
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        // The phrase layout is bound by another module's class, so this mapper answers null for
        // it, without any exception even though the view has no tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.e0e))
        // A layout this mapper does map, on a view with no tag, throws a RuntimeException.
        val untagged = runCatching { mapper.getDataBinder(null, view, R.layout.feed_fragment) }.exceptionOrNull()
        assertTrue(untagged is RuntimeException)
        view.tag = "layout/other"
        val otherTag = runCatching { mapper.getDataBinder(null, view, R.layout.feed_fragment) }.exceptionOrNull()
        // A tag naming another layout gives the narrower IllegalArgumentException, so this check
        // is stricter than the untagged one.
        assertTrue(otherTag is IllegalArgumentException)
    }
}
