/*
 * Checks this module's DataBinderMapperImpl from two sides. Inflating nn2, v7x and g01 through
 * DataBindingUtil must yield Nn2Binding, PopupBinding and G01BindingImpl, with the named views
 * bound. Called directly, the mapper must throw a RuntimeException for a plain View under nn2 and
 * return null for afj. collectDependencies must include the pipe module's mapper, which lets
 * DataBindingUtil reach layouts this mapper does not know.
 */
package com.tz.scenes

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.Nn2Binding
import app.lock.forceshow.databinding.PopupBinding
import com.android.xpictsouf.tbctssquare.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScenesBinderMapperTest {

    @Test
    fun theScenesLayoutsInflateIntoTheBindingsTheirPagesUse() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        // The scan page inflates layout/nn2 through DataBindingUtil and reads it as a Nn2Binding
        val card = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.nn2, null, false)
        assertTrue(card is Nn2Binding)
        assertNotNull((card as Nn2Binding).statusText)
        assertNotNull(card.recyclerView)

        // The lock popup's ad holder inflates layout/v7x as a PopupBinding
        val popup = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.v7x, null, false)
        assertTrue(popup is PopupBinding)
        assertNotNull((popup as PopupBinding).arrowView)

        // A layout of the module that no page reads still gets its binding
        val plain = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.g01, null, false)
        assertTrue(plain is core.ui.layout.binding.G01BindingImpl)
    }

    @Test
    fun aViewWithoutTheLayoutTagIsRefusedAndOtherModulesLayoutsAreLeftAlone() {
        val mapper = DataBinderMapperImpl()
        // A View built in code carries no data-binding tag, so the mapper has nothing to match
        // against the layout id.
        val untagged = View(RuntimeEnvironment.getApplication())
        var refused = false
        try {
            mapper.getDataBinder(null, untagged, R.layout.nn2)
        } catch (e: RuntimeException) {
            refused = true
        }
        assertTrue(refused)
        // For afj, a layout this mapper does not handle, it returns null instead of throwing,
        // leaving the layout to other mappers.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.afj))
        assertTrue(mapper.collectDependencies().any { it is com.tz.gg.pipe.DataBinderMapperImpl })
    }
}
