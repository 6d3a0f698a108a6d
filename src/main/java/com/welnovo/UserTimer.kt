/*
 * Carries the elapsed-time and next-milestone figures that WidgetUtils computes for the widgets.
 */
package com.welnovo

data class UserTimer (
    var startAt: String,
    var title: String,
    var day: Long,
    var seconds: Long,
    var nextMilestone: String,
    var nextMilestoneRequireDay: Long,
    var nextMilestonePercent: Long
)
