/*
 * Builds the preference entries for a preferences screen and relays navigation requests.
 * loadContractStatus reads account statuses and sets private flags from the last status, from the
 * PAYG status and, for PAY_AS_YOU_GO accounts, from the filtered accounts. After each result it
 * calls buildPreferenceItems and emits a fresh list through setUpPrefsItems. The PAYG status and
 * the filtering finish independently, so the view can receive several lists, each built from
 * whatever flags are set at that moment. navigateTo pushes destinations into navigate, which the
 * view reads through navigate().
 */
package com.fenbelix.edf.di.payment

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.bills.mapping.PaymentMethodMapper
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.payg.PaygStatusResolver
import com.fenbelix.edf.payg.PaygType
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintCompatibleUseCase
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.secondarynav.preferences.model.PreferencesUiModel
import com.fenbelix.edf.view.secondarynav.preferences.model.*
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PreferencesPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getContractStatusUseCase: AccountStatusRepository,
    private val isFingerprintCompatibleUseCase: IsFingerprintCompatibleUseCase,
    private val filterSmets2AccountsUseCase: FilterSmets2Accounts,
    private val getPremisesPaygStatusUseCase: PaygStatusResolver,
    private val isEnergyHubEligibleUseCase: SmartDataVisEligibility,
    private val customerPayTypeMapper: PaymentMethodMapper
) : FormViewModel(application, jarvis, schedulerProvider), PreferencesInputs, PreferencesOutputs {
    /**
     * True when at least one contract of the last account status is smart: firstOrNull finds that
     * contract and yields its true flag, and the lookup falls back to false when none is found.
     */
    private var hasSmartMeter: Boolean = false
    private var hasElectricity: Boolean = false
    private var hasGas: Boolean = false
    private var showPayg: Boolean = false
    /**
     * True only when every contract of the last status is smart, as set with all below.
     */
    private var hasAnySmartMeter: Boolean = false

    /**
     * PublishSubject keeps no last value, so a list emitted before the view subscribes through
     * observePreferenceItems is lost to it.
     */
    private val setUpPrefsItems = PublishSubject.create<List<PreferencesUiModel>>()
    private val navigate = PublishSubject.create<PreferencesDestination>()

    /**
     * The presenter serves as both its own inputs and its own outputs.
     */
    override val inputs: PreferencesInputs = this
    override val outputs: PreferencesOutputs = this

    /**
     * Items are added in a fixed order: smart meter, then contact items, then notifications, then
     * biometrics. Example: smart meter and electricity set, no gas, showPayg false and fingerprint
     * compatible gives smart meter, electricity contact, biometrics.
     */
    private fun buildPreferenceItems(): List<PreferencesUiModel> {
        val contactPreferenceItems = mutableListOf<PreferencesUiModel>()

        if (hasSmartMeter) {
            contactPreferenceItems.add(smartMeterPreferences())
        }

        // Fuel-specific contact items replace the generic one; only when neither fuel flag is set
        // is contactPreferences added.
        if (hasGas.or(hasElectricity)) {
            if (hasElectricity) {
                contactPreferenceItems.add(electricityContactPreferences())
            }
            if (hasGas) {
                contactPreferenceItems.add(gasContactPreferences())
            }
        } else {
            contactPreferenceItems.add(contactPreferences())
        }

        if (showPayg) {
            contactPreferenceItems.add(notificationPreferences())
        }

        // This is checked on every build, so each emitted list reflects the answer at that moment.
        if (isFingerprintCompatibleUseCase.invoke()) {
            contactPreferenceItems.add(biometricsPreferences())
        }

        return contactPreferenceItems
    }

    /**
     * Each call starts fresh subscriptions added to subscriptions. A successful status read emits
     * once from the account-type branch below and once more for each successful PAYG-status
     * result, in whichever order they arrive.
     */
    fun loadContractStatus() {
        getContractStatusUseCase.getAccountStatuses()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { accountStatusList ->
                    hasSmartMeter = accountStatusList.last().contracts.firstOrNull { it.isSmartMeter }?.isSmartMeter
                        ?: false
                    // blockingGet holds this callback until eligibility is known, so the NOT_PAYG
                    // rule below can read it.
                    val isEnergyHubEligible = isEnergyHubEligibleUseCase.checkSmartDataVisEligible().blockingGet()
                    val paymentMethod = customerPayTypeMapper.toPaymentMethod(accountStatusList.last().payType.id)
                    // all returns true for an empty contracts list, so a status with no contracts
                    // counts as all smart in the NOT_PAYG rule.
                    hasAnySmartMeter = accountStatusList.last().contracts.all { it.isSmartMeter }

                    // This result lands asynchronously and is not awaited, so the list is emitted
                    // again once it arrives with the updated showPayg value.
                    getPremisesPaygStatusUseCase.resolvePaygStatus().subscribe(
                        {
                            // Example: NOT_PAYG with one non-smart contract makes hasAnySmartMeter
                            // false, so showPayg is true and the notification item is added. A
                            // failed PAYG lookup leaves showPayg unchanged and emits nothing.
                            showPayg = when (it) {
                                PaygType.PAYG, PaygType.PAYG_MIXED -> true
                                // Not offered when every contract is smart, the energy hub is not eligible
                                // and the payment method is unknown
                                PaygType.NOT_PAYG -> !(hasAnySmartMeter && !isEnergyHubEligible && paymentMethod == PaymentMethod.UNKNOWN)
                                else -> false
                            }
                            setUpPrefsItems.onNext(buildPreferenceItems())
                        },
                        { }
                    ).addTo(subscriptions)

                    // Only PAY_AS_YOU_GO accounts get fuel-specific contact items; any other pay
                    // type emits at once with hasElectricity and hasGas as they stand.
                    if (accountStatusList.last().payType.id == PaymentTypeIdUi.PAY_AS_YOU_GO) {
                        // Deferred so a failure while filtering reaches the error consumer below.
                        Single.defer { filterSmets2AccountsUseCase.filter(accountStatusList) }
                            .subscribe(
                                { filteredPaygAccounts ->
                                    filteredPaygAccounts.forEach {
                                        // Only the last contract of each filtered account decides
                                        // its fuel, and any type other than ELECTRICITY sets
                                        // hasGas. Example: last contracts ELECTRICITY and GAS set
                                        // both flags, giving electricity and gas contact items.
                                        if (it.contracts.last().fuelType == FuelType.ELECTRICITY) {
                                            hasElectricity = true
                                        } else {
                                            hasGas = true
                                        }
                                    }
                                    setUpPrefsItems.onNext(buildPreferenceItems())
                                },
                                {
                                    // A filtering failure still emits a list from the flags set so
                                    // far before the error is logged.
                                    setUpPrefsItems.onNext(buildPreferenceItems())
                                    jarvis.logError("Error filtering smets2 accounts", it)
                                }
                            )
                            .addTo(subscriptions)
                    } else {
                        setUpPrefsItems.onNext(buildPreferenceItems())
                    }
                },
                {
                    // When the status read fails, the flags keep their false defaults, so the list
                    // holds the generic contact item plus biometrics if fingerprint is compatible.
                    setUpPrefsItems.onNext(buildPreferenceItems())
                    jarvis.logError("Error getting contract status in preferences", it)
                }
            )
            .addTo(subscriptions)
    }

    override fun navigateTo(destination: PreferencesDestination) {
        navigate.onNext(destination)
    }

    override fun observePreferenceItems(): Observable<List<PreferencesUiModel>> = setUpPrefsItems.observeOnUiAndHide()
    override fun navigate(): Observable<PreferencesDestination> = navigate.observeOnUiAndHide()
}
