/*
 * Binds a login form under a LinearLayout root: an error view, username and password inputs,
 * forgot-email and forgot-password texts, a login button and a version text. mapBindings fills a
 * ten-slot array, and the private constructor casts each slot to its widget type for the base
 * class. The dirty flag then coordinates invalidateAll, hasPendingBindings and executeBindings
 * under the object's lock.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class LoginBinding extends LoginBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.edf.mobile.R.id.errorText, 1);
		sViewsWithIds.put(com.edf.mobile.R.id.usernameTextInput, 2);
		// Username and password each take two slots, one for the TextInputLayout and one for the
		// TextInputEditText: 2 and 3 for username, 5 and 6 for password.
		sViewsWithIds.put(com.edf.mobile.R.id.usernameInput, 3);
		sViewsWithIds.put(com.edf.mobile.R.id.forgotEmail, 4);
		sViewsWithIds.put(com.edf.mobile.R.id.passwordTextInput, 5);
		sViewsWithIds.put(com.edf.mobile.R.id.passwordInput, 6);
		sViewsWithIds.put(com.edf.mobile.R.id.forgotPassword, 7);
		sViewsWithIds.put(com.edf.mobile.R.id.loginButton, 8);
		sViewsWithIds.put(com.edf.mobile.R.id.login_version_text, 9);
	}

	private long mDirtyFlags = -1L;

	public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Ten slots: the root plus the nine ids at 1 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
			// Uses 2L where some bindings use 1L. hasPendingBindings only tests for nonzero, so
			// either value marks a pass as pending.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base order is error, forgot email, forgot password, button, version, then password
		// edit text (6) and layout (5), then username edit text (3) and layout (2). The two edit
		// texts share a type, so swapped indices would compile silently.
		super(bindingComponent, root, 0, (EdfErrorView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (EdfAnimatedButtonView) bindings[8], (TextView) bindings[9], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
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
		// No field is observed, since the base was given a local field count of 0, so no change
		// ever triggers a rebind.
		return false;
	}
}
