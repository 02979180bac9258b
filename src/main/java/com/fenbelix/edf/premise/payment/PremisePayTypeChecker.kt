/*
 * Answers yes/no questions about the payment types of a list of premises, where each premise holds
 * accounts and each account is itself a list of entries carrying a payType. Most checks read only
 * the first entry of each account, while hasUnknownPayType scans every entry. The only state is a
 * fixed list of supported types, so the methods may be called in any order.
 */
package com.fenbelix.edf.premise.payment

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.PAY_AS_YOU_GO
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.PREPAY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.UNKNOWN
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import javax.inject.Inject

class PremisePayTypeChecker @Inject constructor() {

    /**
     * PREPAY and UNKNOWN are not in this list, so isSupportedPayType returns false for them.
     */
    private val supportedPayTypes = listOf(
        BUDGET_DIRECT_DEBIT,
        WHOLE_DIRECT_DEBIT_MONTHLY,
        WHOLE_DIRECT_DEBIT_QUARTERLY,
        WHOLE_CACHE_CHEQUE_MONTHLY,
        WHOLE_CACHE_CHEQUE_QUARTERLY,
        CASH_CHEQUE_MONTHLY,
        CASH_CHEQUE_QUARTERLY,
        PAY_AS_YOU_GO
    )

    /**
     * Reads the first entry of the first account of the first premise, and first() throws if any
     * of those lists is empty; callers reach it only after isSingleAccount has confirmed one
     * premise with one account.
     */
    private fun getSingleAccountPayType(premises: List<PremiseUIModel>) =
        premises.first().accounts.first().first().payType.id

    private fun isSingleAccount(premises: List<PremiseUIModel>) =
        premises.count() == 1 && premises.first().accounts.count() == 1

    /**
     * all() on an empty list is true, so an empty premise list, or premises with no accounts,
     * counts as all prepay; allAccountsUnknown behaves the same way.
     */
    fun allAccountsPrepay(premises: List<PremiseUIModel>) =
        premises.all { it.accounts.all { it.first().payType.id == PREPAY } }

    fun allAccountsUnknown(premises: List<PremiseUIModel>) =
        premises.all { it.accounts.all { it.first().payType.id == UNKNOWN } }

    /**
     * Unlike the other checks, this looks past the first entry, so an UNKNOWN in any later entry
     * of an account also makes it true.
     */
    fun hasUnknownPayType(premises: List<PremiseUIModel>) = premises.any { premise ->
        premise.accounts.any { accountDetails ->
            accountDetails.any { details ->
                details.payType.id == UNKNOWN
            }
        }
    }

    /**
     * any() on an empty list is false, so no premises means no supported account.
     */
    fun anyAccountSupported(premises: List<PremiseUIModel>) =
        premises.any { it.accounts.any { isSupportedPayType(it.first().payType.id) } }


    fun anyAccountIsPayAsYouGo(premises: List<PremiseUIModel>) =
        premises.any { it.accounts.any { it.first().payType.id == PAY_AS_YOU_GO } }

    fun isSupportedPayType(payTypeIdLocal: PaymentTypeIdLocal) =
        supportedPayTypes.contains(payTypeIdLocal)

    /**
     * && short-circuits, so the pay type is read only when there is exactly one premise with
     * exactly one account; two accounts give false without a lookup.
     */
    fun isSinglePrepay(premises: List<PremiseUIModel>) =
        isSingleAccount(premises) &&
                getSingleAccountPayType(premises) == PREPAY

    fun isSingleUnknown(premises: List<PremiseUIModel>) =
        isSingleAccount(premises) &&
                getSingleAccountPayType(premises) == UNKNOWN
}
