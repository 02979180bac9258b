/*
 * Exposes an error view's icon, title and message as public final fields. They are assigned once
 * in the constructor from views a subclass maps, after ViewDataBinding has been set up with the
 * component, root view and field count.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorBindingBase extends ViewDataBinding {

	public final ImageView icon;
	public final TextView titleText;
	public final TextView messageText;

	protected ErrorBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView errorViewIcon
			, TextView errorViewTitleText, TextView errorViewMessageText) {
		super(bindingComponent, root, localFieldCount);
		this.icon = errorViewIcon;
		this.titleText = errorViewTitleText;
		this.messageText = errorViewMessageText;
	}
}
