/*
 * Base for the drawer binding. It fixes the argument order for the divider and the seven menu
 * texts, and forwards the component, root view and field count to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerBindingBase extends ViewDataBinding {

	protected DrawerBindingBase(Object bindingComponent, View root, int localFieldCount, View drawerBottomDivider
			, TextView drawerDetails, TextView drawerFeedback, TextView drawerPreferences
			, TextView drawerPrivacyPolicies, TextView drawerSmartMeterBooking, TextView drawerTariffDetails
			, TextView drawerTermsAndConditions) {
		super(bindingComponent, root, localFieldCount);
	}

}
