/*
 * Dagger factory that assembles a MeterReadingPresentationFactory from six collaborators, each
 * taken from its own Provider. The constructor and create only store the providers. Each get()
 * call goes through newInstance, which asks every provider for a value and passes the six results,
 * in a fixed order, to the MeterReadingPresentationFactory constructor.
 */
package com.fenbelix.edf.meterreading.mapping;

import com.fenbelix.edf.readings.mapper.MeterReadsDetailsMapper;
import com.fenbelix.edf.readings.mapper.MeterSerialNumberMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractFactory implements Factory<MeterReadingPresentationFactory> {

	/**
	 * Provider field names do not match the types they supply; this one yields
	 * ClosingMeterVisibility, and each field's generic type is what counts.
	 */
	private final Provider<ClosingMeterVisibility> repositoryProvider;
	private final Provider<MeterTypeProvider> summaryProvider;
	private final Provider<MeterReadingButtonProvider> statusProvider;
	private final Provider<ClosingMeterViewsStateProvider> calculatorProvider;
	private final Provider<MeterSerialNumberMapper> responseProvider;
	private final Provider<MeterReadsDetailsMapper> requestProvider;

	/**
	 * Only stores the providers and resolves none of them, so a dependency is first requested when
	 * get() runs.
	 */
	public ContractFactory(
			final Provider<ClosingMeterVisibility> repositoryProvider,
			final Provider<MeterTypeProvider> summaryProvider,
			final Provider<MeterReadingButtonProvider> statusProvider,
			final Provider<ClosingMeterViewsStateProvider> calculatorProvider,
			final Provider<MeterSerialNumberMapper> responseProvider,
			final Provider<MeterReadsDetailsMapper> requestProvider) {
		this.repositoryProvider = repositoryProvider;
		this.summaryProvider = summaryProvider;
		this.statusProvider = statusProvider;
		this.calculatorProvider = calculatorProvider;
		this.responseProvider = responseProvider;
		this.requestProvider = requestProvider;
	}

	/**
	 * Static entry point used to build the factory; it is the same as calling the constructor.
	 */
	public static ContractFactory create(
			final Provider<ClosingMeterVisibility> repositoryProvider,
			final Provider<MeterTypeProvider> summaryProvider,
			final Provider<MeterReadingButtonProvider> statusProvider,
			final Provider<ClosingMeterViewsStateProvider> calculatorProvider,
			final Provider<MeterSerialNumberMapper> responseProvider,
			final Provider<MeterReadsDetailsMapper> requestProvider) {
		return new ContractFactory(
				repositoryProvider, summaryProvider, statusProvider, calculatorProvider, responseProvider,
				requestProvider);
	}

	/**
	 * Java evaluates arguments from left to right, so the providers are queried in parameter
	 * order. The order must match the MeterReadingPresentationFactory constructor because the
	 * arguments are positional and have distinct types. Whether a value is fresh or shared is up
	 * to each provider.
	 */
	public static MeterReadingPresentationFactory newInstance(
			final Provider<ClosingMeterVisibility> repositoryProvider,
			final Provider<MeterTypeProvider> summaryProvider,
			final Provider<MeterReadingButtonProvider> statusProvider,
			final Provider<ClosingMeterViewsStateProvider> calculatorProvider,
			final Provider<MeterSerialNumberMapper> responseProvider,
			final Provider<MeterReadsDetailsMapper> requestProvider) {
		return new MeterReadingPresentationFactory(
				repositoryProvider.get(), summaryProvider.get(), statusProvider.get(), calculatorProvider.get(),
				responseProvider.get(), requestProvider.get());
	}

	/**
	 * Keeps no result, so every call builds a new MeterReadingPresentationFactory and queries all
	 * six providers again.
	 */
	@Override
	public MeterReadingPresentationFactory get() {
		return newInstance(
				repositoryProvider, summaryProvider, statusProvider, calculatorProvider,
				responseProvider, requestProvider);
	}
}
