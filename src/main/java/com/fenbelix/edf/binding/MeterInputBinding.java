/*
 * Binds a meter-reading entry screen: a ScrollView root over a ConstraintLayout holding a toolbar
 * container, camera and torch buttons, an input row, a ten-digit keypad, and delete and next
 * controls. mapBindings walks the tree into an 18-slot array. The private constructor casts slots
 * 2 to 17 into the base class and keeps the two outer layouts itself, then tags the root and
 * requests the first pass. With no variables or observed fields, that pass only clears
 * mDirtyFlags.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.MeterReadingInputRowView;

public class MeterInputBinding extends MeterInputBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Slot 0, the layout root.
	 */
	private final ScrollView scrollView;
	// views
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Ids start at slot 2 because slot 1 holds the inner ConstraintLayout, which has no entry
		// in this table.
		sViewsWithIds.put(com.edf.mobile.R.id.toolbar_container, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.cameraButton, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.inputRowView, 4);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputOne, 5);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputTwo, 6);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputThree, 7);
		// Slot numbers do not follow the digits: six is 8, nine is 9, five is 11 and zero is 13,
		// so a key's slot must be read from this table.
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputSix, 8);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputNine, 9);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputDelete, 10);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputFive, 11);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputEight, 12);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputZero, 13);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputFour, 14);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputSeven, 15);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputTorch, 16);
		sViewsWithIds.put(com.edf.mobile.R.id.meterInputNext, 17);
	}

	private long mDirtyFlags = -1L;

	public MeterInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 18 is one more than the highest slot, 17, used by meterInputNext.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private MeterInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Worked check: meterInputOne maps to 5, and bindings[5] is the ninth view argument,
		// matching the base constructor's meterInputOne parameter. The keys are all TextViews, so
		// a wrong index compiles and only shows up as a misrouted key.
		super(bindingComponent, root, 0, (ImageButton) bindings[3], (MeterReadingInputRowView) bindings[4], (ImageButton) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[14], (EdfButtonView) bindings[17], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[7], (ImageButton) bindings[16], (TextView) bindings[6], (TextView) bindings[13], (View) bindings[2]);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		// Throws ClassCastException if slot 1 does not hold a ConstraintLayout.
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
}
