/*
 * Base binding for a layout with a title, body text, scroll view and call-to-action button. It
 * stores the button, body and title as public final fields, while the scroll view is received but
 * not kept.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class TitleCtaAltBinding extends ViewDataBinding {
    
    public final EdfButtonView ctaButton;
    public final TextView bodyText;
    public final TextView titleText;
    /**
     * Subclasses must keep this order: bodyText comes before titleText, and both are TextViews, so
     * swapping them would still compile.
     */
    protected TitleCtaAltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenbelix.edf.view.widget.EdfButtonView ctaButton
        , android.widget.ScrollView scrollView
        , TextView bodyText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaButton = ctaButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
}
