package com.fenbelix.edf.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Gson instance of type Gson from NetworkModule2; a new call to the module happens on
 * every get().
 */
public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule2 module;

    public GsonFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static GsonFactory create(NetworkModule2 module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(NetworkModule2 instance) {
        return provideGsonChecked(instance);
    }

    /**
     * Rejects a null Gson with a NullPointerException, because null is not allowed from this
     * binding.
     */
    public static Gson provideGsonChecked(NetworkModule2 instance) {
        Gson provided = instance.provideGson();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
