/*
 * Dagger factory with no dependencies for ClosingMeterVisibility. One static factory instance is
 * shared, but each get() builds a new object.
 */
package com.fenbelix.edf.meterreading.mapping;

import dagger.internal.Factory;

public final class ReadingsRepositoryFactory implements Factory<ClosingMeterVisibility> {

	/**
	 * Shared because the factory has no state; getInstance always returns this same object.
	 */
	private static final ReadingsRepositoryFactory INSTANCE = new ReadingsRepositoryFactory();

	public static ReadingsRepositoryFactory getInstance() {
		return INSTANCE;
	}

	public static ClosingMeterVisibility newInstance() {
		return new ClosingMeterVisibility();
	}

	@Override
	public ClosingMeterVisibility get() {
		return newInstance();
	}
}
