/*
 * Hands out PasswordRuleChecker objects. The factory is one shared static instance that needs no
 * providers, and each get() or newInstance() call builds a new checker.
 */
package com.fenbelix.edf.di.preferences;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<PasswordRuleChecker> {

    private static final SingletonFactory instance = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return instance;
    }

    public static PasswordRuleChecker newInstance() {
        return new PasswordRuleChecker();
    }

    @Override
    public PasswordRuleChecker get() {
        return newInstance();
    }

}
