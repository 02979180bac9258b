/*
 * Holds one account's status as a data class: customer identity and type, payment type, balance
 * and top-up amounts kept as strings, marketing consents, contact details, address, contracts and
 * optional bank and DAB master details.
 */
package com.fenbelix.edf.domain.premise.model.contract

import com.fenbelix.edf.contract.model.AccountAddressLocalModel

/**
 * Equality, hashCode and copy cover every constructor property; primaryMobilePhoneNumber is the
 * only var, so it alone can change after construction, which also changes equality.
 */
data class AccountsStatusLocalModel(
    val outcome: String,
    val accountNumber: String,
    val customerId: String,
    val customerType: CustomerTypeLocal,
    val customerName: String?,
    val payType: PayTypeLocal,
    val accountBalanceType: AccountBalanceTypeLocal,
    val accountBalance: String,
    val preAgreedAmount: String,
    val lastTopUpAmount: String,
    val preferredPaymentDay: String,
    val marketingEmail: MarketingConsentLocal,
    val marketingMail: MarketingConsentLocal,
    val marketingTelephone: MarketingConsentLocal,
    val readReminder: MarketingPreferenceLocal,
    val isPhoneNumberRegistered: Boolean,
    val isPaperBill: Boolean,
    val bankDetails: BankDetailsLocalModel?,
    val contracts: List<ContractLocalModel>,
    val isOnlineCustomer: Boolean,
    val landlinePhoneNumber: String?,
    val mobilePhoneNumber: String?,
    var primaryMobilePhoneNumber: String?,
    val contactTitle: String?,
    val contactFirstName: String?,
    val contactLastName: String?,
    val contactPhoneNumber: String?,
    val contactEmail: String?,
    val address: AccountAddressLocalModel,
    val dabMasterDetails: List<DabMasterDetailLocalModel>?
)
