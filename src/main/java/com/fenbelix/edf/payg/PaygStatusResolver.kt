/*
 * Classifies the user's premises into a PaygType from the premise results fetched as a Single.
 * When some account is pay as you go, every account info is scanned. The result is PAYG if all
 * infos are pay as you go; if any is not, it is PAYG_UNKNOWN or PAYG_MIXED, depending on
 * hasUnknownPayType.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import io.reactivex.Single
import javax.inject.Inject

class PaygStatusResolver @Inject constructor(
        private val getPremisesUseCase: PremiseResultSource,
        private val payTypeValidator: PremisePayTypeChecker) {

    fun resolvePaygStatus(): Single<PaygType> {
        return getPremisesUseCase.fetchPremiseResults()
                .flatMap { premises ->

                    val containsUnknownPayType = payTypeValidator.hasUnknownPayType(premises.premises)

                    // The detailed scan runs only when some account passes
                    // anyAccountIsPayAsYouGo; otherwise the result is NOT_PAYG.
                    if (payTypeValidator.anyAccountIsPayAsYouGo(premises.premises)) {

                        // Set when any info anywhere, across all premises and account groups, has
                        // a pay type other than PAY_AS_YOU_GO; the scan does not stop early.
                        var containsELSMeter = false
                        premises.premises.forEach { premise ->
                            premise.accounts.forEach { account ->
                                account.forEach { info ->
                                    if (info.payType.id != PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                                        containsELSMeter = true
                                    }
                                }
                            }
                        }

                        // Example: one PAYG info plus one non-PAYG info, with hasUnknownPayType
                        // false, gives PAYG_MIXED; the same premises with hasUnknownPayType true
                        // give PAYG_UNKNOWN.
                        if (containsELSMeter) {
                            if (containsUnknownPayType) {
                                Single.just(PaygType.PAYG_UNKNOWN)
                            } else {
                                Single.just(PaygType.PAYG_MIXED)
                            }
                        } else {
                            Single.just(PaygType.PAYG)
                        }
                    } else {
                        Single.just(PaygType.NOT_PAYG)
                    }
                }
    }
}
