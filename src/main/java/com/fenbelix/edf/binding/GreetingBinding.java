/*
 * Binds a greeting layout of a logo image, a greeting text and a name text under a
 * ConstraintLayout root. No variables are bound, so executeBindings only clears the dirty flag
 * that invalidateAll sets and hasPendingBindings reads.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GreetingBinding extends GreetingBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.edf.mobile.R.id.logoImage, 1);
		sViewsWithIds.put(com.edf.mobile.R.id.greeting, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.name, 3);
	}

	private long mDirtyFlags = -1L;

	public GreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Four slots: the root at 0, then the logo, greeting and name at 1, 2 and 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private GreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Greeting (slot 2) and name (slot 3) are both TextViews, so swapping their indices would
		// still compile.
		super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Accepts any variable id, stores nothing and reports true.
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
