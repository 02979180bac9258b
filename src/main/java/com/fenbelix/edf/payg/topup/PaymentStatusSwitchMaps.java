/*
 * Single PaymentStatus table built in the static block. Its numbers differ from those in
 * FuelStatusSwitchMaps for the same enum, so the two arrays cannot be swapped.
 */
package com.fenbelix.edf.payg.topup;

import com.fenbelix.edf.adhoc.model.PaymentStatus;

// Ordinal-to-case table for switch statements over PaymentStatus.
public final class PaymentStatusSwitchMaps {
	public static final int[] $SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus = new int[PaymentStatus.values().length];

	static {
		// SUCCESS is 1, PENDING_NO_UTRN is 2, PENDING_UTRN is 3 and FAILED is 4, whereas FAILED is
		// 2 in the other table.
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.SUCCESS.ordinal()] = 1;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.PENDING_NO_UTRN.ordinal()] = 2;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.PENDING_UTRN.ordinal()] = 3;
		$SwitchMap$com$fenbelix$edf$topup$model$TopUpStatus[PaymentStatus.FAILED.ordinal()] = 4;
	}
}
