/*
 * Base binding for a layout with a title, body text, scroll view and call-to-action button. It
 * keeps the button, body and title as public final fields, and the scroll view is accepted but not
 * stored.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class TitleCtaBinding extends ViewDataBinding {
    
    public final EdfButtonView ctaButton;
    public final TextView bodyText;
    public final TextView titleText;
    /**
     * Subclasses must pass views in this order; bodyText and titleText are both TextViews, so
     * swapping them would compile without error.
     */
    protected TitleCtaBinding(Object _bindingComponent, View _root, int _localFieldCount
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
