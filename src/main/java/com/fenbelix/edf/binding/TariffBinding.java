/*
 * Binds the tariff screen: a ScrollView root over a ConstraintLayout holding a toolbar container,
 * error views, renewal and contract areas, a placeholder, a progress animation and change-tariff
 * controls. mapBindings fills a 13-slot array. The private constructor hands slots 2 to 12 to the
 * ProgressErrorBinding superclass, keeps slots 0 and 1 itself, then tags the root and requests the
 * first binding pass. With nothing to bind, that pass just clears mDirtyFlags, which
 * hasPendingBindings reads.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class TariffBinding extends ProgressErrorBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Slot 0, the root view that setRootTag marks.
	 */
	private final ScrollView scrollView;
	// views
	private final ConstraintLayout contentLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.edf.mobile.R.id.toolbar_container, 2);
		// Slots 3 and 5 are both cast to EdfErrorView in the constructor.
		sViewsWithIds.put(com.edf.mobile.R.id.tariffErrorText, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.your_tariff_renewal_wrapper, 4);
		sViewsWithIds.put(com.edf.mobile.R.id.your_tariff_renewal, 5);
		sViewsWithIds.put(com.edf.mobile.R.id.your_tariff_options_button, 6);
		sViewsWithIds.put(com.edf.mobile.R.id.placeholderTariff, 7);
		sViewsWithIds.put(com.edf.mobile.R.id.tariffContracts, 8);
		sViewsWithIds.put(com.edf.mobile.R.id.progressBarTariff, 9);
		sViewsWithIds.put(com.edf.mobile.R.id.change_tariff_button_wrapper, 10);
		sViewsWithIds.put(com.edf.mobile.R.id.change_tariff_sme_info_text, 11);
		sViewsWithIds.put(com.edf.mobile.R.id.change_tariff_button, 12);
	}

	private long mDirtyFlags = -1L;

	public TariffBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Thirteen slots: the root, the inner layout and the eleven ids at 2 to 12.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
			// Any nonzero value works here, because hasPendingBindings only compares against zero.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private TariffBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Same-type groups make the order critical: EdfButtonView at 12 then 6, EdfErrorView at 3
		// then 5, and LinearLayout at 10, 8 and 4. A swapped index still compiles.
		super(bindingComponent, root, 0, (EdfButtonView) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[11], (View) bindings[7], (LottieAnimationView) bindings[9], (LinearLayout) bindings[8], (EdfErrorView) bindings[3], (View) bindings[2], (EdfButtonView) bindings[6], (EdfErrorView) bindings[5], (LinearLayout) bindings[4]);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		// Throws ClassCastException if slot 1 does not hold a ConstraintLayout.
		this.contentLayout.setTag(null);
		setRootTag(root);
		// Sets mDirtyFlags to 2L and schedules the first pass, after which hasPendingBindings
		// turns false.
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
