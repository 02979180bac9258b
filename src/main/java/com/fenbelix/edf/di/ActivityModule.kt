/*
 * Binds each screen's view model or presenter into the Dagger graph wrapped in a ContentHolder of
 * its own type, so a consumer can ask for ContentHolder<T> instead of T. Every provider has the
 * same shape. Dagger resolves the parameter from the graph, so each wrapped type needs its own
 * binding or injectable constructor, and the method returns it wrapped. No provider has a scope
 * annotation, so Dagger calls it again on every request for that holder.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.cardpayment2.email.EditEmailViewModel
import com.fenbelix.edf.cardpayment2.email.VerificationEmailViewModel
import com.fenbelix.edf.feedback.FeedbackPresenter
import com.fenbelix.edf.di.payment.PreferencesPresenter
import com.fenbelix.edf.account.settings.AccountDetailsViewModel
import com.fenbelix.edf.account.settings.ChangePasswordViewModel
import com.fenbelix.edf.account.settings.ContactPreferencesPresenter
import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailViewModel
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionViewModel
import com.fenbelix.edf.view.login.LoginPresenter
import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordViewModel
import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentViewModel
import com.fenbelix.edf.view.login.unsupported.UnsupportedUserViewModel
import com.fenbelix.edf.view.main.MainViewModel
import com.fenbelix.edf.view.onboarding.OnboardingViewModel
import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredViewModel
import com.fenbelix.edf.view.registration.first.RegistrationFirstViewModel
import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeViewModel
import com.fenbelix.edf.view.registration.second.RegistrationSecondStepViewModel
import com.fenbelix.edf.view.registration.terms.RegistrationTermsViewModel
import com.fenbelix.edf.view.registration.third.RegistrationThirdStepViewModel
import com.fenbelix.edf.view.registration.verify.RegistrationVerifyViewModel
import com.fenbelix.edf.view.splash.SplashViewModel
import dagger.Module
import dagger.Provides

/**
 * Abstract, so Dagger never creates the module itself; all bindings come from the static providers
 * in the companion.
 */
@Module
abstract class ActivityModule {

    @Module
    internal companion object {

        @JvmStatic
        @Provides
        @JvmName("provideAlreadyRegisteredViewModel")
        internal fun provideAlreadyRegisteredViewModel(viewModel: AlreadyRegisteredViewModel): ContentHolder<AlreadyRegisteredViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideSplashViewModel")
        internal fun provideSplashViewModel(viewModel: SplashViewModel): ContentHolder<SplashViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideFirstRegistrationViewModel(viewModel: RegistrationFirstViewModel): ContentHolder<RegistrationFirstViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideSecondRegistrationViewModel(viewModel: RegistrationSecondStepViewModel): ContentHolder<RegistrationSecondStepViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideThirdRegistrationViewModel")
        internal fun provideThirdRegistrationViewModel(viewModel: RegistrationThirdStepViewModel): ContentHolder<RegistrationThirdStepViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideTermsViewModel(viewModel: RegistrationTermsViewModel): ContentHolder<RegistrationTermsViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideVerifyViewModel")
        internal fun provideVerifyViewModel(viewModel: RegistrationVerifyViewModel): ContentHolder<RegistrationVerifyViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideMainViewModel(viewModel: MainViewModel): ContentHolder<MainViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Dagger matches bindings by return type, not by method name, so this binds
         * ContentHolder<FeedbackPresenter>. Renaming the method changes nothing for consumers,
         * while changing the type does.
         */
        @JvmStatic
        @Provides
        @JvmName("provideHelpViewModel")
        internal fun provideHelpViewModel(viewModel: FeedbackPresenter): ContentHolder<FeedbackPresenter> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideLoginViewModel(viewModel: LoginPresenter): ContentHolder<LoginPresenter> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideUnsupportedViewModel(viewModel: UnsupportedUserViewModel): ContentHolder<UnsupportedUserViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideForgotPasswordViewModel")
        internal fun provideForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ContentHolder<ForgotPasswordViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideEmailSentViewModel(viewModel: EmailSentViewModel): ContentHolder<EmailSentViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun provideOnboardingViewModel(viewModel: OnboardingViewModel): ContentHolder<OnboardingViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<AccountDetailsViewModel>; as elsewhere in this module, consumers
         * depend on the type and not on the method name.
         */
        @JvmStatic
        @Provides
        @JvmName("provideUserViewModel")
        internal fun provideUserViewModel(viewModel: AccountDetailsViewModel): ContentHolder<AccountDetailsViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<VerificationEmailViewModel>, imported from the card payment email
         * package rather than from account settings.
         */
        @JvmStatic
        @Provides
        @JvmName("provideAccountViewModel")
        internal fun provideAccountViewModel(viewModel: VerificationEmailViewModel): ContentHolder<VerificationEmailViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<EditEmailViewModel>. Two providers returning the same holder type
         * would be a duplicate-binding error, so each type appears once in this module.
         */
        @JvmStatic
        @Provides
        internal fun provideSettingsViewModel(viewModel: EditEmailViewModel): ContentHolder<EditEmailViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<ChangePasswordViewModel>; the graph resolves the view model's own
         * dependencies before it is wrapped.
         */
        @JvmStatic
        @Provides
        internal fun provideProfileViewModel(viewModel: ChangePasswordViewModel): ContentHolder<ChangePasswordViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<ContactPreferencesPresenter>; the generic holder takes presenters
         * and view models alike.
         */
        @JvmStatic
        @Provides
        internal fun providePreferencesViewModel(viewModel: ContactPreferencesPresenter): ContentHolder<ContactPreferencesPresenter> {
            return ContentHolder(viewModel)
        }

        /**
         * Binds ContentHolder<PreferencesPresenter> from the di.payment package, a different type
         * from ContactPreferencesPresenter above, so both can be injected side by side.
         */
        @JvmStatic
        @Provides
        internal fun provideTutorialViewModel(viewModel: PreferencesPresenter): ContentHolder<PreferencesPresenter> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        internal fun providePaperFreeViewModel(viewModel: RegistrationPaperfreeViewModel): ContentHolder<RegistrationPaperfreeViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideFaqDetailViewModel")
        internal fun provideFaqDetailViewModel(viewModel: FaqDetailViewModel): ContentHolder<FaqDetailViewModel> {
            return ContentHolder(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("provideFaqSectionViewModel")
        internal fun provideFaqSectionViewModel(viewModel: FaqSectionViewModel): ContentHolder<FaqSectionViewModel> {
            // A new holder is built per request, so two injections of this type get separate
            // wrappers; whether they share the wrapped instance depends on how FaqSectionViewModel
            // itself is scoped.
            return ContentHolder(viewModel)
        }

    }
}
