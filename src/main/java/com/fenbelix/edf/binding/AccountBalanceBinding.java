/*
 * Base binding for an account balance layout. Its constructor receives seven views from that
 * layout but stores only the outer LinearLayout, as the public rootLayout, so callers can reach no
 * other view through this class.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AccountBalanceBinding extends ViewDataBinding {
    
    public final LinearLayout rootLayout;
    /**
     * Subclasses must pass views in exactly this parameter order; rootLayout is the fourth
     * argument even though it is the layout root.
     */
    protected AccountBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountBalanceContainer
        , TextView accountBalanceText
        , View balanceSeparator
        , LinearLayout rootLayout
        , LinearLayout debitBalanceContainer
        , TextView debitIcon
        , TextView directDebitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
