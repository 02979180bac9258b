/*
 * Dagger factory that builds a MeterReadingButtonProvider around a
 * MeterReadingButtonStateEvaluator, the type EligibilityCheckFactory produces.
 * MeterReadingButtonProvider is in turn one of ContractFactory's inputs. Each get() creates a new
 * instance.
 */
package com.fenbelix.edf.meterreading.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FuelStatusFactory implements Factory<MeterReadingButtonProvider> {

	private final Provider<MeterReadingButtonStateEvaluator> eligibilityCheckProvider;

	public FuelStatusFactory(final Provider<MeterReadingButtonStateEvaluator> eligibilityCheckProvider) {
		this.eligibilityCheckProvider = eligibilityCheckProvider;
	}

	public static FuelStatusFactory create(final Provider<MeterReadingButtonStateEvaluator> eligibilityCheckProvider) {
		return new FuelStatusFactory(eligibilityCheckProvider);
	}

	/**
	 * The evaluator is taken from its provider at this point and passed into the constructor.
	 */
	public static MeterReadingButtonProvider newInstance(final Provider<MeterReadingButtonStateEvaluator> eligibilityCheckProvider) {
		return new MeterReadingButtonProvider(eligibilityCheckProvider.get());
	}

	@Override
	public MeterReadingButtonProvider get() {
		return newInstance(eligibilityCheckProvider);
	}
}
