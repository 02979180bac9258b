/*
 * Finds the latest previous meter read date across the contracts of the first account status, and
 * emits it as a Single.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.DateTime
import javax.inject.Inject

class LastMeterReadDateUseCase @Inject constructor(private val accountStatusUseCase: AccountStatusRepository) {
  fun execute(): Single<DateTime> =
          accountStatusUseCase.getAccountStatuses().map(LatestReadDateFinder)

  private object LatestReadDateFinder : Function<List<AccountStatusUiModel>, DateTime> {
    override fun apply(accountStatusList: List<AccountStatusUiModel>): DateTime {
      // The search starts at zero and skips contracts whose date is not valid, so with no date
      // after the epoch the result is the epoch. For example, dates of 1000 and 5000 ms yield
      // 5000.
      var latestMillis = 0L
      // first() throws on an empty status list, which fails the Single.
      for (contract in accountStatusList.first().contracts) {
        when (val date = contract.previousMeterReadDate) {
          is DateValidationResult.ValidDate -> {
            val millis = date.dateTime.millis
            if (latestMillis < millis) latestMillis = millis
          }
          else -> Unit
        }
      }
      return DateTime(latestMillis)
    }
  }
}
