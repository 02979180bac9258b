/*
 * Supplies Dagger bindings for the screen layer. Most methods take a view model or presenter that
 * Dagger has already built and return it inside a ContentHolder typed by that class. A consumer
 * therefore asks for ContentHolder<X>, and Dagger resolves X before building the holder. Because
 * the holder's type argument is part of the binding key, each wrapped class has its own key, and
 * import aliases keep same-named classes from different packages apart. A few methods build shared
 * values instead: a BehaviorSubject of bill lists, an IntStateHolder, a page size, a title, two
 * phone numbers read from an AccessTokenSecretsRepositoryType, and a named email string. No call
 * order is needed beyond what Dagger derives from the parameter types.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.cardpayment2.CardPaymentPresenter
import com.fenbelix.edf.cardpayment2.CardsViewModel
import com.fenbelix.edf.cardpayment2.HomeViewModel
import com.fenbelix.edf.cardpayment2.ManageCardsViewModel
import com.fenbelix.edf.cardpayment2.customercare.CustomerCareViewModel
import com.fenbelix.edf.dashboard.DashboardHomePresenter
import com.fenbelix.edf.dashboard.help.ContextualHelpViewModel
import com.fenbelix.edf.dashboard.help.HelpPagesViewModel
import com.fenbelix.edf.premise.contract.TariffRenewalViewModel
import com.fenbelix.edf.premise.contract.YourTariffViewModel
import com.fenbelix.edf.h.fuel.TopUpPresenter
import com.fenbelix.edf.cardpayment2.logout.LogoutViewModel
import com.fenbelix.edf.fuel.presentation.MeterReadingPresenter
import com.fenbelix.edf.onboarding.OnboardingAndWhatsNewPresenter
import com.fenbelix.edf.openchat.OpenChatViewModel
import com.fenbelix.edf.autotopup.AutoTopUpConfirmationViewModel
import com.fenbelix.edf.autotopup.AutoTopUpPresenter
import com.fenbelix.edf.energyhub.navigation.EnergyHubNoLongerActiveViewModel
import com.fenbelix.edf.energyhub.navigation.EnergyHubViewModel
import com.fenbelix.edf.h.c0.payghub.PaygHubStubViewModel
import com.fenbelix.edf.h.c0.payghub.PaygHubViewModel
import com.fenbelix.edf.h.c0.payghub.confirmation.AdHocTopUpConfirmationViewModel
import com.fenbelix.edf.payg.destination.AutoTopUpViewModel
import com.fenbelix.edf.payg.topup.TopUpHistoryPresenter
import com.fenbelix.edf.payg.topup.TopUpViewModel
import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertPresenter
import com.fenbelix.edf.h.fuelstatus.LowBalanceAlertViewModel
import com.fenbelix.edf.dashboard.energyhub.NotificationsEnergyHubPresenter
import com.fenbelix.edf.meterreading.ReadingsViewModel
import com.fenbelix.edf.account.settings.ContactPreferencesPresenter as ContactPreferencesViewModel
import com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel
import com.fenbelix.edf.di.payment.ui.NotificationPreferencesViewModel
import com.fenbelix.edf.smartmeter.preferences.SmartMeterPreferencesViewModel
import com.fenbelix.edf.view.afterlogin.AfterLoginViewModel
import com.fenbelix.edf.view.dashboard.IntStateHolder
import com.fenbelix.edf.view.dashboard.bills.BillsViewModel
import com.fenbelix.edf.view.dashboard.bills.list.BillListViewModel
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.paperless.PaperlessBannerPresenter
import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsViewModel
import com.fenbelix.edf.view.dashboard.bills.view.BillBackPresenter
import com.fenbelix.edf.view.dashboard.help.HelpViewModel
import com.fenbelix.edf.view.dashboard.help.contacts.ContactsViewModel
import com.fenbelix.edf.view.dashboard.home.HomeViewModel as DashboardHomeViewModel
import com.fenbelix.edf.view.dashboard.payment.amount.PaymentAmountViewModel
import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationViewModel
import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountViewModel
import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationViewModel
import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureViewModel
import com.fenbelix.edf.view.dashboard.readings.input.MeterInputViewModel
import com.fenbelix.edf.view.helppages.HelpPagesViewModel as HelpPagesScreenViewModel
import com.fenbelix.edf.view.premiseselector.PremiseSelectorViewModel
import com.fenbelix.edf.view.premiseselector.accounts.PremiseAccountsViewModel
import com.fenbelix.edf.view.readconfirmation.ReadConfirmationPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named

/**
 * Wraps view models in [ContentHolder] instances and supplies shared values.
 */
