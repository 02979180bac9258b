/*
 * Derives a pending-opening-read flag and a live flag by scanning the contracts of the first
 * stored account status inside flatMap. A contract that is not yet LIVE is searched for an active
 * or process-checked RFIN or LIVE entry, and any other contract counts as live. Flags only go from
 * false to true, so one matching contract sets its flag for the whole result.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import io.reactivex.Observable
import javax.inject.Inject

class PendingOpeningReadsProvider @Inject constructor(
    private val localAccountStatusProvider: AccountsStatusUseCase) {

  fun pendingOpeningReads(): Observable<AccountWithPendingOpeningReads> {
    return localAccountStatusProvider
        .getAccountsStatus().toObservable()
        // passes the account statuses through unchanged
        .map { accountStatusList1 -> accountStatusList1 }
        .flatMap { accountStatusList ->
          var pendingOpeningRead = false
          var isLiveAccountStatus = false
          // An empty status list makes first() throw, and flatMap emits that as an error; later
          // accounts in the list are never scanned.
          val contracts = accountStatusList.first().contracts
          for (contract in contracts) {
            if (contract.acquisitionStatus != "LIVE"
              && contract.statusInfo?.isNotEmpty() == true
              && contract.statusInfo.last().individualStatus != "LIVE") {
              contract.statusInfo?.let { statusInfoList ->
                // stops at the first active status that is RFIN or LIVE
                statusLoop@ for (statusInfo in statusInfoList) {
                  // Only the exact string "true" passes, and inactive entries are skipped without
                  // ending the loop. Example: [RFIN inactive, LIVE active, RFIN active] skips the
                  // first entry and stops at LIVE, so only the live flag is set.
                  if (statusInfo.isActive == "true" || statusInfo.isProcessCheck == "true") {
                    when (statusInfo.individualStatus) {
                      "RFIN" -> {
                        pendingOpeningRead = true
                        break@statusLoop
                      }
                      "LIVE" -> {
                        isLiveAccountStatus = true
                        break@statusLoop
                      }
                    }
                  }
                }
              }
            }
            // contract is LIVE
            else {
              // Reached when acquisitionStatus is LIVE, when statusInfo is null or empty, or when
              // its last entry is LIVE.
              isLiveAccountStatus = true
            }
          }

          Observable.just(AccountWithPendingOpeningReads(accountStatusList,
              pendingOpeningRead,isLiveAccountStatus))
        }
  }
}
