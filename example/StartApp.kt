/*
 * Drives the app end to end under Robolectric and prints the results rather than asserting them.
 * MainActivity is started, and the shadow AppWidgetManager places one instance of each widget
 * provider. The module's functions are then called by name through its definition. The two stored
 * JSON values can be overridden from the command line. After a refresh, the text and progress of
 * each placed widget are read back, and a tap on the 3x2 widget shows which activity it opens.
 */
package com.welnovo.example

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.n76i.shareddatanative.ExpoSharedDataNativeModule
import com.welnovo.BasicWidget11
import com.welnovo.BasicWidget22
import com.welnovo.BasicWidget32
import com.welnovo.MainActivity
import com.welnovo.R
import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric: the launcher places one of each widget, then the module is called as
 * the app's JavaScript would, with the timer and progress JSON of the system properties `timer` and
 * `progress`, and what each widget shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the activity through create, start and resume, so this line fails if
        // MainActivity cannot start.
        println("started ${Robolectric.buildActivity(MainActivity::class.java).setup().get().javaClass.name}")

        // Each createWidget call runs the provider's update once, so every widget already shows
        // the data stored before the module writes anything.
        val launcher = shadowOf(AppWidgetManager.getInstance(app))
        val placed = mapOf(
            "1x1" to launcher.createWidget(BasicWidget11::class.java, R.layout.basic_widget11),
            "2x2" to launcher.createWidget(BasicWidget22::class.java, R.layout.basic_widget22),
            "3x2" to launcher.createWidget(BasicWidget32::class.java, R.layout.basic_widget32))

        // appContext is lateinit, so it has to be set before any function of the definition runs.
        val module = ExpoSharedDataNativeModule().apply { appContext = AppContext(app) }
        val js = module.definition()
        println("hello(): ${js.call("hello")}")
        println("PI: ${js.constants["PI"]}")
        js.call("setValue", "ironWidgetKeyCurrentTimer",
            System.getProperty("timer", """{"title":"No sugar","startAt":"2026-12-01T08:00:00.000Z"}"""))
        js.call("setValue", "ironWidgetKeyListProgress", System.getProperty("progress",
            """[{"name":"New Kid","days":[0,3]},{"name":"Rookie","days":[4,13]},{"name":"Regular","days":[14,29]},{"name":"Veteran","days":[30]}]"""))
        println("getValue(ironWidgetKeyCurrentTimer): ${js.call("getValue", "ironWidgetKeyCurrentTimer", "{}")}")
        // The listener has to be added before setValueAsync, because events are delivered only to
        // listeners that are already registered.
        module.addListener("onChange") { println("onChange: $it") }
        js.call("setValueAsync", "stored")
        val viewDefinition = js.view!!
        // print without a newline, because the name prop's setter prints its value and ends this
        // line.
        print("ExpoSharedDataNativeView name prop: ")
        viewDefinition.setProp(viewDefinition.createView(app, module.appContext), "name", "timer preview")
        js.call("refreshAllWidgets")
        // Lets the queued refresh broadcast reach the providers before their views are read.
        ShadowLooper.idleMainLooper()

        val fields = listOf("title" to R.id.title, "days" to R.id.days, "next milestone" to R.id.next_milestone, "percent" to R.id.percent)
        for ((size, id) in placed) {
            val view = launcher.getViewFor(id)
            // mapNotNull and listOfNotNull skip any field or progress bar that a size's layout
            // lacks, so each line lists only what that widget shows.
            val shown = fields.mapNotNull { (name, field) -> view.findViewById<TextView>(field)?.let { "$name=${it.text}" } } +
                listOfNotNull(view.findViewById<ProgressBar>(R.id.progress_bar)?.let { "progress=${it.progress}/${it.max}" })
            println("$size widget: ${shown.joinToString(", ")}")
        }
        // The !! assumes the 3x2 layout has a layoutRoot view.
        launcher.getViewFor(placed.getValue("3x2")).findViewById<View>(R.id.layoutRoot)!!.performClick()
        // component is null when the started intent names no class, and then null is printed.
        println("tap on the 3x2 widget starts ${shadowOf(app).nextStartedActivity.component?.className}")
    }
}