@Module
abstract class ViewModelFactories {
    @Module
    companion object Factory {
        /**
         * This method has no scope annotation, so every injection of
         * ContentHolder<ManagePaymentsViewModel> gets a fresh holder. Whether the view model
         * inside is shared depends only on how ManagePaymentsViewModel itself is bound, not on
         * anything in this file.
         */
        @Provides
        @JvmStatic
        fun wrapManagePayments(viewModel: ManagePaymentsViewModel): ContentHolder<ManagePaymentsViewModel> {
            return ContentHolder<ManagePaymentsViewModel>(viewModel)
        }

        /**
         * ManageCardsViewModel and the CardsViewModel wrapped by wrapCards are separate types, so
         * they yield two distinct keys. Requesting one holder never supplies the other.
         */
        @Provides
        @JvmStatic
        fun wrapManageCards(viewModel: ManageCardsViewModel): ContentHolder<ManageCardsViewModel> {
            return ContentHolder<ManageCardsViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapReadingsInput(viewModel: MeterInputViewModel): ContentHolder<MeterInputViewModel> {
            return ContentHolder<MeterInputViewModel>(viewModel)
        }

        /**
         * The parameter is the HelpPagesViewModel from the dashboard.help package. The class of
         * the same simple name from view.helppages is imported as HelpPagesScreenViewModel and
         * wrapped by wrapHelpPages. For example, ContentHolder<dashboard.help.HelpPagesViewModel>
         * and ContentHolder<view.helppages.HelpPagesViewModel> are different keys, so neither
         * binding shadows the other.
         */
        @Provides
        @JvmStatic
        fun wrapHelpPagesContextual(viewModelContextual: HelpPagesViewModel): ContentHolder<HelpPagesViewModel> {
            return ContentHolder<HelpPagesViewModel>(viewModelContextual)
        }

        @Provides
        @JvmStatic
        fun wrapNotificationPreferences(viewModel: NotificationPreferencesViewModel): ContentHolder<NotificationPreferencesViewModel> {
            return ContentHolder<NotificationPreferencesViewModel>(viewModel)
        }

        /**
         * The type argument is the presenter class itself, so an injection site must ask for
         * ContentHolder<OnboardingAndWhatsNewPresenter>, not for a view model type.
         */
        @Provides
        @JvmStatic
        fun wrapOnboarding(viewModel: OnboardingAndWhatsNewPresenter): ContentHolder<OnboardingAndWhatsNewPresenter> {
            return ContentHolder<OnboardingAndWhatsNewPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapAdHocTopUpConfirmation(viewModel: AdHocTopUpConfirmationViewModel): ContentHolder<AdHocTopUpConfirmationViewModel> {
            return ContentHolder<AdHocTopUpConfirmationViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapAutoTopUpConfirmation(viewModel: AutoTopUpConfirmationViewModel): ContentHolder<AutoTopUpConfirmationViewModel> {
            return ContentHolder<AutoTopUpConfirmationViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapPaygHub(viewModel: PaygHubViewModel): ContentHolder<PaygHubViewModel> {
            return ContentHolder<PaygHubViewModel>(viewModel)
        }

        /**
         * ContactPreferencesViewModel is an import alias for
         * account.settings.ContactPreferencesPresenter. The holder's real type argument is
         * therefore that presenter class, and Java callers see the presenter name.
         */
        @JvmStatic
        fun wrapContactPreferences(viewModel: ContactPreferencesViewModel): ContentHolder<ContactPreferencesViewModel> {
            return ContentHolder<ContactPreferencesViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapPaymentConfirmation(viewModel: PaymentConfirmationViewModel): ContentHolder<PaymentConfirmationViewModel> {
            return ContentHolder<PaymentConfirmationViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapPaymentFailure(viewModel: PaymentFailureViewModel): ContentHolder<PaymentFailureViewModel> {
            return ContentHolder<PaymentFailureViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapPremiseSelector(viewModel: PremiseSelectorViewModel): ContentHolder<PremiseSelectorViewModel> {
            return ContentHolder<PremiseSelectorViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapReadConfirmation(viewModel: ReadConfirmationPresenter): ContentHolder<ReadConfirmationPresenter> {
            return ContentHolder<ReadConfirmationPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapReadings(viewModel: ReadingsViewModel): ContentHolder<ReadingsViewModel> {
            return ContentHolder<ReadingsViewModel>(viewModel)
        }

        /**
         * MeterReadingPresenter lives in fuel.presentation, while ReadingsViewModel above comes
         * from meterreading. Each gets its own holder key despite the related names.
         */
        @Provides
        @JvmStatic
        fun wrapMeterReading(viewModel: MeterReadingPresenter): ContentHolder<MeterReadingPresenter> {
            return ContentHolder<MeterReadingPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapCards(viewModel: CardsViewModel): ContentHolder<CardsViewModel> {
            return ContentHolder<CardsViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapSmartMeterPreferences(viewModel: SmartMeterPreferencesViewModel): ContentHolder<SmartMeterPreferencesViewModel> {
            return ContentHolder<SmartMeterPreferencesViewModel>(viewModel)
        }

        /**
         * The number is read through repo.phoneNumbers on every call and is not stored in this
         * module. A later call returns whatever the repository exposes at that moment.
         */
        @JvmStatic
        fun getSmsChatNumber(repo: AccessTokenSecretsRepositoryType): String = repo.phoneNumbers.smsChat

        @JvmStatic
        fun wrapYourTariff(viewModel: YourTariffViewModel): ContentHolder<YourTariffViewModel> {
            return ContentHolder<YourTariffViewModel>(viewModel)
        }

        /**
         * This holder wraps TopUpViewModel from payg.topup. Its key differs from the
         * ContentHolder<TopUpPresenter> built by wrapDashboardTopUp.
         */
        @JvmStatic
        fun wrapPaygTopUp(viewModel: TopUpViewModel): ContentHolder<TopUpViewModel> {
            return ContentHolder<TopUpViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapTopUpHistory(viewModel: TopUpHistoryPresenter): ContentHolder<TopUpHistoryPresenter> {
            return ContentHolder<TopUpHistoryPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapNotificationsEnergyHub(viewModel: NotificationsEnergyHubPresenter): ContentHolder<NotificationsEnergyHubPresenter> {
            return ContentHolder<NotificationsEnergyHubPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapAccounts(viewModel: PremiseAccountsViewModel): ContentHolder<PremiseAccountsViewModel> {
            return ContentHolder<PremiseAccountsViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        @JvmName("wrapEnergyHub")
        internal fun wrapEnergyHub(viewModel: EnergyHubViewModel): ContentHolder<EnergyHubViewModel> {
            return ContentHolder<EnergyHubViewModel>(viewModel)
        }

        /**
         * HomeViewModel here is the cardpayment2 class. The view.dashboard.home class with the
         * same simple name is imported as DashboardHomeViewModel and wrapped by wrapDashboardHome,
         * so the two holders never collide.
         */
        @Provides
        @JvmStatic
        fun wrapHome(viewModel: HomeViewModel): ContentHolder<HomeViewModel> {
            return ContentHolder<HomeViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapPaygHubStub(viewModel: PaygHubStubViewModel): ContentHolder<PaygHubStubViewModel> {
            return ContentHolder<PaygHubStubViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapAfterLogin(viewModel: AfterLoginViewModel): ContentHolder<AfterLoginViewModel> {
            return ContentHolder<AfterLoginViewModel>(viewModel)
        }

        /**
         * Despite the method name, this wraps BillBackPresenter, so the key is
         * ContentHolder<BillBackPresenter>. The BillsViewModel holder comes from wrapBills
         * instead.
         */
        @Provides
        @JvmStatic
        fun wrapBillsView(viewModel: BillBackPresenter): ContentHolder<BillBackPresenter> {
            return ContentHolder<BillBackPresenter>(viewModel)
        }

        /**
         * AutoTopUpPresenter from the autotopup package is distinct from the payg.destination
         * AutoTopUpViewModel wrapped by wrapAutoTopUp, so each has its own key.
         */
        @Provides
        @JvmStatic
        fun wrapAutoTopUpPresenter(viewModel: AutoTopUpPresenter): ContentHolder<AutoTopUpPresenter> {
            return ContentHolder<AutoTopUpPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapContextualHelp(viewModel: ContextualHelpViewModel): ContentHolder<ContextualHelpViewModel> {
            return ContentHolder<ContextualHelpViewModel>(viewModel)
        }

        @Provides
        @AppScope
        @JvmStatic
        fun getBillsSubject(): BehaviorSubject<List<Bill>> = BehaviorSubject.create<List<Bill>>()

        /**
         * This works like getSmsChatNumber but reads phoneNumbers.whatsAppChat, again fetching it
         * from the repository on each call.
         */
        @JvmStatic
        fun getWhatsAppChatNumber(repo: AccessTokenSecretsRepositoryType): String = repo.phoneNumbers.whatsAppChat

        @Provides
        @JvmStatic
        fun wrapBillsList(viewModel: BillListViewModel): ContentHolder<BillListViewModel> {
            return ContentHolder<BillListViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        @JvmName("wrapEnergyHubNoLongerActive")
        internal fun wrapEnergyHubNoLongerActive(viewModel: EnergyHubNoLongerActiveViewModel): ContentHolder<EnergyHubNoLongerActiveViewModel> {
            return ContentHolder<EnergyHubNoLongerActiveViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        @JvmName("wrapBills")
        internal fun wrapBills(viewModel: BillsViewModel): ContentHolder<BillsViewModel> {
            return ContentHolder<BillsViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapTariffRenewal(viewModel: TariffRenewalViewModel): ContentHolder<TariffRenewalViewModel> {
            return ContentHolder<TariffRenewalViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapCustomerCare(viewModel: CustomerCareViewModel): ContentHolder<CustomerCareViewModel> {
            return ContentHolder<CustomerCareViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapOpenChat(viewModel: OpenChatViewModel): ContentHolder<OpenChatViewModel> {
            return ContentHolder<OpenChatViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapMarketingPreferences(viewModel: MarketingPreferencesViewModel): ContentHolder<MarketingPreferencesViewModel> {
            return ContentHolder<MarketingPreferencesViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapHelpContacts(viewModel: ContactsViewModel): ContentHolder<ContactsViewModel> {
            return ContentHolder<ContactsViewModel>(viewModel)
        }

        /**
         * No scope is set, so each injection site receives its own new IntStateHolder. State
         * written into one holder is never seen through another.
         */
        @Provides
        @JvmStatic
        fun createDashboard(): IntStateHolder {
            return IntStateHolder()
        }

        /**
         * DirectDebitAmountConfirmationViewModel and the DirectDebitAmountViewModel in the next
         * method are different classes in different packages, so each yields its own holder key.
         */
        @Provides
        @JvmStatic
        fun wrapDirectDebitConfirmation(viewModel: DirectDebitAmountConfirmationViewModel): ContentHolder<DirectDebitAmountConfirmationViewModel> {
            return ContentHolder<DirectDebitAmountConfirmationViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapDirectDebitAmount(viewModel: DirectDebitAmountViewModel): ContentHolder<DirectDebitAmountViewModel> {
            return ContentHolder<DirectDebitAmountViewModel>(viewModel)
        }

        /**
         * Wraps the TopUpPresenter from the com.fenbelix.edf.h.fuel package. wrapPaygTopUp wraps
         * a different type, TopUpViewModel, so the two holders are not interchangeable.
         */
        @Provides
        @JvmStatic
        fun wrapDashboardTopUp(viewModel: TopUpPresenter): ContentHolder<TopUpPresenter> {
            return ContentHolder<TopUpPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        @JvmName("wrapPaymentAmount")
        internal fun wrapPaymentAmount(viewModel: PaymentAmountViewModel): ContentHolder<PaymentAmountViewModel> {
            return ContentHolder<PaymentAmountViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapCardPayment(viewModel: CardPaymentPresenter): ContentHolder<CardPaymentPresenter> {
            return ContentHolder<CardPaymentPresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapPaperlessBanner(viewModel: PaperlessBannerPresenter): ContentHolder<PaperlessBannerPresenter> {
            return ContentHolder<PaperlessBannerPresenter>(viewModel)
        }

        /**
         * HelpPagesScreenViewModel is the alias for view.helppages.HelpPagesViewModel, so this key
         * is separate from the one built by wrapHelpPagesContextual.
         */
        @Provides
        @JvmStatic
        fun wrapHelpPages(viewModel: HelpPagesScreenViewModel): ContentHolder<HelpPagesScreenViewModel> {
            return ContentHolder<HelpPagesScreenViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapHelp(viewModel: HelpViewModel): ContentHolder<HelpViewModel> {
            return ContentHolder<HelpViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapDashboardHome(viewModel: DashboardHomeViewModel): ContentHolder<DashboardHomeViewModel> {
            return ContentHolder<DashboardHomeViewModel>(viewModel)
        }

        @JvmStatic
        fun wrapLogout(viewModel: LogoutViewModel): ContentHolder<LogoutViewModel> {
            return ContentHolder<LogoutViewModel>(viewModel)
        }

        /**
         * LowBalanceAlertViewModel comes from h.fuelstatus, while the next method wraps
         * LowBalanceAlertPresenter from lowbalance.destination. The two holders are not
         * interchangeable.
         */
        @JvmStatic
        fun wrapLowBalanceAlert(viewModel: LowBalanceAlertViewModel): ContentHolder<LowBalanceAlertViewModel> {
            return ContentHolder<LowBalanceAlertViewModel>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapLowBalanceAlertPresenter(viewModel: LowBalanceAlertPresenter): ContentHolder<LowBalanceAlertPresenter> {
            return ContentHolder<LowBalanceAlertPresenter>(viewModel)
        }

        /**
         * DashboardHomePresenter from the dashboard package is unrelated in type to the aliased
         * DashboardHomeViewModel, so its holder key differs as well.
         */
        @Provides
        @JvmStatic
        fun wrapDashboardHomePresenter(viewModel: DashboardHomePresenter): ContentHolder<DashboardHomePresenter> {
            return ContentHolder<DashboardHomePresenter>(viewModel)
        }

        @Provides
        @JvmStatic
        fun wrapAutoTopUp(viewModel: AutoTopUpViewModel): ContentHolder<AutoTopUpViewModel> {
            return ContentHolder<AutoTopUpViewModel>(viewModel)
        }

        /**
         * This returns the same constant on every call and takes no inputs.
         */
        @JvmStatic
        fun defaultPageSize(): Int = 5

        /**
         * The title is a hard-coded literal rather than a string resource, so it does not change
         * with the device locale.
         */
        @JvmStatic
        fun getMeterReadTitle(): String {
            return "Meter read submission"
        }

        @Provides
        @Named("noReplyAddress")
        @JvmStatic
        fun getNoReplyEmail(): String {
            return "no-reply@mail.example"
        }
    }
}
