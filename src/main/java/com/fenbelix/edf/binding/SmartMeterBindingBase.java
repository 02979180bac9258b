/*
 * Base for a smart-meter readings binding. It fixes the order in which a subclass passes the
 * button container, the button, the icon and label containers, the scroll view and the separator,
 * and forwards the component, root view and field count to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class SmartMeterBindingBase extends ViewDataBinding {

	protected SmartMeterBindingBase(Object bindingComponent, View root, int localFieldCount, View askedMeToSubmitButtonContainer
			, EdfButtonView askedMeToSubmitButton, View askedMeToSubmitButtonIconContainer
			, View askedMeToSubmitLabelContainer, ScrollView readingsSmartMeterView, View viewSeparator) {
		super(bindingComponent, root, localFieldCount);
	}

}
