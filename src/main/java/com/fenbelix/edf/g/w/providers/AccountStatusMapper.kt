/*
 * Converts stored account statuses into UI models one by one, passing each nested value to its own
 * injected mapper. Ids, balances, amounts, the payment day and boolean flags are copied across
 * unchanged. Customer type, pay type, balance type, the read reminder preference, bank details,
 * contracts and dab master details each go through a mapper. The three marketing channels share
 * one consent mapper.
 */
package com.fenbelix.edf.g.w.providers

import com.fenbelix.edf.contract.mapper2.DabMasterDetailMapper
import com.fenbelix.edf.contract.mapper2.MarketingConsentMapper
import com.fenbelix.edf.contract.mapper2.ContractStatusUiMapper
import com.fenbelix.edf.contract.mapper2.MarketingPreferenceUiMapper
import com.fenbelix.edf.contract.mapper2.PayTypeMapper
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import javax.inject.Inject

class AccountStatusMapper @Inject constructor(
    private val customerTypeMapper: CustomerTypeMapper,
    private val accountBalanceTypeMapper: AccountBalanceTypeMapper,
    private val marketingPreferenceMapper: MarketingPreferenceUiMapper,
    private val marketingConsentMapper: MarketingConsentMapper,
    private val payTypeMapper: PayTypeMapper,
    private val bankDetailsMapper: BankDetailsMapper,
    private val contractMapper: ContractStatusUiMapper,
    private val dabMasterDetailsMapper: DabMasterDetailMapper
) {

  /**
   * Arguments are positional, so their order must match the AccountStatusUiModel constructor, and
   * swapping two of the three consent values still compiles. Null bank details and null dab master
   * details stay null instead of being mapped. The contracts list is always mapped, so no
   * contracts gives an empty list. An unexpected customer type makes CustomerTypeMapper throw,
   * which aborts mapping of the whole list.
   */
  fun toAccountStatuses(localModelList: List<AccountsStatusLocalModel>): List<AccountStatusUiModel> =
      localModelList.map { localAccountsStatusModel ->
        AccountStatusUiModel(
            localAccountsStatusModel.customerId,
            customerTypeMapper.toCustomerTypeUi(localAccountsStatusModel.customerType),
            localAccountsStatusModel.accountNumber,
            payTypeMapper.toUi(localAccountsStatusModel.payType),
            accountBalanceTypeMapper.mapAccountBalanceType(localAccountsStatusModel.accountBalanceType),
            localAccountsStatusModel.accountBalance,
            localAccountsStatusModel.preAgreedAmount,
            localAccountsStatusModel.lastTopUpAmount,
            localAccountsStatusModel.preferredPaymentDay,
            marketingConsentMapper.toMarketingConsentUi(localAccountsStatusModel.marketingEmail),
            marketingConsentMapper.toMarketingConsentUi(localAccountsStatusModel.marketingMail),
            marketingConsentMapper.toMarketingConsentUi(localAccountsStatusModel.marketingTelephone),
            marketingPreferenceMapper.toUi(localAccountsStatusModel.readReminder),
            localAccountsStatusModel.isPhoneNumberRegistered,
            localAccountsStatusModel.isPaperBill,
            localAccountsStatusModel.bankDetails?.let { bankDetailsMapper.toBankDetailsUi(it) },
            localAccountsStatusModel.contracts.map { contractMapper.toUiModel(it) },
            localAccountsStatusModel.isOnlineCustomer,
            localAccountsStatusModel.dabMasterDetails?.map { dabMasterDetailsMapper.toDabMasterDetailUiModel(it) }
        )
      }
}
