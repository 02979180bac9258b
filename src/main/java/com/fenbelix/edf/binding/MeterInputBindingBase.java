/*
 * Exposes a meter-reading keypad to callers: the input row, ten digit keys, the delete button and
 * the next button are public final fields, set once in the constructor. A subclass passes every
 * view in the constructor's fixed order. That order follows the alphabetical order of the view
 * ids, not the digits, so the camera, torch and toolbar arguments sit among the key arguments.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.MeterReadingInputRowView;

public abstract class MeterInputBindingBase extends ViewDataBinding {
	public final MeterReadingInputRowView inputRowView;
	/**
	 * Receives the view mapped from the meterInputDelete id.
	 */
	public final ImageButton deleteButton;
	public final TextView meterInputEight;
	public final TextView meterInputFive;
	public final TextView meterInputFour;
	/**
	 * Receives the view mapped from the meterInputNext id.
	 */
	public final EdfButtonView nextButton;
	public final TextView meterInputNine;
	public final TextView meterInputOne;
	public final TextView meterInputSeven;
	public final TextView meterInputSix;
	public final TextView meterInputThree;
	public final TextView meterInputTwo;
	public final TextView meterInputZero;

	/**
	 * Of the sixteen view arguments, several consecutive ones share the TextView type, so a
	 * subclass must keep this exact order.
	 */
	protected MeterInputBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton cameraButton
			, MeterReadingInputRowView inputRowView, ImageButton deleteButton, TextView meterInputEight
			, TextView meterInputFive, TextView meterInputFour, EdfButtonView nextButton, TextView meterInputNine
			, TextView meterInputOne, TextView meterInputSeven, TextView meterInputSix, TextView meterInputThree
			, ImageButton meterInputTorch, TextView meterInputTwo, TextView meterInputZero, View toolbarContainer) {
		super(bindingComponent, root, localFieldCount);
		this.inputRowView = inputRowView;
		this.deleteButton = deleteButton;
		this.meterInputEight = meterInputEight;
		this.meterInputFive = meterInputFive;
		this.meterInputFour = meterInputFour;
		this.nextButton = nextButton;
		this.meterInputNine = meterInputNine;
		this.meterInputOne = meterInputOne;
		this.meterInputSeven = meterInputSeven;
		this.meterInputSix = meterInputSix;
		this.meterInputThree = meterInputThree;
		this.meterInputTwo = meterInputTwo;
		this.meterInputZero = meterInputZero;
	}

}
