/*
 * Dagger factory that obtains a Joda DateTimeFormatter by calling createDateFormatter on the
 * DateFormatProvider instance it holds, then rejects a null result with NullPointerException.
 */
package com.fenbelix.edf.di;

import org.joda.time.format.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeFormatterFactory implements Factory<DateTimeFormatter> {
    private final DateFormatProvider module;

    public DateTimeFormatterFactory(DateFormatProvider module) {
        this.module = module;
    }

    @Override
    public DateTimeFormatter get() {
        // The module is called afresh on every get(), so any reuse of one formatter depends on
        // createDateFormatter itself or on scoping outside this class.
        return provideDateTimeFormatter(module);
    }

    public static DateTimeFormatterFactory create(DateFormatProvider module) {
        return new DateTimeFormatterFactory(module);
    }

    public static DateTimeFormatter provideDateTimeFormatter(DateFormatProvider instance) {
        return provideDateTimeFormatterChecked(instance);
    }

    public static DateTimeFormatter provideDateTimeFormatterChecked(DateFormatProvider instance) {
        DateTimeFormatter provided = instance.createDateFormatter();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
