/*
 * Declares the base binding for a screen with content, a progress animation and error views, plus
 * header, title, footer and button areas. Of its eleven view parameters, five are kept as public
 * final fields for callers: the header, progress animation, content container, error view and
 * footer.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class ProgressErrorBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed, and a subclass must pass each view in its matching position.
     */
    protected ProgressErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   EdfButtonView actionButton,
                                   LinearLayout titleContainer,
                                   TextView titleText,
                                   View headerView,
                                   LottieAnimationView progressAnimation,
                                   LinearLayout contentContainer,
                                   EdfErrorView errorView,
                                   View footerView,
                                   EdfButtonView secondaryButton,
                                   EdfErrorView secondaryErrorView,
                                   LinearLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.progressAnimation = progressAnimation;
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.footerView = footerView;
    }

    /**
     * These fields are final and assigned once in the constructor from the subclass's arguments.
     */
    public final View headerView;
    public final LottieAnimationView progressAnimation;
    public final LinearLayout contentContainer;
    public final EdfErrorView errorView;
    public final View footerView;
}
