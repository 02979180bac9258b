package com.fenbelix.edf.di;

import com.google.gson.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Gson instance of type e_2 from NetworkModule2; a new call to the module happens on
 * every get().
 */
public final class GsonFactory implements Factory<e_2> {
    private final NetworkModule2 module;

    public GsonFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public e_2 get() {
        return provideGson(module);
    }

    public static GsonFactory create(NetworkModule2 module) {
        return new GsonFactory(module);
    }

    public static e_2 provideGson(NetworkModule2 instance) {
        return provideGsonChecked(instance);
    }

    /**
     * Rejects a null Gson with a NullPointerException, because null is not allowed from this
     * binding.
     */
    public static e_2 provideGsonChecked(NetworkModule2 instance) {
        e_2 provided = instance.provideGson();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
