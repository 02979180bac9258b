/*
 * Carries an account's status for display: identity, pay type, balance and payment amounts kept as
 * strings, marketing consents, billing flags, bank details, contracts and DAB master details.
 */
package com.fenbelix.edf.domain.premise.model.contract

/**
 * Only bankDetails and dabMasterDetails may be null; contracts is never null but may be empty.
 */
data class AccountStatusUiModel(
    val customerId: String,
    val customerType: CustomerTypeUi,
    val accountNumber: String,
    val payType: PayTypeUi,
    val accountBalanceType: AccountBalanceTypeUi,
    val accountBalance: String,
    val preAgreedAmount: String,
    val lastTopUpAmount: String,
    val preferredPaymentDay: String,
    val marketingEmail: MarketingConsentUi,
    val marketingMail: MarketingConsentUi,
    val marketingTelephone: MarketingConsentUi,
    val readReminder: MarketingPreferenceUi,
    val isPhoneNumberRegistered: Boolean,
    val isPaperBill: Boolean,
    val bankDetails: BankDetailsUiModel?,
    val contracts: List<ContractStatusUiModel>,
    val isOnlineCustomer: Boolean,
    val dabMasterDetails: List<DabMasterDetailUiModel>?
)
