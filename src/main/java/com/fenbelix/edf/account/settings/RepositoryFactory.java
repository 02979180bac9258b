/*
 * Builds PasswordFormValidator instances for dependency injection. The factory keeps two
 * providers, and each get() call pulls one PhoneNumberValidator and one PhoneNumberClassifier from
 * them and passes both to a new validator.
 */
package com.fenbelix.edf.account.settings;

import com.fenbelix.edf.injection.factory.flow.PhoneNumberClassifier;
import com.fenbelix.edf.injection.factory.flow.PhoneNumberValidator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PasswordFormValidator> {
    private final Provider<PhoneNumberValidator> apiService;
    private final Provider<PhoneNumberClassifier> settingsRepository;

    public RepositoryFactory(final Provider<PhoneNumberValidator> apiService,
                             final Provider<PhoneNumberClassifier> desiredPlanValidator) {
        this.apiService = apiService;
        // The classifier provider is stored under the name settingsRepository, and get() passes it
        // back as the second argument.
        this.settingsRepository = desiredPlanValidator;
    }

    public static RepositoryFactory create(final Provider<PhoneNumberValidator> apiService,
                                           final Provider<PhoneNumberClassifier> desiredPlanValidator) {
        return new RepositoryFactory(apiService, desiredPlanValidator);
    }

    /**
     * Calls get() on each provider once per call, so every call yields a new
     * PasswordFormValidator. The validator is passed before the classifier to match the
     * constructor's parameter order.
     */
    public static PasswordFormValidator provideInstance(final Provider<PhoneNumberValidator> apiService,
                                                        final Provider<PhoneNumberClassifier> desiredPlanValidator) {
        return new PasswordFormValidator(apiService.get(), desiredPlanValidator.get());
    }

    @Override
    public PasswordFormValidator get() {
        return provideInstance(apiService, settingsRepository);
    }
}
