/*
 * Supplies two @Named chat phone numbers read from the access-token secrets repository, and wraps
 * each listed view model in a ContentHolder so that a screen can inject the holder typed by its
 * view model. Every provider here is a static companion function.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.autotopup.AutoTopUpConfirmationViewModel
import com.fenbelix.edf.cardpayment2.customercare.CustomerCareViewModel
import com.fenbelix.edf.cardpayment2.logout.LogoutViewModel
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.h.c0.payghub.PaygHubViewModel
import com.fenbelix.edf.h.fuelstatus.LowBalanceAlertViewModel
import com.fenbelix.edf.openchat.OpenChatViewModel
import com.fenbelix.edf.payg.topup.TopUpViewModel
import com.fenbelix.edf.premise.contract.YourTariffViewModel
import com.fenbelix.edf.smartmeter.preferences.SmartMeterPreferencesViewModel
import com.fenbelix.edf.view.dashboard.help.HelpViewModel
import com.fenbelix.edf.view.dashboard.help.contacts.ContactsViewModel
import com.fenbelix.edf.view.dashboard.home.HomeViewModel
import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationViewModel
import com.fenbelix.edf.view.init.InitViewModel
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeViewModel
import com.fenbelix.edf.view.init.offline.OfflineViewModel
import com.fenbelix.edf.view.init.splash.InitSplashViewModel
import com.fenbelix.edf.view.init.upgrade.UpgradeViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.fenbelix.edf.marketing.MarketingPreferencesViewModel as MarketingOptionsViewModel
import com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel

/**
 * Application-wide objects (preferences, formatting, images and identifiers, inherited from
 * PreferencesModule) and the view model holders of the screens that the other modules do not wrap.
 */
@Module
class AppModule : PreferencesModule() {

