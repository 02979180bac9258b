/*
 * Turns an AccountsResponse into one AccountsStatusLocalModel per account in its result.
 * Account-level fields come from each account, while customer-level fields (names, phones,
 * marketing consents, address) are read from the shared result inside with(from.result), so every
 * model built from one response carries the same customer details. Nested values go through the
 * injected mappers, and the private helpers pick phone numbers by mobileIndicator code.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.contract.mapper.AddressMapper
import com.fenbelix.edf.contract.mapper.DabMasterDetailMapper
import com.fenbelix.edf.account.selection.PayTypeFactory
import com.fenbelix.edf.data.remote.model.response.account.Account
import com.fenbelix.edf.data.remote.model.response.account.AccountsResponse
import com.fenbelix.edf.data.remote.model.response.account.Contract
import com.fenbelix.edf.data.remote.model.response.account.CustomerPhoneDetail
import com.fenbelix.edf.data.remote.model.response.account.Result
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.ContractLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import java.util.Locale
import javax.inject.Inject

class AccountsStatusMapper @Inject constructor(
    private val contractMapper: ContractLocalMapper,
    private val bankDetailsMapper: BankDetailsMapper,
    private val accountBalanceTypeMapper: AccountBalanceTypeMapper,
    private val marketingPreferenceMapper: MarketingPreferenceLocalMapper,
    private val marketingConsentMapper: MarketingConsentLocalMapper,
    private val titleMapper: TitleCodeMapper,
    private val addressMapper: AddressMapper,
    private val dabMasterDetailsMapper: DabMasterDetailMapper,
    dateTimeEvaluator: DateFormatter
) : Mapper<AccountsResponse, List<AccountsStatusLocalModel>>() {

    /**
     * Recomputed on every read, mapping each Contract through contractMapper; map reads it once
     * per account.
     */
    private val Account.contractLocalModels: List<ContractLocalModel>
        get() = contracts.map { contractMapper.toLocalModel(it) }

    /**
     * When primaryContact exists, its firstName is returned even if null, with no fallback to the
     * result's own firstName; primaryLastName and primaryTitle follow the same rule.
     */
    private fun Result.primaryFirstName(): String? {
        return if (primaryContact != null) primaryContact.firstName else firstName
    }

    /**
     * Returns the first phone detail whose mobileIndicator is in zeroOneCodes, or null for a null
     * list or no match; list order decides between several matches.
     */
    private fun mobileTelephone(phoneDetails: List<CustomerPhoneDetail>?): String? {
        return phoneDetails
            ?.firstOrNull { it.mobileIndicator in zeroOneCodes }
            ?.telephone
    }

    private fun Result.primaryLastName(): String? {
        return if (primaryContact != null) primaryContact.lastName else lastName
    }

    private fun landlineTelephone(phoneDetails: List<CustomerPhoneDetail>?): String? {
        return phoneDetails
            ?.firstOrNull { it.mobileIndicator in twoThreeCodes }
            ?.telephone
    }

    private fun workTelephone(phoneDetails: List<CustomerPhoneDetail>?): String? {
        return phoneDetails
            ?.firstOrNull { it.mobileIndicator in threeCode }
            ?.telephone
    }

    private fun Result.primaryTitle(): String? {
        return if (primaryContact != null) primaryContact.title else title
    }

    /**Checks to see whether a list of contracts include a contract
     * whose name includes "easy online"
     *
     * @return true if Easy Online Contract is present,
     *         otherwise false
     */
    private fun List<Contract>.hasEasyOnlineContract(): Boolean {
        // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale, so
        // "Easy Online" and "EASY ONLINE" both count.
        return any {
            it.productName.toLowerCase(Locale.ENGLISH).contains("easy online")
        }
    }

    /**
     * Null entries in accounts still yield a model, with empty strings for the account fields, an
     * empty contract list and null bank and DAB details.
     */
    override fun map(from: AccountsResponse): List<AccountsStatusLocalModel> = from.result.accounts.map { account ->

        with(from.result) {
            // False when the account or its contract list is null.
            val isEasyOnlineCustomer = account?.contracts?.hasEasyOnlineContract() ?: false
            // Computed once so the has-landline flag and the landline number passed below always
            // agree.
            val landlineTelephone = landlineTelephone(customerPhoneDetails)

            // Arguments are positional, so their order must match the AccountsStatusLocalModel
            // constructor. customerType "0001" gives RESIDENCE and any other value, null included,
            // gives BUSINESS. The paper-bill flag is true for any non-blank isPaperBill string.
            AccountsStatusLocalModel(
                from.outcome,
                account?.account ?: "",
                customerID,
                if (customerType == "0001") CustomerTypeLocal.RESIDENCE else CustomerTypeLocal.BUSINESS,
                customerName,
                PayTypeFactory.toPayType(
                    PaymentTypeIdLocal.from(
                        account?.payTypeISU ?: ""
                    )
                ),
                accountBalanceTypeMapper.toAccountBalanceType(account?.accountBalance ?: ""),
                account?.accountBalance ?: "",
                account?.preAgreedAmount ?: "",
                account?.lastTopUpAmount ?: "",
                account?.prefPaymentDayBDD ?: "",
                marketingConsentMapper.toMarketingConsent(marketingEmail),
                marketingConsentMapper.toMarketingConsent(marketingMail),
                marketingConsentMapper.toMarketingConsent(marketingTelephone),
                marketingPreferenceMapper.toMarketingPreference(account?.readReminder),
                landlineTelephone != null,
                !account?.isPaperBill.isNullOrBlank(),
                account?.bankDetails?.let { bankDetailsMapper.toBankDetailsLocalModel(it) },
                account?.contractLocalModels ?: emptyList(),
                isEasyOnlineCustomer,
                mobileTelephone(customerPhoneDetails),
                landlineTelephone,
                workTelephone(customerPhoneDetails),
                primaryTitle()?.let(titleMapper::toTitle),
                primaryFirstName(),
                primaryLastName(),
                primaryContact?.phoneNumber,
                primaryContact?.email,
                addressMapper.toLocalModel(customerAddress),
                account?.dabMasterDetails?.let { dabMasterDetailsMapper.mapDabMasterDetails(it) }
            )
        }

    }
}
