/*
 * Registers, for each concrete class, a factory that builds that class's own subcomponent. At
 * injection time dagger.android takes the instance's exact runtime class, finds the matching
 * entry, and uses the new subcomponent to fill the instance's @Inject members. The subcomponents
 * list declares each subcomponent to this graph, which is what lets Dagger supply its Builder as a
 * parameter below; the list and the bindings pair up one to one. A class with no entry fails at
 * injection with IllegalArgumentException, and two bindings under one ClassKey fail the build.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.presentation.bills.gopaperless.GoPaperlessFragment
import com.fenbelix.edf.presentation.notifications.PushListenerService
import com.fenbelix.edf.view.accountdetails.AccountDetailsFragment
import com.fenbelix.edf.view.accountdetails.ChangePasswordFragment
import com.fenbelix.edf.view.accountdetails.ChangePhoneNumbersFragment
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.changebankdetailsInfo.ChangeBankDetailsFragment
import com.fenbelix.edf.view.changeemail.ChangeEmailFragment
import com.fenbelix.edf.view.changeemail.ChangeEmailSuccessFragment
import com.fenbelix.edf.view.changepaymentdate.ChangePaymentDateFragment
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import com.fenbelix.edf.view.dashboard.bills.BillsFragment
import com.fenbelix.edf.view.dashboard.payment.card.manage.SavedCardLoadingErrorFragment
import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsFragment
import com.fenbelix.edf.view.dashboard.bills.list.BillListFragment
import com.fenbelix.edf.view.dashboard.bills.view.ViewBillFragment
import com.fenbelix.edf.view.dashboard.energyhub.EnergyHubBaseFragment
import com.fenbelix.edf.view.dashboard.help.HelpFragment
import com.fenbelix.edf.view.dashboard.help.contacts.ContactsFragment
import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment
import com.fenbelix.edf.view.dashboard.help.contextualhelp.MultiPageContextualHelpFragment
import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailFragment
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionFragment
import com.fenbelix.edf.view.dashboard.home.HomeFragment
import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment
import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment
import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationFragment
import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountFragment
import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationFragment
import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureFragment
import com.fenbelix.edf.view.dashboard.readings.ReadingsFragment
import com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity
import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment
import com.fenbelix.edf.view.dashboard.readings.photo.review.ReviewFragment
import com.fenbelix.edf.view.dashboard.readings.review.ReviewMeterReadingFragment
import com.fenbelix.edf.view.dashboard.tariff.TariffDetailsFragment
import com.fenbelix.edf.view.dashboard.tariff.YourTariffFragment
import com.fenbelix.edf.view.helppages.HelpAndWhatsNewFragment
import com.fenbelix.edf.view.init.InitActivity
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment
import com.fenbelix.edf.view.init.offline.OfflineFragment
import com.fenbelix.edf.view.init.splash.InitSplashFragment
import com.fenbelix.edf.view.init.upgrade.UpgradeFragment
import com.fenbelix.edf.view.login.LoginFragment
import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment
import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordFragment
import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentFragment
import com.fenbelix.edf.view.login.unsupported.UnsupportedUserFragment
import com.fenbelix.edf.view.logout.LogoutConfirmationFragment
import com.fenbelix.edf.view.main.MainActivity
import com.fenbelix.edf.view.onboarding.OnboardingFragment
import com.fenbelix.edf.view.onboardwhatsnew.OnboardingAndWhatsNewFragment
import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment
import com.fenbelix.edf.view.payg.paygpage.TurnOffAutoTopUpConfirmationFragment
import com.fenbelix.edf.view.payg.paygpage.TurnOffLowBalanceAlertConfirmationFragment
import com.fenbelix.edf.view.payg.paygpage.adhoctopup.TopUpFragment
import com.fenbelix.edf.view.payg.paygpage.autotopup.AutoTopupFragment
import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygAutoTopUpConfirmationFragment
import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygConfirmationFragment
import com.fenbelix.edf.view.payg.paygpage.lba.LowBalanceAlertFragment
import com.fenbelix.edf.view.payg.paygpage.lba.confirmation.LowBalanceAlertConfirmationFragment
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment
import com.fenbelix.edf.view.payg.paygpage.topuphistory.TopUpDetailsFragment
import com.fenbelix.edf.view.payg.paygpage.topuphistory.TopUpHistoryFragment
import com.fenbelix.edf.view.payg.yourmeter.YourMeterFragment
import com.fenbelix.edf.view.premiseselector.AfterLoginLoadingFragment
import com.fenbelix.edf.view.premiseselector.PremiseSelectorFragment
import com.fenbelix.edf.view.premiseselector.accounts.AccountSelectorFragment
import com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment
import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredFragment
import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment
import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeFragment
import com.fenbelix.edf.view.registration.second.RegistrationSecondStepFragment
import com.fenbelix.edf.view.registration.terms.RegistrationTermsFragment
import com.fenbelix.edf.view.registration.third.RegistrationThirdStepFragment
import com.fenbelix.edf.view.registration.verify.RegistrationVerifyFragment
import com.fenbelix.edf.view.secondarynav.feedback.FeedbackFragment
import com.fenbelix.edf.view.secondarynav.preferences.PreferencesFragment
import com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs.FingerprintSettingsFragment
import com.fenbelix.edf.view.secondarynav.preferences.contactprefs.ContactPreferencesFragment
import com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs.NotificationsPreferencesFragment
import com.fenbelix.edf.view.secondarynav.preferences.paygmeteerprefs.PaygMeterPreferencesFragment
import com.fenbelix.edf.view.secondarynav.preferences.smartmeterprefs.SmartMeterPreferencesFragment
import com.fenbelix.edf.view.splash.SplashFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Puts the injector of each activity, fragment and service into the map that AndroidInjection and
 * the fragments' DispatchingAndroidInjector look them up in.
 */
