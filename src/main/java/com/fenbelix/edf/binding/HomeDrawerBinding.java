/*
 * Declares the base binding for the home screen's drawer layout. The layout holds the app bar and
 * toolbars, a bottom navigation bar, a navigation view with included header and item layouts, and
 * a logout button. Four of these are kept as public final fields for callers, and subclasses must
 * supply a setter for the dashboard presenter.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenbelix.edf.dashboard.DashboardHomePresenter;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class HomeDrawerBinding extends androidx.databinding.ViewDataBinding {

    protected HomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                com.google.android.material.appbar.AppBarLayout appBar,
                                com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView,
                                androidx.constraintlayout.widget.ConstraintLayout container,
                                androidx.drawerlayout.widget.DrawerLayout drawerLayout,
                                DrawerBindingBase drawerHeader,
                                GreetingBindingBase drawerItems,
                                com.fenbelix.edf.view.widget.EdfToolbarView edfToolbar,
                                com.fenbelix.edf.view.widget.EdfButtonView logoutButton,
                                com.google.android.material.navigation.NavigationView navView,
                                androidx.appcompat.widget.Toolbar toolbar,
                                android.widget.FrameLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerHeader = drawerHeader;
        this.drawerItems = drawerItems;
        this.logoutButton = logoutButton;
    }

    /**
     * This is the root of the screen, which the subclass passes from slot 0.
     */
    public final DrawerLayout drawerLayout;
    /**
     * drawerHeader and drawerItems are nested bindings of included layouts, which the subclass
     * registers as contained bindings.
     */
    public final DrawerBindingBase drawerHeader;
    public final GreetingBindingBase drawerItems;
    public final EdfButtonView logoutButton;

    /**
     * It is abstract, so each concrete binding supplies its own handling of the presenter.
     */
    public abstract void setViewModel(DashboardHomePresenter viewModel);
}
