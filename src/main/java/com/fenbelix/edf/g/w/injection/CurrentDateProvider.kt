package com.fenbelix.edf.g.w.injection

import org.joda.time.DateTime

class CurrentDateProvider {
  /**
   * Captures the time once; every daysUntil call on the result counts from that moment.
   */
  fun currentDate(): DaysUntilContractEnd = DaysUntilContractEnd(DateTime.now())
}