@Module(subcomponents = [
    InitActivitySubcomponent::class,
    InitSplashFragmentSubcomponent::class,
    MaintenanceModeFragmentSubcomponent::class,
    OfflineFragmentSubcomponent::class,
    UpgradeFragmentSubcomponent::class,
    MainActivitySubcomponent::class,
    SplashFragmentSubcomponent::class,
    OnboardingFragmentSubcomponent::class,
    AlreadyRegisteredFragmentSubcomponent::class,
    ChangeEmailFragmentSubcomponent::class,
    ChangeEmailSuccessFragmentSubcomponent::class,
    ChangePasswordFragmentSubcomponent::class,
    ChangePhoneNumbersFragmentSubcomponent::class,
    EmailSentFragmentSubcomponent::class,
    FaqDetailFragmentSubcomponent::class,
    FaqSectionFragmentSubcomponent::class,
    FeedbackFragmentSubcomponent::class,
    FingerprintConfirmationFragmentSubcomponent::class,
    ForgotPasswordFragmentSubcomponent::class,
    LoginFragmentSubcomponent::class,
    PreferencesFragmentSubcomponent::class,
    RegistrationFirstStepFragmentSubcomponent::class,
    RegistrationPaperfreeFragmentSubcomponent::class,
    RegistrationSecondStepFragmentSubcomponent::class,
    RegistrationTermsFragmentSubcomponent::class,
    RegistrationThirdStepFragmentSubcomponent::class,
    RegistrationVerifyFragmentSubcomponent::class,
    UnsupportedUserFragmentSubcomponent::class,
    AccountDetailsFragmentSubcomponent::class,
    AccountSelectorFragmentSubcomponent::class,
    AfterLoginActivitySubcomponent::class,
    AfterLoginLoadingFragmentSubcomponent::class,
    AutoTopupFragmentSubcomponent::class,
    BillListFragmentSubcomponent::class,
    BillsFragmentSubcomponent::class,
    CameraFragmentSubcomponent::class,
    ChangeBankDetailsFragmentSubcomponent::class,
    ChangePaymentDateFragmentSubcomponent::class,
    ContactPreferencesFragmentSubcomponent::class,
    ContactsFragmentSubcomponent::class,
    ContextualHelpFragmentSubcomponent::class,
    DashBoardFragmentSubcomponent::class,
    DirectDebitAmountFragmentSubcomponent::class,
    DirectDebitConfirmationFragmentSubcomponent::class,
    EnergyHubFragmentSubcomponent::class,
    EnterAmountFragmentSubcomponent::class,
    EnterCardDetailsFragmentSubcomponent::class,
    FingerprintSettingsFragmentSubcomponent::class,
    GalleryFragmentSubcomponent::class,
    GoPaperlessFragmentSubcomponent::class,
    HelpAndWhatsNewFragmentSubcomponent::class,
    HelpFragmentSubcomponent::class,
    HomeFragmentSubcomponent::class,
    LogoutConfirmationFragmentSubcomponent::class,
    LowBalanceAlertConfirmationFragmentSubcomponent::class,
    LowBalanceAlertFragmentSubcomponent::class,
    ManageFuelFragmentSubcomponent::class,
    ManageSavedCardsFragmentSubcomponent::class,
    MeterInputFragmentSubcomponent::class,
    MultiPageContextualHelpFragmentSubcomponent::class,
    NotificationsPreferencesFragmentSubcomponent::class,
    OnboardingAndWhatsNewFragmentSubcomponent::class,
    PaygAutoTopUpConfirmationFragmentSubcomponent::class,
    PaygConfirmationFragmentSubcomponent::class,
    PaygHubFragmentSubcomponent::class,
    PaygMeterPreferencesFragmentSubcomponent::class,
    PaymentConfirmationFragmentSubcomponent::class,
    PaymentFailureFragmentSubcomponent::class,
    PhotoActivitySubcomponent::class,
    PremiseSelectorFragmentSubcomponent::class,
    PushListenerServiceSubcomponent::class,
    ReadConfirmationFragmentSubcomponent::class,
    ReadingsFragmentSubcomponent::class,
    ReviewFragmentSubcomponent::class,
    ReviewMeterReadingFragmentSubcomponent::class,
    SmartMeterPreferencesFragmentSubcomponent::class,
    TariffDetailsFragmentSubcomponent::class,
    TopUpDetailsFragmentSubcomponent::class,
    TopUpFragmentSubcomponent::class,
    TopUpHistoryFragmentSubcomponent::class,
    TurnOffAutoTopUpConfirmationFragmentSubcomponent::class,
    TurnOffLowBalanceAlertConfirmationFragmentSubcomponent::class,
    ViewBillFragmentSubcomponent::class,
    YourMeterFragmentSubcomponent::class,
    YourTariffFragmentSubcomponent::class,
    ManagePaymentsFragmentSubcomponent::class,
    SavedCardLoadingErrorFragmentSubcomponent::class
])
abstract class ScreenInjectorsModule {

