/*
 * Single table that maps MeterReadStatusUi ordinals to case numbers, filled once by the static
 * block. The array has one slot per constant, and the four statuses set here get 1 to 4.
 */
package com.fenbelix.edf.meterreading.mapping;

import com.fenbelix.edf.domain.premise.model.contract.MeterReadStatusUi;

// Ordinal-to-case table for switch statements over MeterReadStatusUi.
public final class MeterReadStatusSwitchMaps {
	public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusUi = new int[MeterReadStatusUi.values().length];

	static {
		// OPENING_METER_READING is 1, LIVE is 2, NOT_READY is 3 and CLOSING_METER_READING is 4;
		// any other status left unset reads 0.
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusUi[MeterReadStatusUi.OPENING_METER_READING.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusUi[MeterReadStatusUi.LIVE.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusUi[MeterReadStatusUi.NOT_READY.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$domain$premise$model$contract$MeterReadStatusUi[MeterReadStatusUi.CLOSING_METER_READING.ordinal()] = 4;
	}
}
