/*
 * Binds the splash layout. mapBindings fills four slots: the root ConstraintLayout goes in slot 0,
 * and the icon, progress animation and image go in slots 1 to 3 by id. It binds no data, so its
 * methods only set, test and clear one dirty flag around the rebind that invalidateAll() requests.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;

public class SplashBindingImpl2 extends SplashBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The splash layout has no includes, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashIcon, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.image, 3);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SplashBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 has to exceed the highest slot, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the image, progress animation and icon, read from slots 3, 2 and 1 in
        // that order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LottieAnimationView) bindings[2],
                (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the all-bits start value and posts the first rebind.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is nonzero, so hasPendingBindings() is true from here until
            // executeBindings() zeroes the flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
