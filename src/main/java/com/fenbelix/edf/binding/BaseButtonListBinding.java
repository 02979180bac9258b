/*
 * Abstract binding for a layout with a back-of-bill button, a bill recycler and a toolbar
 * container; its constructor passes only the component, root and observed-field count to
 * ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonListBinding extends ViewDataBinding {

    protected BaseButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenbelix.edf.view.widget.EdfButtonView backOfBill
        , androidx.recyclerview.widget.RecyclerView billRecycler
        , android.view.View toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
