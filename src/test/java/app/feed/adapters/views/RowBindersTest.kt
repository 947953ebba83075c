/*
 * Builds each adapter's view holder against a plain FrameLayout parent and binds items to it
 * directly, with no RecyclerView, then reads the holder's views. ProgressAdapter shows a task's
 * title and switches between a progress bar and a done icon by the task's rank. ImageTextAdapter
 * puts an app entry's label and icon drawable into its row.
 */
package app.feed.adapters.views

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.data.dao.AppEntry
import app.data.dao.TaskItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list rows of the cleaning pages: a task with its progress or done mark, an app with its icon. */
@RunWith(RobolectricTestRunner::class)
class RowBindersTest {

    /**
     * The Robolectric application serves as context for both the inflater and the parent layouts.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun taskRowShowsItsNameAndProgressUntilDone() {
        val adapter = ProgressAdapter()
        val holder = adapter.onCreateViewHolder(inflater, FrameLayout(context)) as ProgressAdapter.ProgressViewHolder
        // A fresh task starts with a rank that the adapter shows as still in progress.
        val task = TaskItem("junk files") { true }

        adapter.onBindViewHolder(holder, task)
        assertEquals("junk files", holder.titleView.text.toString())
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
        assertEquals(View.GONE, holder.iconView.visibility)

        // Rank 3 counts as done: the icon takes the progress bar's place.
        task.rank = 3
        adapter.onBindViewHolder(holder, task)
        assertEquals(View.GONE, holder.progressBar.visibility)
        assertEquals(View.VISIBLE, holder.iconView.visibility)

        // Rank 2 is not done. Binding the same holder again switches the views back, so each bind
        // must set both visibilities.
        task.rank = 2
        adapter.onBindViewHolder(holder, task)
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
        assertEquals(View.GONE, holder.iconView.visibility)
    }

    @Test
    fun appRowShowsItsIconAndLabel() {
        val adapter = ImageTextAdapter()
        val holder = adapter.onCreateViewHolder(inflater, FrameLayout(context)) as ImageTextAdapter.ImageTextViewHolder
        val icon = ColorDrawable(0xFF336699.toInt())
        adapter.onBindViewHolder(holder, AppEntry("a.b", "Notes", "1.0", 0L, icon, 0L, "tools"))
        assertEquals("Notes", holder.textView.text.toString())
        // assertSame requires the row to hold the very drawable passed in.
        assertSame(icon, holder.imageView.drawable)
    }
}
