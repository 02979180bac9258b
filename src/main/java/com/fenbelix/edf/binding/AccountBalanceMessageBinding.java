/*
 * Declares the typed view holder for an account-balance message screen. Its subclass builds it
 * from mapped slots, and it keeps the nested balance binding and the scroll container as public
 * fields for callers.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class AccountBalanceMessageBinding extends ViewDataBinding {

    protected AccountBalanceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AccountBalanceBinding accountBalanceView,
                                           LottieAnimationView image,
                                           EdfButtonView primaryButton,
                                           ScrollView scrollView,
                                           EdfButtonView secondaryButton,
                                           TextView textMessage,
                                           TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBalanceView = accountBalanceView;
        this.scrollView = scrollView;
    }

    /**
     * Nested binding for the included balance layout. The subclass registers it as a contained
     * binding, so its rebinds run through this binding.
     */
    public final AccountBalanceBinding accountBalanceView;
    public final ScrollView scrollView;
}
