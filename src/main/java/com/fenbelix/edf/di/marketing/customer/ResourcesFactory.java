/*
 * Supplies CustomerPhoneNumbersMapper instances for dependency injection, building each one from
 * the Android Resources returned by the held provider.
 */
package com.fenbelix.edf.di.marketing.customer;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<CustomerPhoneNumbersMapper> {
    private final Provider<Resources> resources;

    public ResourcesFactory(final Provider<Resources> resources) {
        this.resources = resources;
    }

    public static ResourcesFactory create(final Provider<Resources> resources) {
        return new ResourcesFactory(resources);
    }

    /**
     * Builds a new mapper on each call. The provider is queried every time, and its result is
     * never stored in the factory.
     */
    public static CustomerPhoneNumbersMapper provideInstance(final Provider<Resources> resources) {
        return new CustomerPhoneNumbersMapper(resources.get());
    }

    @Override
    public CustomerPhoneNumbersMapper get() {
        return provideInstance(resources);
    }

}
