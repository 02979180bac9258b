/*
 * Binds a premises layout to a PremiseResultUIModel. setPremiseResult stores the model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the model's premises and hands them to
 * the RecyclerView through BindingAdapters.setItems. invalidateAll sets bit 0x2, which both
 * re-applies the list and calls setIntAttribute on the recycler. The dirty-flag word is read and
 * cleared under the object lock.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;
import com.fenbelix.edf.base.BindingAdapters;
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel;

import java.util.List;

public class PremiseItemBinding extends PremiseItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the premise list, is not listed by id and is filled from its tag. The count 4
        // covers slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.premise_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // previous value handed to BindingAdapters.setIntAttribute
    private int mOldVisibility;

    public PremiseItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PremiseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiseList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel premiseResult = this.premiseResult;
        List<PremiseUIModel> premiseResultGetRecords = null;

        // 0x3 covers both setPremiseResult (0x1) and invalidateAll (0x2). A null model leaves the
        // list null, so setItems receives null rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (premiseResult != null) {
                    premiseResultGetRecords = premiseResult.getPremises();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setItems(this.premiseList, premiseResultGetRecords);
        }
        // Only a full invalidation reaches this block. For example, flags of 0x1 after
        // setPremiseResult skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setIntAttribute(this.premiseList, mOldVisibility, 1);
        }
        // Saved after setIntAttribute, so that call received the earlier value as its old value.
        if ((dirtyFlags & 0x2L) != 0) {
            mOldVisibility = 1;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. The cast throws ClassCastException for a value of
        // another type, and a null value is stored as is.
        if (4 == variableId) {
            setPremiseResult((com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPremiseResult(@Nullable com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel PremiseResult) {
        this.premiseResult = PremiseResult;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
