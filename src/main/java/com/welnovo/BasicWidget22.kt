/*
 * Drives a home-screen widget that shows the stored title, the elapsed day count and a progress
 * bar toward the next milestone, all taken from WidgetUtils.fetchWidgetInfo. Tapping the widget
 * opens MainActivity. The system's own update broadcasts and any broadcast carrying the
 * WidgetUtils.WIDGET_ID_KEY extra reach onUpdate, which rebuilds each listed instance through
 * updateAppWidget.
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
class BasicWidget22 : AppWidgetProvider() {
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

        // Presence of the extra alone triggers a refresh of every instance of this provider,
        // whatever value the extra carries.
        if (intent.hasExtra(WidgetUtils.WIDGET_ID_KEY)) {
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, BasicWidget22::class.java)
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    /**
     * Being internal rather than private, this method can be called by other code in the module to
     * redraw a single instance by id.
     */
    internal fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.basic_widget22)

        // Create an Intent to launch the app MainActivity
        val appIntent = Intent(context, MainActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            appIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.layoutRoot, pendingIntent)

        val timer = WidgetUtils.fetchWidgetInfo(context)
        views.setTextViewText(R.id.title, timer.title)
        views.setTextViewText(R.id.days, timer.day.toString())
        // The bar maximum is 100, so the percentage is used directly as the position.
        // Math.toIntExact throws ArithmeticException if the Long falls outside Int range.
        views.setProgressBar(R.id.progress_bar, 100, Math.toIntExact(timer.nextMilestonePercent), false)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
