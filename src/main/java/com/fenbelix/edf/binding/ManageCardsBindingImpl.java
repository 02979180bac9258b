/*
 * Binds a card-management layout onto SmartMeterBindingBase. mapBindings fills eight slots: two
 * LinearLayoutCompat containers in slots 0 and 1, then six id-bearing views. The constructor casts
 * the six views into the base parameters, keeps both containers privately and clears their tags.
 * It then attaches the binding to the root and calls invalidateAll. mDirtyFlags, accessed under
 * this instance's lock, is the only state.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class ManageCardsBindingImpl extends SmartMeterBindingBase  {

    /**
     * No included layouts are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2. Slots 0 and 1 have no entry here, so mapBindings fills them from
        // the views' binding marker tags instead of their ids.
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.payment_details, 3);
        sViewsWithIds.put(R.id.payment_details_bank_details_divider, 4);
        sViewsWithIds.put(R.id.bank_details, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.manage_cards_button, 7);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private final androidx.appcompat.widget.LinearLayoutCompat innerLayout;

    public ManageCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ManageCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, not slot order: bindings[5], bank_details, goes first,
        // and bindings[7], the manage_cards_button EdfButtonView, second. The three plain View
        // slots would accept any view, but the ScrollView and button casts throw if the layout
        // types differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root container and slot 1 the inner one; neither is passed to the base.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Its tag is cleared like the root's, because it was found by its marker tag, not by an
        // id.
        this.innerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.innerLayout.setTag(null);
        // Runs after both tags are cleared, so the root's tag holds only this binding's reference.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is nonzero, so hasPendingBindings is true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the same lock that invalidateAll and executeBindings hold while changing the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }
}
