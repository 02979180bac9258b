/*
 * Binds an email-sent screen layout onto ReadingsSummaryBindingBase. mapBindings first sorts the
 * root and eleven id-bearing views into a twelve-slot array. The constructor then casts the views
 * to the base parameters and keeps the ConstraintLayout root itself. Finally it tags the root and
 * calls invalidateAll. No data is bound: mDirtyFlags starts with every bit set and is reset by
 * invalidateAll to 0x2, and executeBindings only clears it, each access holding this instance's
 * lock.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class EmailSentBindingImpl extends ReadingsSummaryBindingBase  {

    /**
     * Null means this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1 to 11, and slot 0 holds the root, so mapBindings is asked for 12
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.emailSentAnimation, 2);
        sViewsWithIds.put(R.id.email_sent_title, 3);
        sViewsWithIds.put(R.id.textMiddle, 4);
        sViewsWithIds.put(R.id.sentEmail, 5);
        sViewsWithIds.put(R.id.textBottom, 6);
        sViewsWithIds.put(R.id.linear_bottom_layout, 7);
        sViewsWithIds.put(R.id.textFooterFirst, 8);
        sViewsWithIds.put(R.id.textFooterSecond, 9);
        sViewsWithIds.put(R.id.textFooterThird, 10);
        sViewsWithIds.put(R.id.email_sent_progress_bar, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EmailSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmailSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, bindings[11], from
        // email_sent_progress_bar, is the second argument, right after the animation in
        // bindings[2]. A slot holding a different view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is not among the base arguments, so the ConstraintLayout root is kept in this
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings relied on to locate the root before setRootTag
        // attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Within this class only whether the value is nonzero matters: hasPendingBindings
                // tests for nonzero and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id as handled without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
