/*
 * Binds the user-greeting card. mapBindings fills seven slots: the outer root in slot 0, an inner
 * ConstraintLayout in slot 1 found by its tag, and five id-mapped views in slots 2 to 6. The base
 * keeps the inner layout as rootLayout, while this class keeps the outer one as rootLayout2. Both
 * tags are cleared before the first rebind.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class UserGreetingBindingImpl extends UserGreetingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is absent from this table because the inner layout is picked up through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balanceView, 2);
        sViewsWithIds.put(R.id.user_greeting, 3);
        sViewsWithIds.put(R.id.user_message, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
        sViewsWithIds.put(R.id.secondary_button, 6);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout2;

    public UserGreetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed because the highest index used is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
    }

    private UserGreetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Slot 1 becomes the base's rootLayout; the buttons come from slots 5 and 6, and the
        // greeting and message from slots 3 and 4.
        super(bindingComponent, root, 0, (View) bindings[2], (ConstraintLayout) bindings[1],
                (Button) bindings[5], (Button) bindings[6], (TextView) bindings[3], (TextView) bindings[4]
        );
        // rootLayout is already assigned by the super call, so its tag can be cleared here before
        // rootLayout2 is set.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);

        // Replaces the all-bits start value and schedules the first rebind.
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
            // The value is nonzero, so the binding reports pending until executeBindings() clears
            // it.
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
