/*
 * Expresses a date filter at year, month or day precision; each case compares only against its own
 * kind, checking fields from coarsest to finest.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FilterDate : Parcelable {

    /**
     * [Year] filters by calendar year.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Year(val year: Int) : FilterDate(), Comparable<Year> {

        override fun compareTo(other: Year): Int = year.compareTo(other.year)
    }

    /**
     * [YearMonth] filters by calendar year and month.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class YearMonth(val year: Int, val month: Int) : FilterDate(), Comparable<YearMonth> {

        /**
         * Follows the data-class equality on year and month; for example, year 2020 and month 3
         * give 31*2020+3 = 62623.
         */
        override fun hashCode() = 31 * year + month

        /**
         * A nonzero year comparison decides; otherwise takeIf yields null and the month comparison
         * is used.
         */
        override fun compareTo(other: YearMonth): Int =
            year.compareTo(other.year).takeIf { it != 0 } ?: month.compareTo(other.month)
    }

    /**
     * [YearMonthDay] filters by calendar year, month and day.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class YearMonthDay(val year: Int, val month: Int, val day: Int) :
        FilterDate(), Comparable<YearMonthDay> {

        override fun hashCode() = 31 * (31 * year + month) + day

        /**
         * Same cascade as YearMonth, reaching day only when both year and month tie.
         */
        override fun compareTo(other: YearMonthDay): Int =
            year.compareTo(other.year).takeIf { it != 0 }
                ?: month.compareTo(other.month).takeIf { it != 0 }
                ?: day.compareTo(other.day)
    }
}
