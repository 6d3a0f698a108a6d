/*
 * Checks what WidgetUtils.fetchWidgetInfo works out from the stored timer and progress JSON. Each
 * case stores a startAt some days and a minute ago, then reads back the UserTimer: day count,
 * title, next milestone, the day it needs, and the percent reached.
 */
package com.welnovo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetUtilsTest {
    /**
     * Overwrites both stored values, so no case depends on data from another test.
     */
    private fun fetch(days: Int, progress: String = PROGRESS): UserTimer {
        store(timerJson(days), progress)
        return WidgetUtils.fetchWidgetInfo(app)
    }

    @Test
    fun daysNextMilestoneAndPercentFromStoredJson() {
        val timer = fetch(5)
        assertEquals("No sugar", timer.title)
        assertEquals(5L, timer.day)
        assertEquals("Veteran", timer.nextMilestone)
        assertEquals(11L, timer.nextMilestoneRequireDay)
        assertEquals(45L, timer.nextMilestonePercent) // 5 days and a minute of 11
    }

    @Test
    fun rangeBoundsAreInclusive() {
        // Day 3 is still inside Rookie's [0,3], so Regular comes next, while day 4 already falls
        // in Regular, so Veteran comes next.
        assertEquals("Regular", fetch(3).nextMilestone)
        assertEquals("Veteran", fetch(4).nextMilestone)
    }

    @Test
    fun singleBoundIsOpenEndedAndTheLastEntryStaysTheTarget() {
        val timer = fetch(40)
        assertEquals("Veteran", timer.nextMilestone)
        // Day 40 is inside Veteran's open-ended [11], and nothing follows it, so Veteran stays the
        // target. 40 of 11 truncates to 363, with no cap at 100.
        assertEquals(363L, timer.nextMilestonePercent)
    }

    @Test
    fun withoutMatchFirstEntryAtDayZeroOrEarlierAndLastAfter() {
        val gaps = """[{"name":"A","days":[1,2]},{"name":"B","days":[5,6]},{"name":"C","days":[9,10]}]"""
        assertEquals("B", fetch(0, gaps).nextMilestone)
        assertEquals("A", fetch(-2, gaps).nextMilestone)
        // Day 3 matches no range, and the last entry, C, is given.
        assertEquals("C", fetch(3, gaps).nextMilestone)
    }

    @Test
    fun oneEntryListGivesNewKidAndFourDays() {
        val timer = fetch(2, """[{"name":"Only","days":[0]}]""")
        assertEquals("New Kid", timer.nextMilestone)
        assertEquals(4L, timer.nextMilestoneRequireDay)
        // A one-entry list gives New Kid as the next milestone at day 4, so 2 of 4 days is 50.
        assertEquals(50L, timer.nextMilestonePercent)
    }

    @Test
    fun malformedJsonGivesTheFallbackTimer() {
        store("{not json")
        // Unparsable JSON gives this fixed timer no matter what the stored startAt is.
        assertEquals(UserTimer("2024-10-16T09:18:01.415Z", "WelnoVo", 0, 0, "", 2, 0), WidgetUtils.fetchWidgetInfo(app))
    }

    @Test
    fun missingTitleGivesWelnoVo() {
        store("""{"startAt":"${startedDaysAgo(1)}"}""")
        val timer = WidgetUtils.fetchWidgetInfo(app)
        assertEquals("WelnoVo", timer.title)
        assertEquals(1L, timer.day)
    }
}
