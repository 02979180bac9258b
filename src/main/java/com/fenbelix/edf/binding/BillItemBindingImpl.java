/*
 * Binds one bill row. mapBindings collects six slots: the root ConstraintLayout goes in slot 0 and
 * five views go in slots 1 to 5 by id. The constructor then passes them to the base in the base's
 * own parameter order. Nothing is bound from data, so the flag methods only record and clear a
 * pending rebind.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;

public class BillItemBindingImpl extends BillItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here are the indices the constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.bill_amount, 2);
        sViewsWithIds.put(R.id.bill_date, 3);
        sViewsWithIds.put(R.id.download_icon, 4);
        sViewsWithIds.put(R.id.downloading_icon, 5);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public BillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are needed because the highest index used is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    private BillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the amount is slot 2, the date 3, the download
        // icon 4, the downloading animation 5 and textView4 slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (LottieAnimationView) bindings[5], (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the all-ones start value with a single pending bit and schedules the first
        // rebind.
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
            // This is true from construction until the first executeBindings() call clears the
            // flag.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
