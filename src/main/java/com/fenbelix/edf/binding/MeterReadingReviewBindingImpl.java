/*
 * Binds a meter-reading review layout onto MeterReadingDetailsBindingBase. mapBindings fills six
 * slots: the ScrollView root in slot 0, a ConstraintLayout in slot 1 found by its marker tag, and
 * four id-bearing views in slots 2 to 5. The constructor passes the ScrollView and four views to
 * the base, keeps the ConstraintLayout itself, clears both tags and calls invalidateAll.
 * mDirtyFlags, locked on this instance, is the only state.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class MeterReadingReviewBindingImpl extends MeterReadingDetailsBindingBase  {

    /**
     * No included layouts are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids begin at slot 2 because slots 0 and 1, the ScrollView and ConstraintLayout, are
        // located by marker tags.
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.textBodyReview, 3);
        sViewsWithIds.put(R.id.meterReadingDetailReview, 4);
        sViewsWithIds.put(R.id.buttonHowReadReview, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MeterReadingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeterReadingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: bindings[5], the how-to-read button, goes first, then bindings[4], the
        // MeterReadingDetailsView, then bindings[0], the root ScrollView. A mismatch in any of
        // these casts throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[5]
            , (com.fenbelix.edf.view.dashboard.readings.widget.MeterReadingDetailsView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Despite its name, rootLayout is the ConstraintLayout in slot 1; the view root in slot 0
        // is the ScrollView given to the base.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Also clears the tag on scrollView, a field of the base class, before setRootTag marks
        // the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2; hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset and no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
}
