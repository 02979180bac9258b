/*
 * Builds two case tables, one for FuelType and one for PaymentStatus, once in the static block.
 * Numbering here is independent of the other tables for the same enums: here GAS is 1, while
 * EligibilitySwitchMaps gives GAS 2.
 */
package com.fenbelix.edf.payg.topup;

import com.fenbelix.edf.fuel.FuelType;
import com.fenbelix.edf.adhoc.model.PaymentStatus;

// Ordinal-to-case tables for switch statements over enums.
public final class FuelStatusSwitchMaps {
	public static final int[] $SwitchMap$com$fenbelix$edf$meterreading$model$FuelType = new int[FuelType.values().length];
	public static final int[] $SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus;

	static {
		// GAS is 1 and ELECTRICITY is 2; any other FuelType reads 0.
		$SwitchMap$com$fenbelix$edf$meterreading$model$FuelType[FuelType.GAS.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$meterreading$model$FuelType[FuelType.ELECTRICITY.ordinal()] = 2;
		// PaymentStatus ordinals map as SUCCESS 1, FAILED 2, PENDING_NO_UTRN 3, PENDING_UTRN 4;
		// any status not listed reads 0.
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus = new int[PaymentStatus.values().length];
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.SUCCESS.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.FAILED.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.PENDING_NO_UTRN.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.PENDING_UTRN.ordinal()] = 4;
	}
}
