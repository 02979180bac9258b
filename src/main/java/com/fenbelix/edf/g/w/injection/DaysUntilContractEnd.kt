/*
 * Counts whole days from a fixed start date to a given end date, and an end date before the start
 * gives a negative count.
 */
package com.fenbelix.edf.g.w.injection

import org.joda.time.DateTime
import org.joda.time.Days

class DaysUntilContractEnd(private val date: DateTime) {

  fun daysUntil(contractEndDate: DateTime) = Days.daysBetween(date, contractEndDate).days

}
