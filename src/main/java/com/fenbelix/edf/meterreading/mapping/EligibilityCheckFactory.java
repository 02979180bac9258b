/*
 * Dagger factory that builds a MeterReadingButtonStateEvaluator from a DateFormatter obtained from
 * the stored provider. Each get() call creates a new evaluator and asks the provider for a
 * formatter again.
 */
package com.fenbelix.edf.meterreading.mapping;

import com.fenbelix.edf.datetime.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EligibilityCheckFactory implements Factory<MeterReadingButtonStateEvaluator> {

	private final Provider<DateFormatter> dateFormatterProvider;

	public EligibilityCheckFactory(final Provider<DateFormatter> dateFormatterProvider) {
		this.dateFormatterProvider = dateFormatterProvider;
	}

	public static EligibilityCheckFactory create(final Provider<DateFormatter> dateFormatterProvider) {
		return new EligibilityCheckFactory(dateFormatterProvider);
	}

	/**
	 * The formatter is resolved here, at construction time, and the evaluator receives the
	 * DateFormatter value, not the provider.
	 */
	public static MeterReadingButtonStateEvaluator newInstance(final Provider<DateFormatter> dateFormatterProvider) {
		return new MeterReadingButtonStateEvaluator(dateFormatterProvider.get());
	}

	@Override
	public MeterReadingButtonStateEvaluator get() {
		return newInstance(dateFormatterProvider);
	}
}
