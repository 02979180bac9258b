/*
 * Dagger factory that builds a MeterReadingMapper from a MeterReadingPresentationFactory, the type
 * that ContractFactory produces. Each get() resolves the provider and constructs a new mapper.
 */
package com.fenbelix.edf.meterreading.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EligibilitySwitchMapsFactory implements Factory<MeterReadingMapper> {

	private final Provider<MeterReadingPresentationFactory> contractProvider;

	public EligibilitySwitchMapsFactory(final Provider<MeterReadingPresentationFactory> contractProvider) {
		this.contractProvider = contractProvider;
	}

	public static EligibilitySwitchMapsFactory create(
			final Provider<MeterReadingPresentationFactory> contractProvider) {
		return new EligibilitySwitchMapsFactory(contractProvider);
	}

	/**
	 * Calls get() on the provider once per mapper, so what the mapper holds depends on how that
	 * provider is scoped.
	 */
	public static MeterReadingMapper newInstance(final Provider<MeterReadingPresentationFactory> contractProvider) {
		return new MeterReadingMapper(contractProvider.get());
	}

	@Override
	public MeterReadingMapper get() {
		return newInstance(contractProvider);
	}
}
