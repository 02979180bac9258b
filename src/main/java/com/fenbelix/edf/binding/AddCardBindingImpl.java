/*
 * Binds the add-card row. mapBindings fills three slots: the root ConstraintLayout goes in slot 0,
 * and the icon and label go in slots 1 and 2 by id. A dirty flag records whether a rebind is
 * pending. No layout values are bound, so executing bindings only clears that flag.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class AddCardBindingImpl extends AddCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The row has no included layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addCardIcon, 1);
        sViewsWithIds.put(R.id.addCardText, 2);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root plus the two id-mapped views; the count must exceed the
        // highest slot used, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    private AddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's binding tag after mapping stops it from being processed as a binding
        // view again.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flag and posts the first rebind, so executeBindings() runs once on the next
        // frame.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding dirty; executeBindings() clears all bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
