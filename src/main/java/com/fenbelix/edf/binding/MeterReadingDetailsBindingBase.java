/*
 * Base for a meter-reading details binding that exposes the submit button and scroll view as
 * public final fields. A subclass passes them together with the details view, a smart-report text
 * and a margin view, in the constructor's fixed order.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.dashboard.readings.widget.MeterReadingDetailsView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class MeterReadingDetailsBindingBase extends ViewDataBinding {
	public final EdfButtonView submitButton;
	public final ScrollView scrollView;

	protected MeterReadingDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, EdfButtonView submitButton
			, MeterReadingDetailsView meterReadingDetails, ScrollView scrollView, TextView smartReportViewDetailText
			, View smartReportViewDetailsButtonMargin) {
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.scrollView = scrollView;
	}

}
