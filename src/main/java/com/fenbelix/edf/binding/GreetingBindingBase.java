/*
 * Base for the greeting binding. It fixes the order greeting, logo, name for a subclass's views
 * and forwards the component, root view and field count to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GreetingBindingBase extends ViewDataBinding {

	protected GreetingBindingBase(Object bindingComponent, View root, int localFieldCount, TextView greeting
			, ImageView logoImage, TextView name) {
		super(bindingComponent, root, localFieldCount);
	}

}
