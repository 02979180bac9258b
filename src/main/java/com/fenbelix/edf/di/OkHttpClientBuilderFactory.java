/*
 * Dagger factory for an OkHttpClient.Builder. get() resolves an Interceptor from its Provider and
 * passes it to provideOkHttpClientBuilder on the held NetworkModule2, then throws
 * NullPointerException if the module returns null. The interceptor is resolved on every call, so
 * how long builder and interceptor live follows the bindings, not this class.
 */
package com.fenbelix.edf.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule2 module;
    private final Provider<Interceptor> interceptor;

    public OkHttpClientBuilderFactory(NetworkModule2 module, Provider<Interceptor> interceptor) {
        this.module = module;
        this.interceptor = interceptor;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideOkHttpClientBuilder(module, interceptor);
    }

    public static OkHttpClientBuilderFactory create(NetworkModule2 module, Provider<Interceptor> interceptor) {
        return new OkHttpClientBuilderFactory(module, interceptor);
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule2 instance, Provider<Interceptor> interceptor) {
        // The Interceptor is fetched before the module call; if its provider throws, no builder is
        // made.
        return provideOkHttpClientBuilderChecked(instance, interceptor.get());
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilderChecked(NetworkModule2 instance, Interceptor interceptor) {
        OkHttpClient.Builder provided = instance.provideOkHttpClientBuilder(interceptor);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
