/*
 * Base binding for a premise list screen. It exposes the RecyclerView and the add button as public
 * final fields and holds a PremiseUIModel for subclasses. Its constructor also receives the
 * empty-state view, title, error view and footer, which it does not store.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class PremiseListBinding extends ViewDataBinding {
    
    public final RecyclerView premiseList;
    public final FloatingActionButton addPremiseButton;
        /**
         * Nothing in this class assigns the field, so it stays null unless a subclass sets it.
         */
        protected PremiseUIModel mPremiseModel;

    protected PremiseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyStateView
        , TextView titleText
        , EdfErrorView errorView
        , RecyclerView premiseList
        , FloatingActionButton addPremiseButton
        , View viewFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premiseList = premiseList;
        this.addPremiseButton = addPremiseButton;
    }
}
