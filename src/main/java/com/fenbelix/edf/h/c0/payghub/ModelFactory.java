package com.fenbelix.edf.h.c0.payghub;

import dagger.internal.Factory;

/**
 * Factory that supplies new {@link BalanceAndEmergencyStateProvider} instances.
 */
public final class ModelFactory implements Factory<BalanceAndEmergencyStateProvider> {
    /**
     * Created eagerly once at class load; the factory has no state, so one instance is shared.
     */
    private static final ModelFactory INSTANCE = new ModelFactory();

    /**
     * Return the singleton ModelFactory instance
     *
     * @return the factory's single reusable instance.
     */
    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Return a new {@link BalanceAndEmergencyStateProvider} instance
     *
     * @return the initialised provider
     */
    public static BalanceAndEmergencyStateProvider create() {
        // Every call makes a new provider; nothing is cached.
        return new BalanceAndEmergencyStateProvider();
    }

    /**
     * Hands out a fresh provider on every call by going through create(), so both access paths
     * build the object the same way.
     */
    @Override
    public BalanceAndEmergencyStateProvider get() {
        return ModelFactory.create();
    }
}
