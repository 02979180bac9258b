/*
 * Binds a layout of a scroll view, a text and a call-to-action button, with no variables or
 * observed fields. The public constructor has mapBindings walk the view tree into a four-slot
 * array. The private constructor casts those slots into the base class and tags the root.
 * mDirtyFlags then links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public class CtaBinding extends CtaBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each layout id to its slot in the bindings array; slot 0 is left for the root layout.
	 */
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.edf.mobile.R.id.scroll_view, 1);
		sViewsWithIds.put(com.edf.mobile.R.id.text, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.ctaButton, 3);
	}

	/**
	 * Starts as -1L, with every bit set, so the binding already counts as pending before
	 * invalidateAll first runs.
	 */
	private long mDirtyFlags = -1L;

	public CtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Size 4 is the root plus the three ids; the view with id ctaButton lands in bindings[3].
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing feeds the views, so a binding pass only clears the flag, and
			// hasPendingBindings then returns false.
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

	private CtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The cast order must match the base constructor: slot 3 is the button, slot 1 the scroll
		// view and slot 2 the text.
		super(bindingComponent, root, 0, (EdfButtonView) bindings[3], (ScrollView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
