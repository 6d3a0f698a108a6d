package com.welnovo

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Three milestones: days 0 to 3, 4 to 10, and 11 on. */
const val PROGRESS = """[{"name":"Rookie","days":[0,3]},{"name":"Regular","days":[4,10]},{"name":"Veteran","days":[11]}]"""

val app: Application get() = RuntimeEnvironment.getApplication()

/** A startAt as the app stores it, a minute more than [days] days before now. */
fun startedDaysAgo(days: Int): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(System.currentTimeMillis() - days * 86_400_000L - 60_000L))
}

fun timerJson(days: Int, title: String = "No sugar") = """{"title":"$title","startAt":"${startedDaysAgo(days)}"}"""

/** Stores the JSON where the app's module puts it and the widgets read it. */
fun store(timer: String, progress: String = PROGRESS) {
    app.getSharedPreferences("com.n76i.shareddatanative", Context.MODE_PRIVATE).edit()
        .putString("ironWidgetKeyCurrentTimer", timer).putString("ironWidgetKeyListProgress", progress).commit()
}
