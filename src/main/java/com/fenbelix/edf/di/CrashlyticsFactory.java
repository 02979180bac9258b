/*
 * Dagger factory that resolves a Context and a String on each get() and passes them to the
 * FirebaseModule instance it was built with. The checked step turns a null from the module into a
 * NullPointerException. The module is called as an instance, not statically, so it must be
 * supplied at construction.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides FirebaseCrashlytics from FirebaseModule using a Context and an unqualified String
 * binding.
 */
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
    private final FirebaseModule firebaseModule;
    private final Provider<Context> context;
    /**
     * Resolved on every get() and forwarded; the value is not inspected in this class.
     */
    private final Provider<String> string;

    public CrashlyticsFactory(FirebaseModule firebaseModule, Provider<Context> context, Provider<String> string) {
        this.firebaseModule = firebaseModule;
        this.context = context;
        this.string = string;
    }

    @Override
    public FirebaseCrashlytics get() {
        return provideCrashlytics(firebaseModule, context, string);
    }

    public static CrashlyticsFactory create(FirebaseModule firebaseModule, Provider<Context> context, Provider<String> string) {
        return new CrashlyticsFactory(firebaseModule, context, string);
    }

    public static FirebaseCrashlytics provideCrashlytics(FirebaseModule instance, Provider<Context> context, Provider<String> string) {
        // Both providers are resolved before the module call, context first, then string.
        return provideCrashlyticsChecked(instance, context.get(), string.get());
    }

    public static FirebaseCrashlytics provideCrashlyticsChecked(FirebaseModule instance, Context context, String string) {
        FirebaseCrashlytics provided = instance.provideCrashlytics(context, string);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
