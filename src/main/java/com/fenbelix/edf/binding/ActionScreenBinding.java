/*
 * Binds the action-screen layout's four views to public fields; it has no variables or observed
 * fields, so a rebind only clears the dirty flag. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a five-slot array, with slot 0 holding
 * the root ConstraintLayout and slots 1 to 4 the views whose ids sViewsWithIds lists. The private
 * constructor then casts each slot into its field. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class ActionScreenBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array: the R.id.lottieAnimation view lands in
        // bindings[1] and is cast into lottieAnimation below.
        sViewsWithIds.put(R.id.lottieAnimation, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }
    // views
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;
    public final android.widget.TextView title;
    public final android.widget.TextView text;
    public final com.fenbelix.edf.view.widget.EdfAnimatedButtonView actionButton;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the four listed ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.text = (android.widget.TextView) bindings[3];
        this.actionButton = (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[4];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's binding tag, which mapBindings used to put it in slot 0.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, then marks it dirty and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
