/*
 * Base for a readings summary binding that exposes the title and subtitle as public final fields.
 * A subclass supplies two animations, several texts, a footer layout and a scroll view in the
 * constructor's fixed order, where title comes sixth and subtitle tenth.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ReadingsSummaryBindingBase extends ViewDataBinding {

	// views
	public final TextView title;
	/**
	 * It has the same TextView type as title, so a subclass that swaps the sixth and tenth view
	 * arguments still compiles.
	 */
	public final TextView subtitle;

	protected ReadingsSummaryBindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animDependentsAdded
			, LottieAnimationView animPaperToCloud, TextView finalInvoiceText, LinearLayout footerLayout
			, ScrollView scrollView, TextView title, TextView valueText, TextView propertyDetails
			, TextView tariffText, TextView subtitle, TextView valueCaptionText) {
		super(bindingComponent, root, localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
	}

}
