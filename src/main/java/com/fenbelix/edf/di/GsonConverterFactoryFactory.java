/*
 * Dagger factory for Retrofit's GsonConverterFactory. Each get() calls provideGsonConverterFactory
 * on the held NetworkModule2 instance, and the checked step throws NullPointerException if that
 * call returns null.
 */
package com.fenbelix.edf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    /**
     * Supplied at construction because the provide method is an instance method, not a static
     * module call like the ones in ApiServiceProviderFactory.
     */
    private final NetworkModule2 module;

    public GsonConverterFactoryFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public GsonConverterFactory get() {
        return provideGsonConverterFactory(module);
    }

    public static GsonConverterFactoryFactory create(NetworkModule2 module) {
        return new GsonConverterFactoryFactory(module);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule2 instance) {
        return provideGsonConverterFactoryChecked(instance);
    }

    public static GsonConverterFactory provideGsonConverterFactoryChecked(NetworkModule2 instance) {
        GsonConverterFactory provided = instance.provideGsonConverterFactory();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
