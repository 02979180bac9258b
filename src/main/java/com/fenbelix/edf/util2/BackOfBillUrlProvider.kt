/*
 * Picks the back-of-bill PDF link that applies to an account from the access-token secrets
 * repository, based on the account's customer type.
 */
package com.fenbelix.edf.util2

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeUi
import javax.inject.Inject

class BackOfBillUrlProvider @Inject constructor(private val repo: AccessTokenSecretsRepositoryType){
    fun backOfBillUrl(accountStatus: AccountStatusUiModel): String {
        // Only RESIDENCE gets the residential link, and every other customer type gets the SME
        // one.
        return when (accountStatus.customerType) {
            CustomerTypeUi.RESIDENCE -> {
                repo.urls.backOfBillPDF
            }
            else -> {
                repo.urls.smeBackOfBillPDF
            }
        }

    }

}
