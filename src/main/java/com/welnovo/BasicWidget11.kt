/*
 * Drives a home-screen widget that shows the elapsed day count from WidgetUtils.fetchWidgetInfo
 * and opens MainActivity when tapped. The system's update broadcast and any broadcast carrying the
 * WidgetUtils.WIDGET_ID_KEY extra both lead to onUpdate. onUpdate rebuilds each listed instance
 * through updateAppWidget, which reads the stored timer afresh for every instance.
 */
package com.welnovo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

/**
 * Implementation of App Widget functionality.
 */
class BasicWidget11 : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            super.onReceive(context, intent)
            return
        }

        // Only the presence of the extra is checked. Its value is ignored, and every instance of
        // this provider is refreshed rather than a single id.
        if (intent.hasExtra(WidgetUtils.WIDGET_ID_KEY)) {
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, BasicWidget11::class.java)
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.basic_widget11)

        // Create an Intent to launch the app MainActivity
        val appIntent = Intent(context, MainActivity::class.java)

        // Request code 0 with an identical intent gives all instances one shared PendingIntent.
        // FLAG_IMMUTABLE supplies the explicit mutability flag that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            appIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.layoutRoot, pendingIntent)

        val timer = WidgetUtils.fetchWidgetInfo(context)
        views.setTextViewText(R.id.days, timer.day.toString())
        // Replaces the whole view set of this instance rather than patching only the changed
        // fields.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
