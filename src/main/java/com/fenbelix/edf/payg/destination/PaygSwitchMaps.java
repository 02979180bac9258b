/*
 * Fills three ordinal-indexed case tables in one static block: one for TopUpEntryPoint and two for
 * FuelTypeLocal. The two FuelTypeLocal tables receive identical entries but are separate arrays,
 * so writing to one leaves the other unchanged. Constants that are not set read 0.
 */
package com.fenbelix.edf.payg.destination;

import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal;

// Ordinal-to-case tables for switch statements over enums.
public final class PaygSwitchMaps {
	/**
	 * The table is keyed by TopUpEntryPoint ordinals; five entry points get cases 1 to 5 in the
	 * order listed, so HOME_FRAGMENT_TOPUP reads 5.
	 */
	public static final int[] $SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination = new int[TopUpEntryPoint.values().length];
	public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal;
	public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal$;

	static {
		$SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination[TopUpEntryPoint.PAYG_HUB.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination[TopUpEntryPoint.TURN_OFF_AUTO_TOPUP.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination[TopUpEntryPoint.LOW_BALANCE_ALERT_PUSH.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination[TopUpEntryPoint.HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD.ordinal()] = 4;
		$SwitchMap$com$fenbelix$edf$payg$destination$PaygDestination[TopUpEntryPoint.HOME_FRAGMENT_TOPUP.ordinal()] = 5;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal = new int[FuelTypeLocal.values().length];
		// GAS and ELECTRICITY are held in locals because both are written into each of the two
		// FuelTypeLocal tables.
		FuelTypeLocal gas = FuelTypeLocal.GAS;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal[gas.ordinal()] = 1;
		FuelTypeLocal electricity = FuelTypeLocal.ELECTRICITY;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal[electricity.ordinal()] = 2;
		// A second, independent array with the same mapping, GAS to 1 and ELECTRICITY to 2, for a
		// different switch over FuelTypeLocal.
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal$ = new int[FuelTypeLocal.values().length];
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal$[gas.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$FuelTypeLocal$[electricity.ordinal()] = 2;
	}
}
