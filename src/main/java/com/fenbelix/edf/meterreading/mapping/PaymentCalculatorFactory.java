/*
 * Dagger factory that builds a ClosingMeterViewsStateProvider from a DateFormatter, the type
 * ContractFactory takes as its fourth input. Each get() call creates a new instance and asks the
 * stored provider for a formatter again.
 */
package com.fenbelix.edf.meterreading.mapping;

import com.fenbelix.edf.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentCalculatorFactory implements Factory<ClosingMeterViewsStateProvider> {

	private final Provider<DateFormatter> dateFormatterProvider;

	public PaymentCalculatorFactory(final Provider<DateFormatter> dateFormatterProvider) {
		this.dateFormatterProvider = dateFormatterProvider;
	}

	public static PaymentCalculatorFactory create(final Provider<DateFormatter> dateFormatterProvider) {
		return new PaymentCalculatorFactory(dateFormatterProvider);
	}

	/**
	 * Unwraps the provider here, so the created object receives a DateFormatter value, not the
	 * provider.
	 */
	public static ClosingMeterViewsStateProvider newInstance(
			final Provider<DateFormatter> dateFormatterProvider) {
		return new ClosingMeterViewsStateProvider(dateFormatterProvider.get());
	}

	@Override
	public ClosingMeterViewsStateProvider get() {
		return newInstance(dateFormatterProvider);
	}
}
