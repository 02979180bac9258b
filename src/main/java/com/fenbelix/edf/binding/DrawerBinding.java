/*
 * Binds a drawer of seven text entries and a bottom divider inside a ScrollView root, with no
 * variables or observed fields. mapBindings walks the tree into a nine-slot array, and the private
 * constructor casts each slot for the base class. The constructor then tags the root and calls
 * invalidateAll, which sets mDirtyFlags and schedules the pass that clears it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class DrawerBinding extends DrawerBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final ScrollView scrollView;

	static {
		sViewsWithIds = new SparseIntArray();
		// Ids use slots 1 to 8, so mapBindings needs an array of 9; a new entry here means raising
		// that size in the constructor call.
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_tariff_details, 1);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_details, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_preferences, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_terms_and_conditions, 4);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_privacy_policies, 5);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_bottom_divider, 6);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_smart_meter_booking, 7);
		sViewsWithIds.put(com.edf.mobile.R.id.drawer_feedback, 8);
	}

	private long mDirtyFlags = -1L;

	public DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// The lock pairs this read with the writes in invalidateAll and executeBindings, which may
		// run on different threads.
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
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private DrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order: divider 6, details 2,
		// feedback 8, preferences 3, privacy 5, smart-meter booking 7, tariff details 1, terms 4.
		super(bindingComponent, root, 0, (View) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[4]);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules its first binding pass.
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
