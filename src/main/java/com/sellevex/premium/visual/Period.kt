/*
 * Splits Google Play period strings such as "P1M" or "P3D" into display pieces. The raw regular
 * and promotional strings are kept, together with a label for the regular unit and a count and
 * unit label for the promotional period. Instances can only be made through formatPeriod.
 */
package com.sellevex.premium.visual

import java.util.Locale

import kotlin.jvm.JvmStatic

class Period private constructor(
    val googlePlayRegularPeriod: String?,
    val googlePlayPromotionalPeriod: String?,
    val regularTimeUnit: String? = "",
    val promotionalDuration: String? = "",
    val promotionalTimeUnit: String? = ""
) {


    companion object {

        @JvmStatic
        fun formatPeriod(
            regularPeriod: String,
            promotionalPeriod: String,
            detailedConstants: DetailedConstants
        ): Period {

            var regularTimeUnit: String? = ""
            if (regularPeriod.isNotEmpty()) {
                // Only the last letter, in either case, decides the regular label: "P1M" and "P6M"
                // both give getAMonth; other letters give an empty label.
                regularTimeUnit = when (regularPeriod.last().toString().toUpperCase(Locale.ROOT)) {
                    "D" -> detailedConstants.getADay()
                    "W" -> detailedConstants.getAWeek()
                    "M" -> detailedConstants.getAMonth()
                    "Y" -> detailedConstants.getAYear()
                    else -> ""
                }
            }

            var promotionalTimeUnit: String? = ""
            var promotionalDuration = ""
            if (promotionalPeriod.isNotEmpty()) {
                // Drops the first and last characters, so "P3D" gives "3"; parseInt throws
                // NumberFormatException when the middle is not a plain integer, as in "P1Y2M".
                promotionalDuration = promotionalPeriod.substring(1, promotionalPeriod.length - 1)
                // A count of exactly 1 selects the singular name: "P1W" gives getWeek, "P2W" gives
                // getWeeks.
                val isSingular = Integer.parseInt(promotionalDuration) == 1
                promotionalTimeUnit = when (promotionalPeriod.last().toString().toUpperCase(Locale.ROOT)) {
                    "D" -> if (isSingular) detailedConstants.getDay() else detailedConstants.getDays()
                    "W" ->  if (isSingular) detailedConstants.getWeek() else detailedConstants.getWeeks()
                    "M" ->  if (isSingular) detailedConstants.getMonth() else detailedConstants.getMonths()
                    "Y" ->  if (isSingular) detailedConstants.getYear() else detailedConstants.getYears()
                    else -> ""
                }
            }

            // An empty input leaves its derived fields as empty strings.
            return Period(regularPeriod,
                promotionalPeriod,
                regularTimeUnit,
                promotionalDuration,
                promotionalTimeUnit)
        }
    }
}