    @Module
    companion object {

        @Provides
        @JvmStatic
        @Named("smsChat")
        fun getSmsChatNumber(repo: AccessTokenSecretsRepositoryType): String = repo.phoneNumbers.smsChat

        @Provides
        @JvmStatic
        @Named("whatsAppChat")
        fun getWhatsAppChatNumber(repo: AccessTokenSecretsRepositoryType): String = repo.phoneNumbers.whatsAppChat

        /**
         * Unscoped: each request for ContentHolder<InitViewModel> wraps whatever instance the
         * InitViewModel binding yields.
         */
        @Provides
        @JvmStatic
        fun wrapInit(viewModel: InitViewModel): ContentHolder<InitViewModel> = ContentHolder(viewModel)

        /**
         * The holder's type argument is part of the key, so a screen must inject exactly
         * ContentHolder<InitSplashViewModel>.
         */
        @Provides
        @JvmStatic
        fun wrapInitSplash(viewModel: InitSplashViewModel): ContentHolder<InitSplashViewModel> = ContentHolder(viewModel)

        /**
         * MaintenanceModeViewModel must extend ViewModel to meet ContentHolder's type bound.
         */
        @Provides
        @JvmStatic
        fun wrapMaintenanceMode(viewModel: MaintenanceModeViewModel): ContentHolder<MaintenanceModeViewModel> = ContentHolder(viewModel)

        /**
         * Wraps OfflineViewModel, and the holder hands out this one instance.
         */
        @Provides
        @JvmStatic
        fun wrapOffline(viewModel: OfflineViewModel): ContentHolder<OfflineViewModel> = ContentHolder(viewModel)

        /**
         * UpgradeViewModel is wrapped without a scope, so two injections yield two holders.
         */
        @Provides
        @JvmStatic
        fun wrapUpgrade(viewModel: UpgradeViewModel): ContentHolder<UpgradeViewModel> = ContentHolder(viewModel)

        /**
         * HomeViewModel is wrapped the same way; the view model itself arrives through its own
         * injection.
         */
        @Provides
        @JvmStatic
        fun wrapHome(viewModel: HomeViewModel): ContentHolder<HomeViewModel> = ContentHolder(viewModel)

        /**
         * Wraps HelpViewModel from the view.dashboard.help package.
         */
        @Provides
        @JvmStatic
        fun wrapHelp(viewModel: HelpViewModel): ContentHolder<HelpViewModel> = ContentHolder(viewModel)

        /**
         * ContactsViewModel from help.contacts gets a holder type separate from HelpViewModel's.
         */
        @Provides
        @JvmStatic
        fun wrapHelpContacts(viewModel: ContactsViewModel): ContentHolder<ContactsViewModel> = ContentHolder(viewModel)

        /**
         * Wraps LogoutViewModel, imported from cardpayment2.logout.
         */
        @Provides
        @JvmStatic
        fun wrapLogout(viewModel: LogoutViewModel): ContentHolder<LogoutViewModel> = ContentHolder(viewModel)

        /**
         * Wraps TopUpViewModel, imported from payg.topup.
         */
        @Provides
        @JvmStatic
        fun wrapTopUp(viewModel: TopUpViewModel): ContentHolder<TopUpViewModel> = ContentHolder(viewModel)

        /**
         * Wraps LowBalanceAlertViewModel from the fuelstatus package.
         */
        @Provides
        @JvmStatic
        fun wrapLowBalanceAlert(viewModel: LowBalanceAlertViewModel): ContentHolder<LowBalanceAlertViewModel> = ContentHolder(viewModel)

        /**
         * Holder for AutoTopUpConfirmationViewModel. The function name does not affect the
         * binding; only its return type does.
         */
        @Provides
        @JvmStatic
        fun wrapKModel(viewModel: AutoTopUpConfirmationViewModel): ContentHolder<AutoTopUpConfirmationViewModel> = ContentHolder(viewModel)

        /**
         * Holder for PaygHubViewModel. Dagger keys on ContentHolder<PaygHubViewModel>, not on the
         * method name.
         */
        @Provides
        @JvmStatic
        fun wrapOModel(viewModel: PaygHubViewModel): ContentHolder<PaygHubViewModel> = ContentHolder(viewModel)

        /**
         * Wraps CustomerCareViewModel from cardpayment2.customercare.
         */
        @Provides
        @JvmStatic
        fun wrapWModel(viewModel: CustomerCareViewModel): ContentHolder<CustomerCareViewModel> = ContentHolder(viewModel)

        @Provides
        @JvmStatic
        fun wrapYModel(viewModel: OpenChatViewModel): ContentHolder<OpenChatViewModel> = ContentHolder(viewModel)

        /**
         * MarketingOptionsViewModel is the import alias for
         * marketing.MarketingPreferencesViewModel, a different class from the one wrapped next.
         */
        @Provides
        @JvmStatic
        fun wrapPaymentG(viewModel: MarketingOptionsViewModel): ContentHolder<MarketingOptionsViewModel> = ContentHolder(viewModel)

        /**
         * Wraps marketing.preferences.MarketingPreferencesViewModel. The two same-named classes
         * give two distinct holder keys.
         */
        @Provides
        @JvmStatic
        fun wrapPaymentI(viewModel: MarketingPreferencesViewModel): ContentHolder<MarketingPreferencesViewModel> = ContentHolder(viewModel)

        /**
         * Wraps PaymentConfirmationViewModel from view.dashboard.payment.confirmation.
         */
        @Provides
        @JvmStatic
        fun wrapPaymentConfirmation(viewModel: PaymentConfirmationViewModel): ContentHolder<PaymentConfirmationViewModel> = ContentHolder(viewModel)

        /**
         * Wraps SmartMeterPreferencesViewModel from smartmeter.preferences.
         */
        @Provides
        @JvmStatic
        fun wrapSmartMeterPreferences(viewModel: SmartMeterPreferencesViewModel): ContentHolder<SmartMeterPreferencesViewModel> = ContentHolder(viewModel)

        /**
         * Wraps YourTariffViewModel from premise.contract.
         */
        @Provides
        @JvmStatic
        fun wrapYourTariff(viewModel: YourTariffViewModel): ContentHolder<YourTariffViewModel> = ContentHolder(viewModel)
    }
}
