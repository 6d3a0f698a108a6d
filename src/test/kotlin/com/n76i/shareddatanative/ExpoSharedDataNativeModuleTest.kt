/*
 * Calls the module's functions by name, as JavaScript would, against Robolectric's application.
 * setValue writes to the preferences file named com.n76i.shareddatanative. WidgetUtils and the
 * widget providers read that same file, so values set here reach them. The tests cover stored
 * values, the refresh broadcast, the onChange event, the view's name prop, and a module whose
 * AppContext has no context.
 */
package com.n76i.shareddatanative

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.TextView
import com.welnovo.BasicWidget11
import com.welnovo.BasicWidget22
import com.welnovo.BasicWidget32
import com.welnovo.PROGRESS
import com.welnovo.R
import com.welnovo.WidgetUtils
import com.welnovo.app
import com.welnovo.store
import com.welnovo.timerJson
import expo.modules.kotlin.AppContext
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExpoSharedDataNativeModuleTest {
    /**
     * A null context stands for a module whose AppContext has no React context.
     */
    private fun module(context: Context? = app) = ExpoSharedDataNativeModule().apply { appContext = AppContext(context) }
    /**
     * JUnit makes a new test class instance for each test, so each test gets its own module and
     * definition.
     */
    private val js = module().definition()

    @Test
    fun setValueStoresWhatGetValueAndTheWidgetsRead() {
        // timerJson(5) gives a startAt five days and a minute ago, which WidgetUtils counts as day
        // 5.
        js.call("setValue", "ironWidgetKeyCurrentTimer", timerJson(5))
        js.call("setValue", "ironWidgetKeyListProgress", PROGRESS)
        assertEquals(PROGRESS, js.call("getValue", "ironWidgetKeyListProgress", "[]"))
        // A key that was never set gives back the default passed as the third argument.
        assertEquals("fallback", js.call("getValue", "missing", "fallback"))
        assertEquals(5L, WidgetUtils.fetchWidgetInfo(app).day)
    }

    @Test
    fun refreshAllWidgetsReachesEveryProvider() {
        // The widgets are placed while day 1 is stored, so they first show 1, and the later "6"
        // proves that the refresh reached them.
        store(timerJson(1))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val ids = listOf(
            widgets.createWidget(BasicWidget11::class.java, R.layout.basic_widget11),
            widgets.createWidget(BasicWidget22::class.java, R.layout.basic_widget22),
            widgets.createWidget(BasicWidget32::class.java, R.layout.basic_widget32))
        js.call("setValue", "ironWidgetKeyCurrentTimer", timerJson(6))
        js.call("refreshAllWidgets")
        // single() fails unless exactly one broadcast was sent, and that broadcast must be limited
        // to the app's own package.
        assertEquals(app.packageName, shadowOf(app).broadcastIntents.single().`package`)
        // The providers only get the broadcast once the main looper runs.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("6", "6", "6"), ids.map { widgets.getViewFor(it).findViewById<TextView>(R.id.days)!!.text.toString() })
    }

    @Test
    fun helloAndPi() {
        assertEquals("Hello world! \uD83D\uDC4B", js.call("hello"))
        assertEquals(Math.PI, js.constants["PI"])
    }

    @Test
    fun setValueAsyncSendsOnChange() {
        // The listener is added to the same module whose definition is called, because listeners
        // live on the module instance and not on the shared js field's module.
        val module = module()
        val heard = mutableListOf<Map<String, Any?>>()
        module.addListener("onChange") { heard += it }
        module.definition().call("setValueAsync", "new")
        // setValueAsync runs at once, so exactly one event with the body value=new has arrived
        // before the call returns.
        assertEquals(listOf(mapOf("value" to "new")), heard)
    }

    @Test
    fun viewPrintsItsNameProp() {
        val viewDefinition = js.view!!
        // createView builds the view through its (Context, AppContext) constructor.
        val view = viewDefinition.createView(app, AppContext(app))
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // The name prop's setter prints its value, so stdout is swapped for a buffer to capture
        // it.
        System.setOut(PrintStream(out, true))
        try {
            viewDefinition.setProp(view, "name", "Widget preview")
        } finally {
            // Restored in finally so that stdout comes back even if setProp throws.
            System.setOut(stdout)
        }
        assertTrue(view is ExpoSharedDataNativeView)
        // trim drops the line end that the printed output carries.
        assertEquals("Widget preview", out.toString().trim())
    }

    @Test
    fun withoutReactContextNothingIsWrittenReadOrBroadcast() {
        val js = module(null).definition()
        js.call("setValue", "ironWidgetKeyCurrentTimer", "{}")
        // Without a context nothing is written to the preferences file.
        assertNull(app.getSharedPreferences("com.n76i.shareddatanative", Context.MODE_PRIVATE).getString("ironWidgetKeyCurrentTimer", null))
        // Without a context getValue returns null, not the fallback.
        assertNull(js.call("getValue", "ironWidgetKeyCurrentTimer", "fallback"))
        js.call("refreshAllWidgets")
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }
}
