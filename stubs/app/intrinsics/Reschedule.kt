// Stand-in for a Mobile Ads SDK internal (a timer's reschedule), which is not served here: it only
// records what it is given.
package app.intrinsics

/** The delays passed to [Q0], in order. */
val rescheduled = ArrayList<Long>()

fun Q0(delay: Long) {
    rescheduled.add(delay)
}
