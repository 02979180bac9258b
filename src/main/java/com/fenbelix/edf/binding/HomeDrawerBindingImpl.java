/*
 * Binds the home drawer screen, which nests two included layouts inside its content. mapBindings
 * fills twelve slots: the drawer root in slot 0, the ConstraintLayout holding the includes in slot
 * 1, the two include bindings in slots 2 and 3, and id-mapped views in slots 4 to 11. Its own
 * dirty flag works together with the children's state. invalidateAll() marks all three bindings
 * and hasPendingBindings() asks all three. executeBindings() clears its own flag and then runs
 * each child.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;
import com.fenbelix.edf.dashboard.DashboardHomePresenter;
import com.fenbelix.edf.view.widget.EdfToolbarView;

public class HomeDrawerBindingImpl extends HomeDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 12 must equal the slot count passed to mapBindings(); the largest index used below is 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 hosts two includes, whose bindings land in slots 2 and 3 in the order listed.
        sIncludes.setIncludes(1,
                new String[] {"drawer_header", "drawer_items"},
                new int[] {2, 3},
                new int[] {R.layout.drawer_header, R.layout.drawer_items});
        // Ids map to slots 4 to 11; slots 0 to 3 come from tags and includes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.edfToolbar, 8);
        sViewsWithIds.put(R.id.bottomNavigationView, 9);
        sViewsWithIds.put(R.id.navView, 10);
        sViewsWithIds.put(R.id.logoutButton, 11);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout constraintLayout;

    public HomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                12, sIncludes, sViewsWithIds));
    }

    private HomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast from their slots in the base constructor's parameter order, and the two
        // nested bindings are read from slots 3 and 2.
        super(bindingComponent, root, 2, (com.google.android.material.appbar.AppBarLayout) bindings[6],
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9],
                (ConstraintLayout) bindings[4],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (DrawerBindingBase) bindings[3],
                (GreetingBindingBase) bindings[2],
                (EdfToolbarView) bindings[8], (com.fenbelix.edf.view.widget.EdfButtonView) bindings[11],
                (com.google.android.material.navigation.NavigationView) bindings[10],
                (Toolbar) bindings[7],
                (android.widget.FrameLayout) bindings[5]

        );
        // Slot 0 is the DrawerLayout root itself, and its tag is cleared like the other mapped
        // views.
        this.drawerLayout.setTag(null);
        // Contained bindings forward their rebind requests to this parent, which runs them in
        // executeBindings().
        setContainedBinding(drawerHeader);
        setContainedBinding(drawerItems);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the children's bindings within this binding's pass, items first and then the
        // header.
        executeBindingsOn(drawerItems);
        executeBindingsOn(drawerHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while either nested binding still is, even after its own
        // flag is cleared.
        if (drawerItems.hasPendingBindings()) {
            return true;
        }
        if (drawerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Invalidating the children as well means one call here refreshes the whole drawer.
        drawerItems.invalidateAll();
        drawerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(DashboardHomePresenter viewModel) {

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
