/*
 * Binds a layout whose only mapped view is a CoordinatorLayout root. With no include or id tables,
 * mapBindings returns a single slot holding that root, which the base class receives as its
 * container. The binding keeps only a dirty flag, which invalidateAll() sets and executeBindings()
 * clears.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ContentCoordinatorBindingImpl extends SimpleOverlayBindingBase {

    /**
     * Both tables are null because the only mapped view, the root, is found by its binding tag
     * rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ContentCoordinatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }

    private ContentCoordinatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        // Slot 0 is the whole mapped array, and it is cast to CoordinatorLayout.
        super(bindingComponent, root, 0, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
        // The container field comes from the base class and is the same view as slot 0; its tag is
        // cleared once it has been mapped.
        this.container.setTag(null);
        setRootTag(root);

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
            // Any nonzero value makes hasPendingBindings() return true until the next
            // executeBindings().
            mDirtyFlags = 2L;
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
