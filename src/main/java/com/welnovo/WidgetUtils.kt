/*
 * Computes the figures the widgets show from two JSON strings in shared preferences: the current
 * timer's start time and title, and an ordered list of milestone entries with names and day
 * ranges. fetchWidgetInfo measures elapsed days and seconds and picks the entry whose range holds
 * the day count, then the entry after it. It expresses elapsed seconds as a percent of that next
 * entry's first day, and any exception returns a fixed default timer.
 */
package com.welnovo

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

object WidgetUtils {
    const val WIDGET_ID_KEY = "WelnoVoWidgetID"

    fun fetchWidgetInfo(context: Context): UserTimer {
        try {
            val sharedPreferences = context.applicationContext.getSharedPreferences("com.n76i.shareddatanative", Context.MODE_PRIVATE)
            val currentTimerData: String? = sharedPreferences.getString("ironWidgetKeyCurrentTimer", "{}")
            val jsonCurrentTimerData: JSONObject? = currentTimerData?.let { // Null check before passing
                JSONObject(it)
            }

            // startAt must match this UTC pattern with milliseconds, or parse throws and the
            // fallback timer is returned.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val now = format.format(Date())

            val startAt = jsonCurrentTimerData?.safeString("startAt", now) ?: now
            val title = jsonCurrentTimerData?.safeString("title", "WelnoVo") ?: "WelnoVo"

            val progressData: String? = sharedPreferences.getString("ironWidgetKeyListProgress", "[]")

            // An empty list always ends in the fallback, because the no-match branch below calls
            // getJSONObject with 0 or -1.
            val listProgress = JSONArray(progressData)
            var startDate = format.parse(startAt)

            if (startDate == null) {
                startDate = format.parse(now)!!
            }
            val userTimer = UserTimer(startAt, title, 0, 0, "", 2, 0)

            // toDays truncates, so a start 36 hours ago gives day 1 and 129600 seconds. A start in
            // the future gives negative values.
            val daysSinceStart = TimeUnit.MILLISECONDS.toDays(Date().time - startDate.time).toInt()
            val secondsSinceStart = TimeUnit.MILLISECONDS.toSeconds(Date().time - startDate.time).toInt()

            // First progress entry whose day range contains the elapsed days
            var matchedProgress: ProgressConfig? = null
            for (i in 0 until listProgress.length()) {
                val jsonObject = listProgress.getJSONObject(i)
                val daysArray: JSONArray? = jsonObject.optJSONArray("days")
                // A missing days array counts as days 0 to 3. An empty array throws on days[0].
                val days = daysArray?.let { array -> // Only create List if daysArray is not null
                    List(array.length()) { dayIndex -> array.getInt(dayIndex) }
                } ?: listOf(0, 3)

                // A single bound means the range is open-ended
                val isValidRange = if (days.size > 1) {
                    // Both bounds are inclusive and the scan runs in order, so overlapping ranges
                    // resolve to the earlier entry.
                    days[0] <= daysSinceStart
                            && days[1] >= daysSinceStart
                } else {
                    days[0] <= daysSinceStart
                }
                if (isValidRange) {
                    matchedProgress = ProgressConfig(jsonObject.optString("name"), days)
                    break
                }
            }

            // With no match, a day count of zero or less maps to the first entry and a larger
            // count maps to the last.
            val currentProgress = matchedProgress ?: if (daysSinceStart <= 0) {
                val firstElement = listProgress.getJSONObject(0)
                ProgressConfig(firstElement.optString("name"),
                    firstElement.optJSONArray("days")?.let { array -> List(array.length()) { dayIndex -> array.getInt(dayIndex) } })
            } else {
                // In the case of an out-of-range days value
                val lastElement = listProgress.getJSONObject(listProgress.length() - 1)
                ProgressConfig(lastElement.optString("name"),
                    lastElement.optJSONArray("days")?.let { array -> List(array.length()) { dayIndex -> array.getInt(dayIndex) } })
            }

            val idx = (0 until listProgress.length()).indexOfFirst {
                listProgress.getJSONObject(it).optString("name") == currentProgress.name
            }

            // With three entries, current index 1 makes entry 2 next, and index 2, the last, is
            // its own next. A lone entry with a non-negative day count gives null.
            val nextProgress = if (daysSinceStart >= 0 && idx >= 0 && idx < listProgress.length() - 1) {
                // still next
                val nextElement = listProgress.getJSONObject(idx + 1)
                ProgressConfig(nextElement.optString("name"),
                    nextElement.optJSONArray("days")?.let { array -> List(array.length()) { dayIndex -> array.getInt(dayIndex) } })
            } else if (idx > 0) {
                // last
                val nextElement = listProgress.getJSONObject(listProgress.length() - 1)
                ProgressConfig(nextElement.optString("name"),
                    nextElement.optJSONArray("days")?.let { array -> List(array.length()) { dayIndex -> array.getInt(dayIndex) } })
            } else if (daysSinceStart < 0) {
                val nextElement = listProgress.getJSONObject(0)
                ProgressConfig(nextElement.optString("name"),
                    nextElement.optJSONArray("days")?.let { array -> List(array.length()) { dayIndex -> array.getInt(dayIndex) } })
            } else {
                null
            }

            userTimer.day = daysSinceStart.toLong()
            userTimer.seconds = secondsSinceStart.toLong()

            userTimer.nextMilestone = nextProgress?.name ?: "New Kid"
            // Falls back to 4 when there is no next entry or the next entry lacks a days array.
            userTimer.nextMilestoneRequireDay = nextProgress?.days?.getOrNull(0)?.toLong() ?: 4
            // For example, 129600 seconds over a required 3 days gives 12960000 / 259200 = 50. A
            // required 0 divides by zero and falls to the catch.
            userTimer.nextMilestonePercent = (userTimer.seconds * 100) / (userTimer.nextMilestoneRequireDay * 24 * 60 * 60)
            return userTimer
        } catch (ex: Exception) {
            return UserTimer("2024-10-16T09:18:01.415Z", "WelnoVo", 0, 0, "", 2, 0)
        }
    }
}

// Helper to fix the "No value for key" crash
fun JSONObject.safeString(key: String, defaultValue: String = ""): String {
    // getString throws when the key is absent, so a missing key yields the default. Otherwise
    // optString returns the stored value.
    try { getString(key) } catch (e: Exception) { return defaultValue }
    return optString(key, defaultValue)
}
