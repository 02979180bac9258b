/*
 * Builds the address of an external page by zipping the authenticated user's JWT header with the
 * account statuses. The first account's customer type chooses the base URL and campaign term. The
 * header supplies bpid and customerjwt, the status supplies the account number, and fixed tracking
 * parameters close the query. If either source fails, the returned Single errors.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeUi
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class DabUrlUseCase @Inject constructor(private val authenticator: Authenticator,
                    private val getAccountStatusUseCase: AccountStatusRepository,
                    private val accessTokenSecretsRepository: AccessTokenSecretsRepositoryType) {

  fun buildDabUrl(): Single<String> =
          Single.zip(authenticator.authenticate(), getAccountStatusUseCase.getAccountStatuses(), JwtAccountStatusZipper)
                  .map { accountInfo ->
                    val (baseUrl, campaign) = when (accountInfo.second.customerType) {
                      // Residence and business customers take different base URLs from the secrets
                      // repository. The second value becomes the utm term, so a business account
                      // ends the query with sme.
                      CustomerTypeUi.RESIDENCE -> accessTokenSecretsRepository.urls.dab.residence to "resi"
                      CustomerTypeUi.BUSINESS -> accessTokenSecretsRepository.urls.dab.business to "sme"
                    }
                    "$baseUrl?" +
                            "bpid=${accountInfo.first.bpid}" +
                            "&contracc=${accountInfo.second.accountNumber}" +
                            "&customerjwt=${accountInfo.first.customerJwt}" +
                            "&utm%5Fsource=app&utm%5Fmedium=referral&utm%5Fcampaign=smart&utm%5Fcontent=app%5Fdab_wrapper&utm%5Fterm=${campaign}"
                  }

  // Pairs the user's JWT header with the first account status.
  private object JwtAccountStatusZipper : BiFunction<JwtUserHeader, List<AccountStatusUiModel>, Pair<JwtUserHeader, AccountStatusUiModel>> {
    /**
     * first() throws on an empty status list, which makes the zipped Single fail.
     */
    override fun apply(jwtUserHeader: JwtUserHeader, accountStatusList: List<AccountStatusUiModel>): Pair<JwtUserHeader, AccountStatusUiModel> =
            jwtUserHeader to accountStatusList.first()
  }
}
