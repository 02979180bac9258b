/*
 * Holds two lookup tables, indexed by MeterSubmissionUiOutcome ordinal, that turn an outcome into
 * a small case number. The static block fills both once, when the class is first initialised, and
 * any constant that is not set keeps the int default of 0.
 */
package com.fenbelix.edf.fuel.presentation;

import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiOutcome;

// Ordinal-to-case tables for switch statements over MeterSubmissionUiOutcome.
public final class MeterSubmissionSwitchMaps {
	public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome = new int[MeterSubmissionUiOutcome.values().length];
	public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome$;

	static {
		// SUBMITTED is held in a local because it gets a slot in both tables: case 1 in the first
		// table and case 2 in the second.
		MeterSubmissionUiOutcome outcome = MeterSubmissionUiOutcome.SUBMITTED;
		$SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome[outcome.ordinal()] = 1;
		// Sized by values().length, so every constant has a slot; READ becomes 1 and SUBMITTED
		// becomes 2, while every other outcome reads 0.
		$SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome$ = new int[MeterSubmissionUiOutcome.values().length];
		$SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome$[MeterSubmissionUiOutcome.READ.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$MeterSubmissionUiOutcome$[outcome.ordinal()] = 2;
	}
}
