/*
 * Exposes the call-to-action layout's button and body text to callers as public final fields,
 * assigned once in the constructor from views a subclass maps.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class CtaBindingBase extends ViewDataBinding {
	public final EdfButtonView ctaButton;
	public final TextView bodyText;

	protected CtaBindingBase(Object bindingComponent, View root, int localFieldCount, EdfButtonView ctaButton
			, ScrollView scrollView, TextView bodyText) {
		super(bindingComponent, root, localFieldCount);
		this.ctaButton = ctaButton;
		this.bodyText = bodyText;
	}

}
