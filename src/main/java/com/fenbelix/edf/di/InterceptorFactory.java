/*
 * Dagger factory that returns the OkHttp Interceptor from the held NetworkModule2 on each get().
 */
package com.fenbelix.edf.di;

import okhttp3.Interceptor;

import dagger.internal.Factory;

public final class InterceptorFactory implements Factory<Interceptor> {
    private final NetworkModule2 module;

    public InterceptorFactory(NetworkModule2 module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideInterceptor(module);
    }

    public static InterceptorFactory create(NetworkModule2 module) {
        return new InterceptorFactory(module);
    }

    public static Interceptor provideInterceptor(NetworkModule2 instance) {
        return provideInterceptorChecked(instance);
    }

    public static Interceptor provideInterceptorChecked(NetworkModule2 instance) {
        // The module's result is returned as is; no Preconditions null check runs here, unlike the
        // sibling factories.
        return instance.provideInterceptor();
    }
}
