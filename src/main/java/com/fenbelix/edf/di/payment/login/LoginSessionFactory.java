/*
 * Supplies FingerprintSettingsViewModel instances for dependency injection. The factory holds five
 * providers: the Application, an AppLogger, a SchedulerProvider, an IsFingerprintEnabledUseCase
 * and a SetFingerprintEnabledUseCase. Each get() call pulls one value from each provider and
 * passes them to a new view model. Nothing is cached, so two calls give two separate view models.
 */
package com.fenbelix.edf.di.payment.login;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintEnabledUseCase;
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginSessionFactory implements Factory<FingerprintSettingsViewModel> {

    private final Provider<Application> application;
    /**
     * The field names differ from the types they hold. configuration holds the AppLogger provider,
     * sessionStore the SchedulerProvider, loginUseCase the IsFingerprintEnabledUseCase and
     * logoutUseCase the SetFingerprintEnabledUseCase.
     */
    private final Provider<AppLogger> configuration;
    private final Provider<SchedulerProvider> sessionStore;
    private final Provider<IsFingerprintEnabledUseCase> loginUseCase;
    private final Provider<SetFingerprintEnabledUseCase> logoutUseCase;

    public LoginSessionFactory(final Provider<Application> application,
                               final Provider<AppLogger> configuration,
                               final Provider<SchedulerProvider> sessionStore,
                               final Provider<IsFingerprintEnabledUseCase> loginUseCase,
                               final Provider<SetFingerprintEnabledUseCase> logoutUseCase) {
        this.application = application;
        this.configuration = configuration;
        this.sessionStore = sessionStore;
        this.loginUseCase = loginUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    public static LoginSessionFactory create(final Provider<Application> application,
                                             final Provider<AppLogger> configuration,
                                             final Provider<SchedulerProvider> sessionStore,
                                             final Provider<IsFingerprintEnabledUseCase> loginUseCase,
                                             final Provider<SetFingerprintEnabledUseCase> logoutUseCase) {
        return new LoginSessionFactory(application, configuration, sessionStore, loginUseCase, logoutUseCase);
    }

    /**
     * Each provider's get() runs once per call, in the order the view model's constructor takes
     * them: Application, AppLogger, SchedulerProvider, IsFingerprintEnabledUseCase, then
     * SetFingerprintEnabledUseCase.
     */
    public static FingerprintSettingsViewModel provideInstance(final Provider<Application> application,
                                                               final Provider<AppLogger> configuration,
                                                               final Provider<SchedulerProvider> sessionStore,
                                                               final Provider<IsFingerprintEnabledUseCase> loginUseCase,
                                                               final Provider<SetFingerprintEnabledUseCase> logoutUseCase) {
        return new FingerprintSettingsViewModel(application.get(), configuration.get(), sessionStore.get(), loginUseCase.get(), logoutUseCase.get());
    }

    @Override
    public FingerprintSettingsViewModel get() {
        // Delegates to the static builder with the stored providers. A factory made by create()
        // and a direct provideInstance() call therefore build view models the same way.
        return provideInstance(application, configuration, sessionStore, loginUseCase, logoutUseCase);
    }

}
