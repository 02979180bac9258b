/*
 * Re-exports ActivityModule's view model holder functions as static calls on ViewModelModule, one
 * for each pre-login, registration or account screen. Each function takes an already built view
 * model or presenter. It returns the ContentHolder that the ActivityModule function of the same
 * name returns for it and adds no logic of its own.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.account.settings.ChangePasswordViewModel
import com.fenbelix.edf.account.settings.ContactPreferencesPresenter
import com.fenbelix.edf.cardpayment2.email.EditEmailViewModel
import com.fenbelix.edf.di.payment.PreferencesPresenter
import com.fenbelix.edf.view.login.LoginPresenter
import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentViewModel
import com.fenbelix.edf.view.login.unsupported.UnsupportedUserViewModel
import com.fenbelix.edf.view.main.MainViewModel
import com.fenbelix.edf.view.onboarding.OnboardingViewModel
import com.fenbelix.edf.view.registration.first.RegistrationFirstViewModel
import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeViewModel
import com.fenbelix.edf.view.registration.second.RegistrationSecondStepViewModel
import com.fenbelix.edf.view.registration.terms.RegistrationTermsViewModel
import dagger.Module

/**
 * The pre-login and account screens' view model holders. The bindings are ActivityModule's; the
 * functions here hand out the same holders.
 */
@Module(includes = [ActivityModule::class])
abstract class ViewModelModule {

    companion object {

        /**
         * The MainViewModel must be built before the call; its holder comes straight from
         * ActivityModule.
         */
        @JvmStatic
        fun provideMainViewModel(viewModel: MainViewModel): ContentHolder<MainViewModel> =
            ActivityModule.provideMainViewModel(viewModel)

        /**
         * Takes a LoginPresenter rather than a view model and hands it on the same way.
         */
        @JvmStatic
        fun provideLoginViewModel(viewModel: LoginPresenter): ContentHolder<LoginPresenter> =
            ActivityModule.provideLoginViewModel(viewModel)

        /**
         * Passes the UnsupportedUserViewModel through without any checks.
         */
        @JvmStatic
        fun provideUnsupportedViewModel(viewModel: UnsupportedUserViewModel): ContentHolder<UnsupportedUserViewModel> =
            ActivityModule.provideUnsupportedViewModel(viewModel)

        /**
         * Same pass-through for the EmailSentViewModel.
         */
        @JvmStatic
        fun provideEmailSentViewModel(viewModel: EmailSentViewModel): ContentHolder<EmailSentViewModel> =
            ActivityModule.provideEmailSentViewModel(viewModel)

        /**
         * Same pass-through for the OnboardingViewModel.
         */
        @JvmStatic
        fun provideOnboardingViewModel(viewModel: OnboardingViewModel): ContentHolder<OnboardingViewModel> =
            ActivityModule.provideOnboardingViewModel(viewModel)

        /**
         * The first of three registration steps handed out here.
         */
        @JvmStatic
        fun provideFirstRegistrationViewModel(viewModel: RegistrationFirstViewModel): ContentHolder<RegistrationFirstViewModel> =
            ActivityModule.provideFirstRegistrationViewModel(viewModel)

        /**
         * Second registration step; it has no link to the first beyond sharing a module.
         */
        @JvmStatic
        fun provideSecondRegistrationViewModel(viewModel: RegistrationSecondStepViewModel): ContentHolder<RegistrationSecondStepViewModel> =
            ActivityModule.provideSecondRegistrationViewModel(viewModel)

        /**
         * Holder for the RegistrationTermsViewModel.
         */
        @JvmStatic
        fun provideTermsViewModel(viewModel: RegistrationTermsViewModel): ContentHolder<RegistrationTermsViewModel> =
            ActivityModule.provideTermsViewModel(viewModel)

        /**
         * Holder for the RegistrationPaperfreeViewModel.
         */
        @JvmStatic
        fun providePaperFreeViewModel(viewModel: RegistrationPaperfreeViewModel): ContentHolder<RegistrationPaperfreeViewModel> =
            ActivityModule.providePaperFreeViewModel(viewModel)

        /**
         * The holder's type follows the parameter, EditEmailViewModel, not the function name.
         */
        @JvmStatic
        fun provideSettingsViewModel(viewModel: EditEmailViewModel): ContentHolder<EditEmailViewModel> =
            ActivityModule.provideSettingsViewModel(viewModel)

        /**
         * Likewise, the type is ChangePasswordViewModel, whatever the name says.
         */
        @JvmStatic
        fun provideProfileViewModel(viewModel: ChangePasswordViewModel): ContentHolder<ChangePasswordViewModel> =
            ActivityModule.provideProfileViewModel(viewModel)

        /**
         * Wraps a ContactPreferencesPresenter.
         */
        @JvmStatic
        fun providePreferencesViewModel(viewModel: ContactPreferencesPresenter): ContentHolder<ContactPreferencesPresenter> =
            ActivityModule.providePreferencesViewModel(viewModel)

        /**
         * Wraps a PreferencesPresenter from the payment package, and ActivityModule's function of
         * the same name does the work.
         */
        @JvmStatic
        fun provideTutorialViewModel(viewModel: PreferencesPresenter): ContentHolder<PreferencesPresenter> =
            ActivityModule.provideTutorialViewModel(viewModel)
    }
}
