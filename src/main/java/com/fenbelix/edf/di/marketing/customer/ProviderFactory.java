/*
 * Supplies ContactDetailsMapper instances for dependency injection. Each get() call takes one
 * AddressFormatter from the held provider and wraps it in a new mapper.
 */
package com.fenbelix.edf.di.marketing.customer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<ContactDetailsMapper> {
    private final Provider<AddressFormatter> provider;

    public ProviderFactory(final Provider<AddressFormatter> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(final Provider<AddressFormatter> provider) {
        return new ProviderFactory(provider);
    }

    /**
     * Calls provider.get() on every invocation, so no mapper or formatter is cached by this
     * factory.
     */
    public static ContactDetailsMapper provideInstance(final Provider<AddressFormatter> provider) {
        return new ContactDetailsMapper(provider.get());
    }

    @Override
    public ContactDetailsMapper get() {
        return provideInstance(provider);
    }

}
