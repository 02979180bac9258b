/*
 * Base for the direct-debit confirmation binding. It fixes the order in which a subclass passes
 * the animation, OK button, text and title, and forwards the component, root view and field count
 * to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class DirectDebitConfirmationBindingBase extends ViewDataBinding {

	protected DirectDebitConfirmationBindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView directDebitConfirmationAnimation
			, EdfButtonView directDebitConfirmationOkButton, TextView directDebitConfirmationText
			, TextView directDebitConfirmationTitle) {
		super(bindingComponent, root, localFieldCount);
	}

}
