package com.fenbelix.edf.di

import com.fenbelix.edf.view.accountdetails.ChangePasswordFragment
import com.fenbelix.edf.view.accountdetails.ChangePhoneNumbersFragment
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.changebankdetailsInfo.ChangeBankDetailsFragment
import com.fenbelix.edf.view.changeemail.ChangeEmailFragment
import com.fenbelix.edf.view.changeemail.ChangeEmailSuccessFragment
import com.fenbelix.edf.view.changepaymentdate.ChangePaymentDateFragment
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import com.fenbelix.edf.view.dashboard.bills.BillsFragment
import com.fenbelix.edf.view.dashboard.energyhub.EnergyHubBaseFragment
import com.fenbelix.edf.view.dashboard.help.contacts.ContactsFragment
import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment
import com.fenbelix.edf.view.dashboard.help.contextualhelp.MultiPageContextualHelpFragment
import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailFragment
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionFragment
import com.fenbelix.edf.view.dashboard.home.HomeFragment
import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment
import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment
import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountFragment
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
    UnsupportedUserFragmentSubcomponent::class
])
abstract class ScreenInjectorsModule {

    @Binds
    @IntoMap
    @ClassKey(InitActivity::class)
    abstract fun bindInitActivityInjector(builder: InitActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InitSplashFragment::class)
    abstract fun bindInitSplashFragmentInjector(builder: InitSplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MaintenanceModeFragment::class)
    abstract fun bindMaintenanceModeFragmentInjector(builder: MaintenanceModeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OfflineFragment::class)
    abstract fun bindOfflineFragmentInjector(builder: OfflineFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(UpgradeFragment::class)
    abstract fun bindUpgradeFragmentInjector(builder: UpgradeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun bindMainActivityInjector(builder: MainActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SplashFragment::class)
    abstract fun bindSplashFragmentInjector(builder: SplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment::class)
    abstract fun bindOnboardingFragmentInjector(builder: OnboardingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AlreadyRegisteredFragment::class)
    abstract fun bindAlreadyRegisteredFragmentInjector(builder: AlreadyRegisteredFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangeEmailFragment::class)
    abstract fun bindChangeEmailFragmentInjector(builder: ChangeEmailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangeEmailSuccessFragment::class)
    abstract fun bindChangeEmailSuccessFragmentInjector(builder: ChangeEmailSuccessFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment::class)
    abstract fun bindChangePasswordFragmentInjector(builder: ChangePasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangePhoneNumbersFragment::class)
    abstract fun bindChangePhoneNumbersFragmentInjector(builder: ChangePhoneNumbersFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EmailSentFragment::class)
    abstract fun bindEmailSentFragmentInjector(builder: EmailSentFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FaqDetailFragment::class)
    abstract fun bindFaqDetailFragmentInjector(builder: FaqDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FaqSectionFragment::class)
    abstract fun bindFaqSectionFragmentInjector(builder: FaqSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment::class)
    abstract fun bindFeedbackFragmentInjector(builder: FeedbackFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FingerprintConfirmationFragment::class)
    abstract fun bindFingerprintConfirmationFragmentInjector(builder: FingerprintConfirmationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordFragment::class)
    abstract fun bindForgotPasswordFragmentInjector(builder: ForgotPasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LoginFragment::class)
    abstract fun bindLoginFragmentInjector(builder: LoginFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PreferencesFragment::class)
    abstract fun bindPreferencesFragmentInjector(builder: PreferencesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationFirstStepFragment::class)
    abstract fun bindRegistrationFirstStepFragmentInjector(builder: RegistrationFirstStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationPaperfreeFragment::class)
    abstract fun bindRegistrationPaperfreeFragmentInjector(builder: RegistrationPaperfreeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationSecondStepFragment::class)
    abstract fun bindRegistrationSecondStepFragmentInjector(builder: RegistrationSecondStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationTermsFragment::class)
    abstract fun bindRegistrationTermsFragmentInjector(builder: RegistrationTermsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationThirdStepFragment::class)
    abstract fun bindRegistrationThirdStepFragmentInjector(builder: RegistrationThirdStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RegistrationVerifyFragment::class)
    abstract fun bindRegistrationVerifyFragmentInjector(builder: RegistrationVerifyFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(UnsupportedUserFragment::class)
    abstract fun bindUnsupportedUserFragmentInjector(builder: UnsupportedUserFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
