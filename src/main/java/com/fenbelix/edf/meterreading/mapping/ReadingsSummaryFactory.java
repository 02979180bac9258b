/*
 * Dagger factory with no dependencies for MeterTypeProvider. It is shared through a single static
 * instance, and each get() call returns a new MeterTypeProvider.
 */
package com.fenbelix.edf.meterreading.mapping;

import dagger.internal.Factory;

public final class ReadingsSummaryFactory implements Factory<MeterTypeProvider> {

	/**
	 * The factory holds no fields, so one instance serves every caller.
	 */
	private static final ReadingsSummaryFactory INSTANCE = new ReadingsSummaryFactory();

	public static ReadingsSummaryFactory getInstance() {
		return INSTANCE;
	}

	public static MeterTypeProvider newInstance() {
		return new MeterTypeProvider();
	}

	@Override
	public MeterTypeProvider get() {
		return newInstance();
	}
}
