/*
 * Binds a direct-debit confirmation layout of an animation, a title, a text and an OK button under
 * a LinearLayout root, with no variables. mapBindings fills a five-slot array from the id table,
 * and the private constructor casts the slots into the base class. mDirtyFlags, read and written
 * under the object's lock, records whether a binding pass is still due.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public class DirectDebitConfirmationBinding extends DirectDebitConfirmationBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 1 holds the animation view, which the private constructor casts to
		// LottieAnimationView.
		sViewsWithIds.put(com.edf.mobile.R.id.direct_debit_confirmation_animation, 1);
		sViewsWithIds.put(com.edf.mobile.R.id.direct_debit_confirmation_title, 2);
		sViewsWithIds.put(com.edf.mobile.R.id.direct_debit_confirmation_text, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.direct_debit_confirmation_ok_button, 4);
	}

	private long mDirtyFlags = -1L;

	public DirectDebitConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Five slots: the root at 0 and the four ids at 1 to 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
			// Any nonzero value marks a pass as pending; requestRebind schedules the
			// executeBindings call that clears it.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private DirectDebitConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The text (slot 3) comes before the title (slot 2). Both are TextViews, so swapped
		// indices would still compile but hand the base the wrong views.
		super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (EdfButtonView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's layout tag once it has been mapped.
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
