/*
 * Builds three ordinal-indexed tables in one static block, for FuelType,
 * DabEligibilityUseCase.EligibilityStatus and MeterPresence. Each table maps the listed constants
 * to case numbers starting at 1, and leaves every other constant at 0. Each array's length comes
 * from its enum's values(), so a lookup by any ordinal of that enum stays in bounds.
 */
package com.fenbelix.edf.meterreading;

import com.fenbelix.edf.injection.factory.DabEligibilityUseCase;
import com.fenbelix.edf.fuel.FuelType;
import com.fenbelix.edf.fuel.MeterPresence;

// Ordinal-to-case tables for switch statements over enums.
public final class EligibilitySwitchMaps {
	/**
	 * ELECTRICITY is case 1 and GAS is case 2; the numbers are local to this table and do not
	 * carry over to other tables for the same enum.
	 */
	public static final int[] $SwitchMap$com$fenbelix$edf$meterreading$model$FuelType = new int[FuelType.values().length];
	public static final int[] $SwitchMap$com$fenbelix$edf$booking$BookingEligibility$Status;
	public static final int[] $SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration;

	static {
		$SwitchMap$com$fenbelix$edf$meterreading$model$FuelType[FuelType.ELECTRICITY.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$meterreading$model$FuelType[FuelType.GAS.ordinal()] = 2;
		// The table is sized and indexed by DabEligibilityUseCase.EligibilityStatus, whatever its
		// field name says; only ELIGIBLE (1) and ALREADY_BOOKED (2) are set, so any other status
		// reads 0.
		$SwitchMap$com$fenbelix$edf$booking$BookingEligibility$Status = new int[DabEligibilityUseCase.EligibilityStatus.values().length];
		$SwitchMap$com$fenbelix$edf$booking$BookingEligibility$Status[DabEligibilityUseCase.EligibilityStatus.ELIGIBLE.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$booking$BookingEligibility$Status[DabEligibilityUseCase.EligibilityStatus.ALREADY_BOOKED.ordinal()] = 2;
		// All four MeterPresence constants shown get cases 1 to 4 in the order they are written,
		// so, for example, NO_METERS reads 4.
		$SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration = new int[MeterPresence.values().length];
		$SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration[MeterPresence.ALL_SMART.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration[MeterPresence.ALL_NON_SMART.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration[MeterPresence.SMART_AND_NON_SMART.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$meterreading$model$MeterConfiguration[MeterPresence.NO_METERS.ordinal()] = 4;
	}
}
