/*
 * Loads the account from the dashboard repository and attaches a flag. The flag is true when at
 * least one opening meter read window has a valid start and end date, and the range checker
 * accepts today between them.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import io.reactivex.Single
import javax.inject.Inject

class AccountReadinessUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository,
                              private val nowInRangeValidator: DateRangeChecker) {
  fun execute(): Single<AccountWithReadReadiness> =
          meterReadingRepository.getAccount()
                  .map { AccountWithReadReadiness(it, isReadyForRead = hasOpeningReadInRange(it)) }


  private fun hasOpeningReadInRange(model: AccountUiModel): Boolean {
    // The return here exits the whole method at the first matching window. A null window list, or
    // no match, falls through to false.
    model.openingMeterReads?.forEach { openingMeterReadRange ->
      val start = openingMeterReadRange.omrWindowStartDate
      val end = openingMeterReadRange.omrWindowEndDate
      if (start is DateValidationResult.ValidDate && end is DateValidationResult.ValidDate && nowInRangeValidator.isTodayWithin(start.dateTime, end.dateTime)) {
        return true
      }
    }
    return false
  }
}
