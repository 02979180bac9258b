/*
 * Wraps the current moment in a DaysUntilContractEnd so that day counts are measured from now.
 */
package com.fenbelix.edf.g.w.injection

import org.joda.time.DateTime
import javax.inject.Inject

class CurrentDateProvider @Inject constructor() {
  fun currentDate(): DaysUntilContractEnd = DaysUntilContractEnd(DateTime.now())
}
