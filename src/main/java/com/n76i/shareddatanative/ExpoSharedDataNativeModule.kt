package com.n76i.shareddatanative

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class ExpoSharedDataNativeModule : Module() {
  // Each module class must implement the definition function. The definition consists of components
  // that describes the module's functionality and behavior.
  override fun definition() = ModuleDefinition {
    Name("ExpoSharedDataNative")

    // Defines constant property on the module.
    Constants("PI" to Math.PI)

    // Defines event names that the module can send to JavaScript.
    Events("onChange")

    // Defines a JavaScript synchronous function that runs the native code on the JavaScript thread.
    Function("hello") {
      "Hello world! \uD83D\uDC4B"
    }

    Function("setValue") { key: String, value: String ->
      val sharedPref = appContext.reactContext?.getSharedPreferences(
              "com.n76i.shareddatanative",
              Context.MODE_PRIVATE
      )
      // Without a React context sharedPref is null, so the write is skipped silently.
      with(sharedPref?.edit()) {
        this?.putString(key, value)
        // apply updates memory at once and writes to disk in the background.
        this?.apply()
      }
    }
    // Must read the same preferences file as setValue; value is the fallback for a missing key.
    Function("getValue") { key: String, value: String ->

      val sharedPref = appContext.reactContext?.getSharedPreferences(
              "com.n76i.shareddatanative",
              Context.MODE_PRIVATE
      )
        // Returns null when there is no React context.
        sharedPref?.getString(key, value)
    }
    AsyncFunction("setValueAsync") { value: String ->
      // Send an event to JavaScript.
      sendEvent("onChange", mapOf(
        "value" to value
      ))
    }

    // Enables the module to be used as a native view. Definition components that are accepted as part of
    // the view definition: Prop, Events.
    View(ExpoSharedDataNativeView::class) {
      // Defines a setter for the `name` prop.
      Prop("name") { view: ExpoSharedDataNativeView, prop: String ->
        println(prop)
      }
    }
    Function("refreshAllWidgets") {
        val intent = Intent().apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Since Android 8 only a broadcast aimed at this package reaches manifest receivers.
            `package` = appContext.reactContext?.packageName
            putExtra("WelnoVoWidgetID", "")
        }
        // No broadcast is sent without a React context.
        appContext.reactContext?.sendBroadcast(intent)
    }
  }
}
