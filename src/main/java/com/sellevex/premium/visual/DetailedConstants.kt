/*
 * Supplies the text pieces used in formatting: getFreeTrial for empty prices, the getA… methods
 * for regular periods, and singular or plural unit names for promotional periods.
 */
package com.sellevex.premium.visual

interface DetailedConstants {

    fun getFreeTrial(): String?

    fun getAWeek(): String?

    fun getAMonth(): String?

    fun getAYear(): String?

    fun getADay(): String?

    fun getDay(): String?

    fun getDays(): String?

    fun getWeek(): String?

    fun getWeeks(): String?

    fun getMonth(): String?

    fun getMonths(): String?

    fun getYear(): String?

    fun getYears(): String?
}
