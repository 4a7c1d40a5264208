/*
 * Splits the time left until an epoch-millisecond expiration into days, hours, minutes and
 * seconds. The fields stay null until calculateDates runs, and they are set to null when the
 * expiration is missing or not in the future.
 */
package com.norvator.mint.fragments.mhi.setup

import java.util.concurrent.TimeUnit

class PowerOnTimeout(val expiration: Long?) {
    var days: Long? = null
    var hours: Long? = null
    var minutes: Long? = null
    var seconds: Long? = null

    fun calculateDates() {
        val currTime = System.currentTimeMillis()
        try {
            if (null != expiration && expiration > currTime) {
                // diff is positive here because expiration is later than now. For example,
                // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                var diff = Math.abs(expiration - currTime)
                days = TimeUnit.MILLISECONDS.toDays(diff)
                // Each step removes the whole units already counted, so the next conversion sees
                // only the remainder.
                diff -= days!! * 24 * 60 * 60 * 1000

                hours = TimeUnit.MILLISECONDS.toHours(diff)
                diff -= hours!! * 60 * 60 * 1000

                minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                diff -= minutes!! * 60 * 1000

                // Milliseconds below one second are dropped by truncation.
                seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            } else {
                days = null
                hours = null
                minutes = null
                seconds = null
            }
        } catch (e: Exception) {
            days = null
            hours = null
            minutes = null
            seconds = null
            e.printStackTrace()
        }
    }
}
