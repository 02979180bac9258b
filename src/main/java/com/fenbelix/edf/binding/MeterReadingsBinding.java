/*
 * Binds the meter readings screen, whose views cover smart, smart-with-unavailable-hub and
 * non-smart readings, plus progress, placeholder and error views. mapBindings walks the tree into
 * a 32-slot array: slot 0 is the LinearLayout root, slot 1 an inner ConstraintLayout, and slots 2
 * to 31 come from the id table. The private constructor casts those thirty slots into the
 * PaymentDetailsBinding superclass, keeps the two layouts itself, tags the root and requests the
 * first pass. There are no variables or observed fields, so a pass only clears mDirtyFlags.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class MeterReadingsBinding extends PaymentDetailsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Slot 0, the layout root; its tag is cleared in the constructor.
	 */
	private final LinearLayout mainLayout;
	/**
	 * Slot 1, which has no entry in sViewsWithIds.
	 */
	private final ConstraintLayout contentLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// The table starts at 2 because slots 0 and 1 belong to the two layouts the constructor
		// keeps.
		sViewsWithIds.put(com.edf.mobile.R.id.toolbar_container, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.smart_meter_eligible_message_container, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_scroll_view, 4);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_error_view_blue, 5);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_only_smart_image, 6);
		sViewsWithIds.put(com.edf.mobile.R.id.smart_main_heading, 7);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_only_smart_text, 8);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_only_smart_button, 9);
		sViewsWithIds.put(com.edf.mobile.R.id.placeholder_readings, 10);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_error_view, 11);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_only_smart_header_text, 12);
		sViewsWithIds.put(com.edf.mobile.R.id.readingsSmartMeterView, 13);
		sViewsWithIds.put(com.edf.mobile.R.id.smartMeterTitle, 14);
		sViewsWithIds.put(com.edf.mobile.R.id.divider1, 15);
		sViewsWithIds.put(com.edf.mobile.R.id.smartDetailMessage, 16);
		sViewsWithIds.put(com.edf.mobile.R.id.askedMeToSubmitButton, 17);
		sViewsWithIds.put(com.edf.mobile.R.id.readingsEnergyHubNoLongerAvailableView, 18);
		sViewsWithIds.put(com.edf.mobile.R.id.energy_hub_title, 19);
		sViewsWithIds.put(com.edf.mobile.R.id.view_separator, 20);
		sViewsWithIds.put(com.edf.mobile.R.id.energy_hub_unavailable_text, 21);
		sViewsWithIds.put(com.edf.mobile.R.id.meter_readings_container, 22);
		sViewsWithIds.put(com.edf.mobile.R.id.readingsEnergyHubNoLongerAvailableSingleView, 23);
		sViewsWithIds.put(com.edf.mobile.R.id.energy_hub_single_title, 24);
		sViewsWithIds.put(com.edf.mobile.R.id.view_separator_single, 25);
		sViewsWithIds.put(com.edf.mobile.R.id.energy_hub_unavailable_single_text, 26);
		sViewsWithIds.put(com.edf.mobile.R.id.button_how_read, 27);
		sViewsWithIds.put(com.edf.mobile.R.id.progress_bar, 28);
		// The three Groups take slots 29 to 31 and are passed to the superclass in the order 31,
		// 29, 30.
		sViewsWithIds.put(com.edf.mobile.R.id.readings_smart_group, 29);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_smart_with_ineligible_hub_group, 30);
		sViewsWithIds.put(com.edf.mobile.R.id.readings_non_smart_group, 31);
	}

	private long mDirtyFlags = -1L;

	public MeterReadingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 32 is one past the highest slot, 31; an id added at slot 32 needs this size raised, or
		// mapBindings has no slot for it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// The lock keeps this reset from interleaving with invalidateAll on another thread.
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

	private MeterReadingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Positions must line up with the superclass parameters. Several share a type: the error
		// views in slots 11 and 5 are both EdfErrorView, the buttons in slots 17 and 27 are both
		// EdfButtonView, and slots 23 and 18 are both ConstraintLayout. A swapped index therefore
		// compiles and only shows up as the wrong view at run time.
		super(bindingComponent, root, 0, (EdfButtonView) bindings[17], (EdfButtonView) bindings[27], (View) bindings[15], (TextView) bindings[24], (TextView) bindings[19], (TextView) bindings[26], (TextView) bindings[21], (LinearLayout) bindings[22], (View) bindings[10], (LottieAnimationView) bindings[28], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[18], (EdfErrorView) bindings[11], (EdfErrorView) bindings[5], (Group) bindings[31], (Button) bindings[9], (TextView) bindings[12], (ImageView) bindings[6], (TextView) bindings[8], (ScrollView) bindings[4], (Group) bindings[29], (ConstraintLayout) bindings[13], (Group) bindings[30], (TextView) bindings[16], (TextView) bindings[7], (View) bindings[3], (TextView) bindings[14], (View) bindings[2], (View) bindings[20], (View) bindings[25]);
		this.mainLayout = (LinearLayout) bindings[0];
		this.mainLayout.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		// Clears the inner layout's tag as well, so neither kept layout still carries a binding
		// tag after mapping.
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Runs after the root is tagged, so the first scheduled pass finds a fully built binding.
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
