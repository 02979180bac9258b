/*
 * Binds the account balance layout to AccountBalanceBinding without binding any data. The static
 * id table tells mapBindings which view goes into which array slot. The private constructor casts
 * each slot to the matching base parameter, then registers the binding on the root and marks it
 * dirty. The only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each while holding a lock on this instance, and it starts with every
 * bit set until the constructor's invalidateAll replaces it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class AccountBalanceBindingImpl extends AccountBalanceBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and maps only this layout's
     * own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these six ids fill slots 1 to 6, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds.put(R.id.account_balance_container, 1);
        sViewsWithIds.put(R.id.accountBalanceText, 2);
        sViewsWithIds.put(R.id.debitIcon, 3);
        sViewsWithIds.put(R.id.balanceSeparator, 4);
        sViewsWithIds.put(R.id.debitBalanceContainer, 5);
        sViewsWithIds.put(R.id.directDebitText, 6);
    }

    public AccountBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked. Arguments
        // follow the base parameter order, not slot order: bindings[0], the root LinearLayout,
        // goes fourth and becomes rootLayout. A slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the marker tag that mapBindings used to find the root; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 stays set until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Right after construction this returns true, because the constructor's
                // invalidateAll leaves 0x1 set.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; the only work is clearing the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and the value is not stored anywhere.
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
