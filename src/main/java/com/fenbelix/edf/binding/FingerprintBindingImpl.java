/*
 * Binds a six-slot layout with a ConstraintLayout root and five id-mapped views: a switch, an
 * error view, a linear layout, a subtitle text and a toolbar container. These are passed to the
 * superclass in that order from slots 4, 2, 3, 5 and 1. The binding has no variables, so after
 * setting up tags it only tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class FingerprintBindingImpl extends AbstractSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.fingerprint_info, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.enableFingerprintSwitch, 4);
        sViewsWithIds.put(R.id.sub_title_text, 5);
    }

    public FingerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FingerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.SwitchCompat) bindings[4], (com.fenbelix.edf.view.widget.EdfErrorView) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[5], (android.view.View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Both the test and the false result happen inside the lock. The outcome matches the other
     * bindings, which return false after leaving it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set and the value is dropped, because the class holds
        // no field for it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
