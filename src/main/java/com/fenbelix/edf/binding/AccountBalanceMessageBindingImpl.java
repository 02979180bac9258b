/*
 * Builds the account-balance message binding from an inflated view tree. The static tables tell
 * mapBindings which views go into which slot, and the private constructor casts those slots into
 * the base's fields. No variables are bound here, so execution only clears the flag and flushes
 * the included balance binding. Invalidation and pending checks also forward to that child.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;
import com.fenbelix.edf.view.widget.EdfButtonView;

public class AccountBalanceMessageBindingImpl extends AccountBalanceMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 8 matches the slot count passed to mapBindings(); the highest slot used is 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the content LinearLayout, hosts one include whose binding is stored in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"edf_account_balance_view"},
                new int[] {2},
                new int[] {R.layout.edf_account_balance_view});
        // Ids map to slots 3 to 7, while slots 0 and 1 are picked up through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_message, 5);
        sViewsWithIds.put(R.id.primaryButton, 6);
        sViewsWithIds.put(R.id.secondaryButton, 7);
    }

    /**
     * Every bit is set, so the binding reads as pending until the constructor's invalidateAll()
     * replaces the value.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout contentLayout;

    public AccountBalanceMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                8, sIncludes, sViewsWithIds));
    }

    private AccountBalanceMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root, Object[] bindings) {
        // Argument order is not slot order: the include is slot 2, the scroll view slot 0 and the
        // buttons slots 6 and 7.
        super(bindingComponent, root, 1, (AccountBalanceBinding) bindings[2],
                (LottieAnimationView) bindings[3], (EdfButtonView) bindings[6],
                (ScrollView) bindings[0], (EdfButtonView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4]);
        // A contained binding sends its rebind requests to this parent.
        setContainedBinding(accountBalanceView);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The child's bindings run inside this pass, after the parent flag is cleared.
        executeBindingsOn(accountBalanceView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding still reports pending work while the included balance binding has work, even
        // after this flag is cleared.
        if (accountBalanceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        accountBalanceView.invalidateAll();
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
