package com.fenbelix.edf.payg.topup;

import com.fenbelix.edf.topup.model.TopUpStatus;

// Ordinal-to-case table for switch statements over TopUpStatus.
public final class PaymentStatusSwitchMaps {
	public static final int[] $SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus = new int[TopUpStatus.values().length];

	static {
		// Each status gets a distinct case number from 1 to 4, and a status missing here reads 0
		// and falls to the default branch.
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[TopUpStatus.SUCCESS.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[TopUpStatus.PENDING_NO_UTRN.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[TopUpStatus.PENDING_UTRN.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[TopUpStatus.FAILED.ordinal()] = 4;
	}
}
