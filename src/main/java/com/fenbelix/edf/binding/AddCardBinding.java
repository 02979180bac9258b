/*
 * Base binding type for the add-card row layout, built by its subclass with the row's icon and
 * label views.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddCardBinding extends ViewDataBinding {

    protected AddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView addCardIcon,
                             TextView addCardText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
