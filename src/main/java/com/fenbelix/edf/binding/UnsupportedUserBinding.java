/*
 * Binds the unsupported-user layout, which has no data variables, to UnsupportedUserBindingBase.
 * The public constructor maps the view tree into eight slots by view id; the private one passes
 * slots 1 to 7 to the base class and keeps slot 0, a ScrollView, as the root. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word, and a rebind only clears it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class UnsupportedUserBinding extends UnsupportedUserBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the mapBindings array. With the root at slot 0 and the highest slot
        // at 7, the count passed below is 8.
        sViewsWithIds.put(R.id.unsupported_user_animation, 1);
        sViewsWithIds.put(R.id.unsupported_user_text, 2);
        sViewsWithIds.put(R.id.movingToEdf, 3);
        sViewsWithIds.put(R.id.noPaygAccount, 4);
        sViewsWithIds.put(R.id.unsupported_user_message, 5);
        sViewsWithIds.put(R.id.unsupported_user_logout_ok_button, 6);
        sViewsWithIds.put(R.id.unsupported_user_go_to_my_account_button, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public UnsupportedUserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UnsupportedUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 3 and 4 come first,
        // then the animation in slot 1 and the two buttons in slots 7 and 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[7]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root here is a ScrollView, so casting it to any other layout type would fail with
        // ClassCastException.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    private long mDirtyFlags = 0xffffffffffffffffL;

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
