/*
 * Hands out AddressFormatter objects through one stateless factory. The factory itself is a single
 * static instance, but get() and newInstance() build a new formatter on every call.
 */
package com.fenbelix.edf.di.marketing.customer;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<AddressFormatter> {

    private static final SingletonFactory instance = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return instance;
    }

    public static AddressFormatter newInstance() {
        return new AddressFormatter();
    }

    @Override
    public AddressFormatter get() {
        return newInstance();
    }

}
