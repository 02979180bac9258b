package com.fenbelix.edf.h.c0.payghub;

import dagger.internal.Factory;

/**
 * Factory that supplies new {@link BalanceStateProvider} instances.
 */
public final class EntityFactory implements Factory<BalanceStateProvider> {
    /**
     * Created once at class load; the factory holds no state, so sharing it is fine.
     */
    private static final EntityFactory INSTANCE = new EntityFactory();

    /**
     * Return the singleton EntityFactory instance
     *
     * @return the factory's single reusable instance.
     */
    public static EntityFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Return a new {@link BalanceStateProvider} instance
     *
     * @return the initialised provider
     */
    public static BalanceStateProvider create() {
        // Gives a new provider on each call; nothing is stored or reused.
        return new BalanceStateProvider();
    }

    /**
     * Goes through create(), so each get() also returns a distinct instance.
     */
    @Override
    public BalanceStateProvider get() {
        return EntityFactory.create();
    }
}
