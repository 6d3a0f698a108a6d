/*
 * Stores a timer, places a widget through Robolectric's shadow AppWidgetManager, and reads the
 * views that its provider pushed. createWidget runs the provider's update, so the values stored
 * just before placing are the ones that appear. The tests cover each size's fields, the tap on the
 * widget, and the intent that carries WidgetUtils.WIDGET_ID_KEY.
 */
package com.welnovo

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * The !! fails the test if the layout has no view with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.progress() = findViewById<ProgressBar>(R.id.progress_bar)!!.progress

    private fun place(provider: Class<out AppWidgetProvider>, layout: Int): View =
        widgets.getViewFor(widgets.createWidget(provider, layout))

    @Test
    fun widget11ShowsDays() {
        store(timerJson(5))
        assertEquals("5", place(BasicWidget11::class.java, R.layout.basic_widget11).text(R.id.days))
    }

    @Test
    fun widget22ShowsTitleDaysAndProgress() {
        store(timerJson(5))
        val view = place(BasicWidget22::class.java, R.layout.basic_widget22)
        assertEquals("No sugar", view.text(R.id.title))
        assertEquals("5", view.text(R.id.days))
        // Five days of the eleven Veteran needs is 45 percent, and the bar shows that.
        assertEquals(45, view.progress())
    }

    @Test
    fun widget32ShowsTitleDaysProgressNextMilestoneAndPercent() {
        store(timerJson(40))
        val view = place(BasicWidget32::class.java, R.layout.basic_widget32)
        assertEquals("No sugar", view.text(R.id.title))
        assertEquals("40", view.text(R.id.days))
        assertEquals(100, view.progress()) // the bar stays full while the label shows the raw percent
        assertEquals("Veteran", view.text(R.id.next_milestone))
        // 40 of 11 days truncates to 363, and the label shows it unclamped.
        assertEquals("363%", view.text(R.id.percent))
    }

    @Test
    fun tapOnWidgetStartsMainActivity() {
        store(timerJson(1))
        place(BasicWidget22::class.java, R.layout.basic_widget22).findViewById<View>(R.id.layoutRoot)!!.performClick()
        // nextStartedActivity takes the intent that the tap on layoutRoot started.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun intentWithWidgetIdKeyRefreshesEveryInstance() {
        store(timerJson(1))
        val ids = widgets.createWidgets(BasicWidget11::class.java, R.layout.basic_widget11, 2)
        // Changing the stored value does not touch the placed views, which keep showing 1 until a
        // provider updates them.
        store(timerJson(7))

        // Without the key, the default dispatch updates only the ids that the intent names.
        widgets.getAppWidgetProviderFor(ids[0]).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(ids[0])))
        // Only ids[0] was named in the intent, so the second instance still shows the old value.
        assertEquals(listOf("7", "1"), ids.map { widgets.getViewFor(it).text(R.id.days) })

        store(timerJson(9))
        // An intent with WIDGET_ID_KEY, even with an empty value, no action and no ids, makes the
        // provider update every instance it has.
        widgets.getAppWidgetProviderFor(ids[0]).onReceive(app, Intent().putExtra(WidgetUtils.WIDGET_ID_KEY, ""))
        assertEquals(listOf("9", "9"), ids.map { widgets.getViewFor(it).text(R.id.days) })
    }
}