    // A lookup for an InitActivity instance builds a fresh InitActivitySubcomponent, whose
    // injector then fills the activity's fields.
    @Binds
    @IntoMap
    @ClassKey(InitActivity::class)
    abstract fun bindInitActivityInjector(builder: InitActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // Keyed on InitSplashFragment itself; a subclass would not match, since the lookup uses the
    // exact class.
    @Binds
    @IntoMap
    @ClassKey(InitSplashFragment::class)
    abstract fun bindInitSplashFragmentInjector(builder: InitSplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Subcomponent builders are unscoped, so each MaintenanceModeFragment injection starts from a
    // new builder.
    @Binds
    @IntoMap
    @ClassKey(MaintenanceModeFragment::class)
    abstract fun bindMaintenanceModeFragmentInjector(builder: MaintenanceModeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // OfflineFragmentSubcomponent, not this module, decides which dependencies an OfflineFragment
    // receives.
    @Binds
    @IntoMap
    @ClassKey(OfflineFragment::class)
    abstract fun bindOfflineFragmentInjector(builder: OfflineFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Removing this entry would make injecting an UpgradeFragment throw at runtime, not at build
    // time.
    @Binds
    @IntoMap
    @ClassKey(UpgradeFragment::class)
    abstract fun bindUpgradeFragmentInjector(builder: UpgradeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // MainActivity gets MainActivitySubcomponent, whose own modules supply what the activity
    // needs.
    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun bindMainActivityInjector(builder: MainActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // SplashFragment is a different class from InitSplashFragment, so it needs this separate entry
    // and subcomponent.
    @Binds
    @IntoMap
    @ClassKey(SplashFragment::class)
    abstract fun bindSplashFragmentInjector(builder: SplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // OnboardingFragment has this entry; OnboardingAndWhatsNewFragment further down has its own.
    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment::class)
    abstract fun bindOnboardingFragmentInjector(builder: OnboardingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // AlreadyRegisteredFragment is keyed apart from the registration step fragments, because each
    // class needs its own key.
    @Binds
    @IntoMap
    @ClassKey(AlreadyRegisteredFragment::class)
    abstract fun bindAlreadyRegisteredFragmentInjector(builder: AlreadyRegisteredFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Key and builder are paired by hand: Dagger checks only that the Builder is a Factory, not
    // that it matches ChangeEmailFragment.
    @Binds
    @IntoMap
    @ClassKey(ChangeEmailFragment::class)
    abstract fun bindChangeEmailFragmentInjector(builder: ChangeEmailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ChangeEmailSuccessFragment has an entry separate from ChangeEmailFragment's, though both are
    // in the changeemail package.
    @Binds
    @IntoMap
    @ClassKey(ChangeEmailSuccessFragment::class)
    abstract fun bindChangeEmailSuccessFragmentInjector(builder: ChangeEmailSuccessFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ChangePasswordFragment, from the accountdetails package, maps to its own subcomponent
    // builder.
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment::class)
    abstract fun bindChangePasswordFragmentInjector(builder: ChangePasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ChangePhoneNumbersFragment, also from accountdetails, gets
    // ChangePhoneNumbersFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ChangePhoneNumbersFragment::class)
    abstract fun bindChangePhoneNumbersFragmentInjector(builder: ChangePhoneNumbersFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EmailSentFragment, from the forgotpassword.emailsent package, maps to
    // EmailSentFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(EmailSentFragment::class)
    abstract fun bindEmailSentFragmentInjector(builder: EmailSentFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // A new FaqDetailFragmentSubcomponent is built for every FaqDetailFragment instance injected.
    @Binds
    @IntoMap
    @ClassKey(FaqDetailFragment::class)
    abstract fun bindFaqDetailFragmentInjector(builder: FaqDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The FAQ section and detail fragments do not share a subcomponent.
    @Binds
    @IntoMap
    @ClassKey(FaqSectionFragment::class)
    abstract fun bindFaqSectionFragmentInjector(builder: FaqSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // FeedbackFragment, from secondarynav.feedback, is injected through
    // FeedbackFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment::class)
    abstract fun bindFeedbackFragmentInjector(builder: FeedbackFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // FingerprintConfirmationFragment has its own subcomponent, distinct from the
    // FingerprintSettingsFragment entry further down.
    @Binds
    @IntoMap
    @ClassKey(FingerprintConfirmationFragment::class)
    abstract fun bindFingerprintConfirmationFragmentInjector(builder: FingerprintConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ForgotPasswordFragment entry; EmailSentFragment, from the nested package, is registered on
    // its own above.
    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordFragment::class)
    abstract fun bindForgotPasswordFragmentInjector(builder: ForgotPasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // LoginFragment maps to LoginFragmentSubcomponent's builder, used once per injected instance.
    @Binds
    @IntoMap
    @ClassKey(LoginFragment::class)
    abstract fun bindLoginFragmentInjector(builder: LoginFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PreferencesFragment entry; each preference sub-screen fragment below has a key of its own.
    @Binds
    @IntoMap
    @ClassKey(PreferencesFragment::class)
    abstract fun bindPreferencesFragmentInjector(builder: PreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationFirstStepFragment entry; every registration step fragment is keyed individually.
    @Binds
    @IntoMap
    @ClassKey(RegistrationFirstStepFragment::class)
    abstract fun bindRegistrationFirstStepFragmentInjector(builder: RegistrationFirstStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationPaperfreeFragment is bound to RegistrationPaperfreeFragmentSubcomponent's
    // builder.
    @Binds
    @IntoMap
    @ClassKey(RegistrationPaperfreeFragment::class)
    abstract fun bindRegistrationPaperfreeFragmentInjector(builder: RegistrationPaperfreeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationSecondStepFragment maps to RegistrationSecondStepFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(RegistrationSecondStepFragment::class)
    abstract fun bindRegistrationSecondStepFragmentInjector(builder: RegistrationSecondStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationTermsFragment is injected through RegistrationTermsFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(RegistrationTermsFragment::class)
    abstract fun bindRegistrationTermsFragmentInjector(builder: RegistrationTermsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationThirdStepFragment maps to RegistrationThirdStepFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(RegistrationThirdStepFragment::class)
    abstract fun bindRegistrationThirdStepFragmentInjector(builder: RegistrationThirdStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RegistrationVerifyFragment pairs with RegistrationVerifyFragmentSubcomponent from the
    // subcomponents list.
    @Binds
    @IntoMap
    @ClassKey(RegistrationVerifyFragment::class)
    abstract fun bindRegistrationVerifyFragmentInjector(builder: RegistrationVerifyFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // UnsupportedUserFragment, from login.unsupported, maps to
    // UnsupportedUserFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(UnsupportedUserFragment::class)
    abstract fun bindUnsupportedUserFragmentInjector(builder: UnsupportedUserFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // AccountDetailsFragment entry; ChangePassword and ChangePhoneNumbers, from the same package,
    // have their own.
    @Binds
    @IntoMap
    @ClassKey(AccountDetailsFragment::class)
    abstract fun bindAccountDetailsFragmentInjector(builder: AccountDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // AccountSelectorFragment, from premiseselector.accounts, is built through
    // AccountSelectorFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(AccountSelectorFragment::class)
    abstract fun bindAccountSelectorFragmentInjector(builder: AccountSelectorFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // AfterLoginActivity is one of four activity keys here, along with InitActivity, MainActivity
    // and PhotoActivity.
    @Binds
    @IntoMap
    @ClassKey(AfterLoginActivity::class)
    abstract fun bindAfterLoginActivityInjector(builder: AfterLoginActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // AfterLoginLoadingFragment is imported from the premiseselector package and maps to its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(AfterLoginLoadingFragment::class)
    abstract fun bindAfterLoginLoadingFragmentInjector(builder: AfterLoginLoadingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // AutoTopupFragment, from payg.paygpage.autotopup, maps to AutoTopupFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(AutoTopupFragment::class)
    abstract fun bindAutoTopupFragmentInjector(builder: AutoTopupFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // BillListFragment entry; BillsFragment below is a separate class with a separate key.
    @Binds
    @IntoMap
    @ClassKey(BillListFragment::class)
    abstract fun bindBillListFragmentInjector(builder: BillListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // BillsFragment is injected through BillsFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(BillsFragment::class)
    abstract fun bindBillsFragmentInjector(builder: BillsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // CameraFragment, from readings.photo.camera, has a subcomponent separate from
    // PhotoActivity's.
    @Binds
    @IntoMap
    @ClassKey(CameraFragment::class)
    abstract fun bindCameraFragmentInjector(builder: CameraFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ChangeBankDetailsFragment, from the changebankdetailsInfo package, maps to
    // ChangeBankDetailsFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ChangeBankDetailsFragment::class)
    abstract fun bindChangeBankDetailsFragmentInjector(builder: ChangeBankDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ChangePaymentDateFragment maps to ChangePaymentDateFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(ChangePaymentDateFragment::class)
    abstract fun bindChangePaymentDateFragmentInjector(builder: ChangePaymentDateFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ContactPreferencesFragment, under secondarynav.preferences.contactprefs, is keyed on its own
    // class.
    @Binds
    @IntoMap
    @ClassKey(ContactPreferencesFragment::class)
    abstract fun bindContactPreferencesFragmentInjector(builder: ContactPreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ContactsFragment maps to ContactsFragmentSubcomponent; AppModule separately wraps
    // ContactsViewModel in a ContentHolder.
    @Binds
    @IntoMap
    @ClassKey(ContactsFragment::class)
    abstract fun bindContactsFragmentInjector(builder: ContactsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ContextualHelpFragment entry; the multi-page variant below is a different class with its own
    // key.
    @Binds
    @IntoMap
    @ClassKey(ContextualHelpFragment::class)
    abstract fun bindContextualHelpFragmentInjector(builder: ContextualHelpFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // DashBoardFragment maps to DashBoardFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(DashBoardFragment::class)
    abstract fun bindDashBoardFragmentInjector(builder: DashBoardFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // DirectDebitAmountFragment is injected through DirectDebitAmountFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(DirectDebitAmountFragment::class)
    abstract fun bindDirectDebitAmountFragmentInjector(builder: DirectDebitAmountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The key DirectDebitAmountConfirmationFragment pairs with
    // DirectDebitConfirmationFragmentSubcomponent. The names differ, so renaming either one must
    // keep this pairing.
    @Binds
    @IntoMap
    @ClassKey(DirectDebitAmountConfirmationFragment::class)
    abstract fun bindDirectDebitAmountConfirmationFragmentInjector(builder: DirectDebitConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EnergyHubBaseFragment is keyed with EnergyHubFragmentSubcomponent's builder; only instances
    // whose exact class is EnergyHubBaseFragment match this key.
    @Binds
    @IntoMap
    @ClassKey(EnergyHubBaseFragment::class)
    abstract fun bindEnergyHubBaseFragmentInjector(builder: EnergyHubFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EnterAmountFragment, from payment.amount, maps to EnterAmountFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(EnterAmountFragment::class)
    abstract fun bindEnterAmountFragmentInjector(builder: EnterAmountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EnterCardDetailsFragment, from payment.card.details, maps to
    // EnterCardDetailsFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(EnterCardDetailsFragment::class)
    abstract fun bindEnterCardDetailsFragmentInjector(builder: EnterCardDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // FingerprintSettingsFragment, under biometricsprefs, has a subcomponent apart from the login
    // fingerprint confirmation's.
    @Binds
    @IntoMap
    @ClassKey(FingerprintSettingsFragment::class)
    abstract fun bindFingerprintSettingsFragmentInjector(builder: FingerprintSettingsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // GalleryFragment, from readings.photo.gallery, maps to GalleryFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(GalleryFragment::class)
    abstract fun bindGalleryFragmentInjector(builder: GalleryFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // GoPaperlessFragment is the one key from the presentation.bills package.
    @Binds
    @IntoMap
    @ClassKey(GoPaperlessFragment::class)
    abstract fun bindGoPaperlessFragmentInjector(builder: GoPaperlessFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // HelpAndWhatsNewFragment maps to HelpAndWhatsNewFragmentSubcomponent, separately from
    // HelpFragment below.
    @Binds
    @IntoMap
    @ClassKey(HelpAndWhatsNewFragment::class)
    abstract fun bindHelpAndWhatsNewFragmentInjector(builder: HelpAndWhatsNewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // HelpFragment maps to HelpFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(HelpFragment::class)
    abstract fun bindHelpFragmentInjector(builder: HelpFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // HomeFragment is injected through HomeFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(HomeFragment::class)
    abstract fun bindHomeFragmentInjector(builder: HomeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // LogoutConfirmationFragment, from view.logout, maps to
    // LogoutConfirmationFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(LogoutConfirmationFragment::class)
    abstract fun bindLogoutConfirmationFragmentInjector(builder: LogoutConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // LowBalanceAlertConfirmationFragment is keyed apart from LowBalanceAlertFragment, the next
    // entry.
    @Binds
    @IntoMap
    @ClassKey(LowBalanceAlertConfirmationFragment::class)
    abstract fun bindLowBalanceAlertConfirmationFragmentInjector(builder: LowBalanceAlertConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // LowBalanceAlertFragment maps to LowBalanceAlertFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(LowBalanceAlertFragment::class)
    abstract fun bindLowBalanceAlertFragmentInjector(builder: LowBalanceAlertFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ManageFuelFragment, from payg.paygpage.managefuel, maps to ManageFuelFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ManageFuelFragment::class)
    abstract fun bindManageFuelFragmentInjector(builder: ManageFuelFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ManageSavedCardsFragment entry; SavedCardLoadingErrorFragment, from the same package, is
    // registered at the end.
    @Binds
    @IntoMap
    @ClassKey(ManageSavedCardsFragment::class)
    abstract fun bindManageSavedCardsFragmentInjector(builder: ManageSavedCardsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // MeterInputFragment maps to MeterInputFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(MeterInputFragment::class)
    abstract fun bindMeterInputFragmentInjector(builder: MeterInputFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // MultiPageContextualHelpFragment gets its own subcomponent rather than reusing
    // ContextualHelpFragment's.
    @Binds
    @IntoMap
    @ClassKey(MultiPageContextualHelpFragment::class)
    abstract fun bindMultiPageContextualHelpFragmentInjector(builder: MultiPageContextualHelpFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // NotificationsPreferencesFragment, under notificationsprefs, maps to
    // NotificationsPreferencesFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(NotificationsPreferencesFragment::class)
    abstract fun bindNotificationsPreferencesFragmentInjector(builder: NotificationsPreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // OnboardingAndWhatsNewFragment has an entry separate from OnboardingFragment's.
    @Binds
    @IntoMap
    @ClassKey(OnboardingAndWhatsNewFragment::class)
    abstract fun bindOnboardingAndWhatsNewFragmentInjector(builder: OnboardingAndWhatsNewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaygAutoTopUpConfirmationFragment maps to PaygAutoTopUpConfirmationFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(PaygAutoTopUpConfirmationFragment::class)
    abstract fun bindPaygAutoTopUpConfirmationFragmentInjector(builder: PaygAutoTopUpConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaygConfirmationFragment is injected through PaygConfirmationFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(PaygConfirmationFragment::class)
    abstract fun bindPaygConfirmationFragmentInjector(builder: PaygConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaygHubFragment maps to PaygHubFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(PaygHubFragment::class)
    abstract fun bindPaygHubFragmentInjector(builder: PaygHubFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaygMeterPreferencesFragment, imported from the paygmeteerprefs package, maps to its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(PaygMeterPreferencesFragment::class)
    abstract fun bindPaygMeterPreferencesFragmentInjector(builder: PaygMeterPreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaymentConfirmationFragment maps to PaymentConfirmationFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(PaymentConfirmationFragment::class)
    abstract fun bindPaymentConfirmationFragmentInjector(builder: PaymentConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PaymentFailureFragment is bound to PaymentFailureFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(PaymentFailureFragment::class)
    abstract fun bindPaymentFailureFragmentInjector(builder: PaymentFailureFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // PhotoActivity, the last of the four activity keys, is built through
    // PhotoActivitySubcomponent.
    @Binds
    @IntoMap
    @ClassKey(PhotoActivity::class)
    abstract fun bindPhotoActivityInjector(builder: PhotoActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // PremiseSelectorFragment maps to PremiseSelectorFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(PremiseSelectorFragment::class)
    abstract fun bindPremiseSelectorFragmentInjector(builder: PremiseSelectorFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The only service key: a PushListenerService instance is injected through
    // PushListenerServiceSubcomponent from the same map.
    @Binds
    @IntoMap
    @ClassKey(PushListenerService::class)
    abstract fun bindPushListenerServiceInjector(builder: PushListenerServiceSubcomponent.Builder): AndroidInjector.Factory<*>

    // ReadConfirmationFragment maps to ReadConfirmationFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(ReadConfirmationFragment::class)
    abstract fun bindReadConfirmationFragmentInjector(builder: ReadConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ReadingsFragment is injected through ReadingsFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ReadingsFragment::class)
    abstract fun bindReadingsFragmentInjector(builder: ReadingsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ReviewFragment, from readings.photo.review, is a different class from
    // ReviewMeterReadingFragment below.
    @Binds
    @IntoMap
    @ClassKey(ReviewFragment::class)
    abstract fun bindReviewFragmentInjector(builder: ReviewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ReviewMeterReadingFragment maps to ReviewMeterReadingFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ReviewMeterReadingFragment::class)
    abstract fun bindReviewMeterReadingFragmentInjector(builder: ReviewMeterReadingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // SmartMeterPreferencesFragment entry; AppModule separately supplies
    // ContentHolder<SmartMeterPreferencesViewModel>.
    @Binds
    @IntoMap
    @ClassKey(SmartMeterPreferencesFragment::class)
    abstract fun bindSmartMeterPreferencesFragmentInjector(builder: SmartMeterPreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TariffDetailsFragment maps to TariffDetailsFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(TariffDetailsFragment::class)
    abstract fun bindTariffDetailsFragmentInjector(builder: TariffDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TopUpDetailsFragment, from topuphistory, maps to TopUpDetailsFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(TopUpDetailsFragment::class)
    abstract fun bindTopUpDetailsFragmentInjector(builder: TopUpDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TopUpFragment, from adhoctopup, is injected through TopUpFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(TopUpFragment::class)
    abstract fun bindTopUpFragmentInjector(builder: TopUpFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TopUpHistoryFragment maps to TopUpHistoryFragmentSubcomponent's builder.
    @Binds
    @IntoMap
    @ClassKey(TopUpHistoryFragment::class)
    abstract fun bindTopUpHistoryFragmentInjector(builder: TopUpHistoryFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TurnOffAutoTopUpConfirmationFragment maps to its subcomponent of the same name.
    @Binds
    @IntoMap
    @ClassKey(TurnOffAutoTopUpConfirmationFragment::class)
    abstract fun bindTurnOffAutoTopUpConfirmationFragmentInjector(builder: TurnOffAutoTopUpConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // TurnOffLowBalanceAlertConfirmationFragment is keyed on its own class, with a matching
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(TurnOffLowBalanceAlertConfirmationFragment::class)
    abstract fun bindTurnOffLowBalanceAlertConfirmationFragmentInjector(builder: TurnOffLowBalanceAlertConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ViewBillFragment maps to ViewBillFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ViewBillFragment::class)
    abstract fun bindViewBillFragmentInjector(builder: ViewBillFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // YourMeterFragment, from payg.yourmeter, maps to YourMeterFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(YourMeterFragment::class)
    abstract fun bindYourMeterFragmentInjector(builder: YourMeterFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // YourTariffFragment entry; AppModule separately wraps YourTariffViewModel for injection.
    @Binds
    @IntoMap
    @ClassKey(YourTariffFragment::class)
    abstract fun bindYourTariffFragmentInjector(builder: YourTariffFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // ManagePaymentsFragment maps to ManagePaymentsFragmentSubcomponent. The order of entries
    // means nothing to Dagger, so a new one can go anywhere.
    @Binds
    @IntoMap
    @ClassKey(ManagePaymentsFragment::class)
    abstract fun bindManagePaymentsFragmentInjector(builder: ManagePaymentsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // SavedCardLoadingErrorFragment, imported from payment.card.manage, maps to
    // SavedCardLoadingErrorFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(SavedCardLoadingErrorFragment::class)
    abstract fun bindSavedCardLoadingErrorFragmentInjector(builder: SavedCardLoadingErrorFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
