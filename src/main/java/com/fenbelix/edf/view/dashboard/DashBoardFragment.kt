/*
 * Hosts the signed-in dashboard: a drawer menu, a toolbar and a bottom navigation bar over a
 * nested navigation host. Presenter outputs subscribed in onResume drive navigation, toolbar text,
 * drawer contents and which of four bottom menus is shown. Drawer clicks and toolbar clicks are
 * sent back to the presenter as inputs. Bottom-nav destination changes go through
 * destinationListener into the injected IntStateHolder, and observeFragmentListener reads them
 * back on the UI scheduler to set the title, the drawer lock, the colours and the analytics label.
 * The nav graph is set once per fragment instance, while views, menus and listeners are rebuilt on
 * each view creation.
 */
package com.fenbelix.edf.view.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jakewharton.rxbinding2.view.clicks
import com.edf.mobile.R
import com.fenbelix.edf.analytics.DashboardScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.binding.HomeDrawerBinding
import com.fenbelix.edf.dashboard.DashboardHomePresenter
import com.fenbelix.edf.dashboard.DashboardState
import com.fenbelix.edf.h.onboarding.PageType
import com.fenbelix.edf.summary.PayType
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.util2.greetingResId
import com.fenbelix.edf.view.afterlogin.AfterLoginNavigator
import com.fenbelix.edf.view.widget.EdfToolbarView
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DashBoardFragment : BaseFragment<DashboardHomePresenter, HomeDrawerBinding>() {
    /**
     * Guards setupGraph so the nested graph is set only on the first onViewCreated of this
     * instance.
     */
    private var viewModelBound = false
    /**
     * Arms the double-press exit in onBackPressed; a posted runnable clears it 1000 ms after each
     * unhandled press.
     */
    private var backPressedOnce = false

    override val bindingLayout: Int = R.layout.fragment_dashboard
    override val screenEvent: DashboardScreen = DashboardScreen.dashboard

    /**
     * Scoped to this fragment through ViewModelProvider, so a recreated view gets the same
     * presenter instance while the fragment's ViewModelStore lives.
     */
    override val viewModel: DashboardHomePresenter by lazy {
        ViewModelProvider(this, vmFactory).get(DashboardHomePresenter::class.java)
    }

    /**
     * Outer host (content_fragment): handleState uses it for action ids that leave the dashboard,
     * such as preferences, feedback or logout.
     */
    private val contentNavController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    /**
     * Nested host inside the dashboard that backs the bottom navigation bar; handleState switches
     * tabs with it.
     */
    private val navigationController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.navigationFragment)
    }

    @Inject
    lateinit var fragmentListener: IntStateHolder

    /**
     * Publishes each bottom-nav destination id to fragmentListener; observeFragmentListener turns
     * those ids into toolbar and analytics updates.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, nd: NavDestination, _ ->
            fragmentListener.setValue(nd.id)
        }

    /**
     * A null bundle navigates without arguments.
     */
    private fun navigateTo(id: Int, bundle: Bundle? = null) {
        contentNavController.navigate(id, bundle)
    }

    /**
     * Packs the page type label, the PAYG status label and the ccOrDD code under three fixed keys
     * for the shared onboarding and what's-new destination.
     */
    private fun onboardingBundle(
        pageType: PageType,
        paygStatus: String,
        ccOrDD: String
    ): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "onboard_whatsnew_type",
            pageType.label
        )
        bundle.putString(
            "onboarding_payg_account_status",
            paygStatus
        )
        bundle.putString("whats_new_cc_or_dd", ccOrDD)
        return bundle
    }

    // region Setup.
    private fun setupOutputListeners() {
        // Every presenter output is added to subscriptions, so these handlers end when that
        // composite is cleared.
        viewModel.asOutputs()
            .navigate()
            .subscribe { handleState(it) }
            .addTo(subscriptions)

        viewModel.asOutputs()
            .contractSummary()
            .subscribe {
                // For PAYG contracts the toolbar's second field shows the pay type; every other
                // contract shows the account id there.
                if (it.type == PayType.PAYG) {
                    updateAccountDetails(it.fuelType, it.payType)
                } else {
                    updateAccountDetails(it.fuelType, it.accountId)
                }
            }.addTo(subscriptions)

        viewModel.asOutputs()
            .readingsTitle()
            .subscribe {
                // A blank title unlocks the drawer with transparent backgrounds; any real title
                // locks the drawer closed on white, the same split updateToolbar applies.
                if (it != R.string.blank) {
                    updateToolbar(it, -1, false)
                } else {
                    updateToolbar(it, -1, true)
                }
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
            .customerName()
            .subscribe {
                // Writes the customer name into the drawer header.
                requireView().findViewById<DrawerLayout>(R.id.drawer).findViewById<TextView>(R.id.name).text = it
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
            .showSmartMeterBooking()
            .subscribe {
                // Only ever shown here; nothing in this fragment hides the booking entry again.
                requireView().findViewById<TextView>(R.id.smartMeterBookingView).visibility = View.VISIBLE
            }
            .addTo(subscriptions)

        viewModel.asOutputs()
            .smartMeterBookingUrl()
            .subscribe {
                // Hands the emitted URL to whichever app handles ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            .addTo(subscriptions)
        // The emitted mode picks which bottom menu to inflate; see handleDashboardMode.
        viewModel
            .asOutputs()
            .tabSelection()
            .subscribe { handleDashboardMode(it) }
            .addTo(subscriptions)
    }

    /**
     * Sets up listeners on input fields.
     */
    private fun setupInputListeners() {
        // Each drawer entry sends a fixed label to navigateMenuItem; the presenter's answer comes
        // back as a DashboardState in handleState.
        requireView().findViewById<TextView>(R.id.menu_tariff_details_button).setOnClickListener {
            viewModel.navigateMenuItem("tariff details")
        }
        requireView().findViewById<TextView>(R.id.menu_preforences_button).setOnClickListener {
            viewModel.navigateMenuItem("preferences")
        }
        requireView().findViewById<TextView>(R.id.menu_details_button).setOnClickListener {
            viewModel.navigateMenuItem("details")
        }
        requireView().findViewById<TextView>(R.id.menu_tnc_button).setOnClickListener {
            viewModel.navigateMenuItem("terms and conditions")
        }
        requireView().findViewById<TextView>(R.id.menu_policies_button).setOnClickListener {
            viewModel.navigateMenuItem("policies")
        }
        requireView().findViewById<TextView>(R.id.menu_feedback_button).setOnClickListener {
            viewModel.navigateMenuItem("feedback")
        }
        requireView().findViewById<TextView>(R.id.smartMeterBookingView).setOnClickListener {
            viewModel.navigateMenuItem("smart meter booking")
        }

        // Logout goes through an RxBinding click stream, not a click listener, so its subscription
        // is held in subscriptions.
        binding.logoutButton.clicks()
            .doOnNext {
                viewModel.logOut()
            }.subscribe()
            .addTo(subscriptions)
        // Tapping the image inside the custom toolbar asks the presenter for the onboarding
        // choice.
        requireView().findViewById<EdfToolbarView>(R.id.edfToolbar).findViewById<ImageView>(R.id.imageView).clicks()
            .subscribe { viewModel.emitOnboardingChoice() }
            .addTo(subscriptions)
    }

    private fun updateAccountDetails(fuel: String?, id: String) {
        // A null fuel type is shown as an empty string.
        requireView().findViewById<EdfToolbarView>(R.id.edfToolbar).setAccountDetails(fuel.orEmpty(), id)
    }

    // endregion

    /**
     * Handles navigation based on the [state] received.
     */
    private fun handleState(state: DashboardState) {
        // Each state maps to one fixed target: action ids go through the outer content controller,
        // plain fragment ids switch the nested bottom-nav tab, and two states open a URL or call
        // the presenter.
        when (state) {
            is DashboardState.Loading -> {
                navigateTo(R.id.goToPreferencesFromDashboard, null)
            }
            is DashboardState.Closed -> {
                navigateTo(R.id.goToYourTariffFromHome, null)
            }
            is DashboardState.Complete -> {
                navigateTo(R.id.registrationTermsFragment, null)
            }
            is DashboardState.ErrorState -> {
                // Opens the policies page in a custom tab, not in an in-app destination.
                CustomTabsLauncher.openCustomTab(
                    activity as Context,
                    getString(R.string.policies_url)
                )
            }
            is DashboardState.Idle -> {
                navigationController.navigate(R.id.paygHubFragment)
            }
            is DashboardState.Dismissed -> {

                navigationController.navigate(R.id.energyHubBaseFragment)
            }
            is DashboardState.Cancelled -> {

                navigationController.navigate(R.id.billsFragment)
            }
            is DashboardState.Loaded -> {
                navigationController.navigate(R.id.readingsFragment)
            }
            is DashboardState.Failed -> {
                navigateTo(R.id.goToEnterAmountFragment, null)
            }
            is DashboardState.AccountSelector -> {
                // The account selector needs the current premise index, the premise count and
                // whether it was opened from here.
                val bundle = Bundle()
                bundle.putInt("premiseIndex", state.premiseIndex)
                bundle.putInt("premiseSize", state.premiseSize)
                bundle.putBoolean("comingFromDashBoard", state.comingFromDashboard)
                navigateTo(R.id.goToAccountsSelectorFragmentFromDashboard, bundle)
            }
            is DashboardState.Refresh -> {
                navigateTo(R.id.goToFeedbackFromDashboard, null)
            }
            is DashboardState.WhatsNew -> {
                // What's new and onboarding go to the same destination and differ only in the page
                // type packed into the bundle.
                navigateTo(
                    R.id.goToOnboardingAndWhatsNewFragmentFromDashboard,
                    onboardingBundle(
                        PageType.PAGE_TYPE_WHATS_NEW,
                        state.paygAccountStatus.label,
                        state.ccOrDD.code
                    )
                )
            }
            is DashboardState.Onboarding -> {
                navigateTo(
                    R.id.goToOnboardingAndWhatsNewFragmentFromDashboard,
                    onboardingBundle(
                        PageType.PAGE_TYPE_ONBOARDING,
                        state.paygAccountStatus.label,
                        state.ccOrDD.code
                    )
                )
            }
            is DashboardState.Intro -> {
                navigateTo(R.id.goToAccountDetailsFromHome, null)
            }
            is DashboardState.Empty -> {
                // asInputs() result is unused; openSmartMeterBooking is called directly on the view
                // model.
                viewModel.asInputs()
                viewModel.openSmartMeterBooking()
            }
            is DashboardState.Retry -> {
                // The drawer is closed before the logout navigation starts; the drawer is also
                // closed after the when block.
                requireView().findViewById<DrawerLayout>(R.id.drawer).closeDrawers()
                navigateTo(R.id.goToLogoutFragmentFromDashboard, null)
            }
        }
        // Runs after every state, so any drawer opened for a menu choice closes once the choice is
        // handled.
        requireView().findViewById<DrawerLayout>(R.id.drawer).closeDrawers()
    }

    private fun handleDashboardMode(mode: DashboardMode?) {
        // A null mode falls back to the default menu, the same menu setupInitialViews shows before
        // any mode arrives.
        when (mode) {
            DashboardMode.DEFAULT -> showDefaultMenu()
            DashboardMode.PAYG -> showPaygMenu()
            DashboardMode.ENERGY_HUB -> showEnergyHubMenu()
            DashboardMode.PAYG_WITH_ENERGY_HUB -> showPaygEnergyHubMenu()
            null -> showDefaultMenu()
        }
    }

    // region Setup.

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupInitialViews, because supportActionBar stays null until the
        // toolbar is set as the action bar.
        setupToolbarActivity()

        // The nav graph is set only once per instance; calling setGraph again
        // when the view is recreated would reset the bottom-nav back stack to the graph's start.
        binding.setViewModel(viewModel)
        if (!viewModelBound) {
            setupGraph()
            viewModelBound = true
        }
        // Views are new on each onViewCreated, so menus, the drawer toggle and the bottom-nav
        // wiring are rebuilt every time, unlike the graph.
        setupInitialViews()
    }

    /**
     * Sets up the toolbar as action bar for the app.
     */
    private fun setupToolbarActivity() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    /**
     * Sets up the views and inflated data.
     */
    private fun setupInitialViews() {
        setupNavigateUpAndActionBar()
        FragmentHelper.setUp(this)
        // Starts from the default menu; a later tabSelection emission may swap it.
        showDefaultMenu()
        setupBottomNavigation()
        addDrawerToggle()
    }

    /**
     * Sets the navigation graph.
     */
    private fun setupGraph() {
        // Setting a graph navigates the nested host to the graph's start destination.
        navigationController.setGraph(R.navigation.home_navigation_graph)
    }

    private fun setupNavigateUpAndActionBar() {
        val activity = (activity as AppCompatActivity)
        val supportActionBar = activity.supportActionBar
        // Profile icon as the home indicator; setupNavigateUp then makes that button open the
        // drawer.
        setHasOptionsMenu(true)
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_edf_profile)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.elevation = 0F
            setupNavigateUp()
        }
    }

    /**
     * Sets up the bottom navigation bar so it can handle graph navigation.
     */
    private fun setupBottomNavigation() {
        // Removing first keeps a single registration when this runs again on a recreated view, so
        // each destination change is published once.
        navigationController.removeOnDestinationChangedListener(destinationListener)
        navigationController
            .addOnDestinationChangedListener(destinationListener)
        // Lets bottom-nav taps navigate the nested controller and keeps the checked item in step
        // with it.
        NavigationUI.setupWithNavController(
            requireView().findViewById<BottomNavigationView>(R.id.bottomNavView),
            navigationController
        )
    }

    /**
     * Sets up the icon for the nav drawer hamburger
     */
    private fun addDrawerToggle() {
        // The toggle is added only as a drawer listener so its onDrawerOpened override runs; no
        // toggle indicator sync is done here.
        val mDrawerToggle = drawerToggle()
        requireView().findViewById<DrawerLayout>(R.id.drawer).addDrawerListener(mDrawerToggle)
    }

    private fun drawerToggle(): ActionBarDrawerToggle {
        return object : ActionBarDrawerToggle(
            activity,
            requireView().findViewById<DrawerLayout>(R.id.drawer),
            R.string.nav_drawer_open_content_description,
            R.string.nav_drawer_close_content_description
        ) {
            /**
             * Opening the drawer refreshes the greeting and tells the view model about it through
             * checkSmartMeterBooking.
             */
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                updateGreeting()
                viewModel.asInputs()
                viewModel.checkSmartMeterBooking()
            }
        }
    }

    /**
     * Always returns true, so every press is consumed here. With the drawer open a press only
     * closes it. Otherwise a second press before the 1000 ms reset calls exitApp, but only when
     * the activity is an AfterLoginNavigator.
     */
    override fun onBackPressed(): Boolean {
        val drawerLayout = requireView().findViewById<DrawerLayout>(R.id.drawer)
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START) else {
            if (backPressedOnce) {
                (activity as? AfterLoginNavigator)?.exitApp()
            }
            backPressedOnce = true
            Toast.makeText(
                activity,
                "Please click back again to exit",
                Toast.LENGTH_LONG
            ).show()
            Handler().postDelayed(
                { backPressedOnce = false },
                1000
            )
        }

        return true
    }

    // endregion

    private fun setBottomNavMenu(menu: Int) {
        // Clearing before inflating stops items of two menus from piling up in the same bar.
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavView).menu.clear()
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavView).inflateMenu(menu)
        // Re-checks the last visited destination in the new menu; findItem returns null when that
        // id is not in the new menu, and then nothing is checked.
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(selectedItemId)?.setChecked(true)
    }

    private fun showDefaultMenu() {
        // Each of these four helpers pairs one DashboardMode with one bottom menu resource.
        setBottomNavMenu(R.menu.dashboard_bottom_nav_menu)
    }

    private fun showEnergyHubMenu() {
        setBottomNavMenu(R.menu.dashboard_energy_hub_bottom_nav_menu)
    }

    private fun showPaygMenu() {
        setBottomNavMenu(R.menu.dashboard_payg_bottom_nav_menu)
    }

    private fun showPaygEnergyHubMenu() {
        setBottomNavMenu(R.menu.dashboard_payg_energy_hub_bottom_nav_menu)
    }

    override fun onResume() {
        super.onResume()
        // Outputs are subscribed before loadDashboardPremises is requested, so the handlers are
        // already attached when the load starts.
        setupOutputListeners()
        setupInputListeners()
        observeFragmentListener()
        // onDrawerOpened does not fire for a drawer that was already open, so the greeting is
        // refreshed here on resume.
        refreshGreetingIfDrawerOpen()
        viewModel.loadDashboardPremises()
    }

    private fun observeFragmentListener() {
        // The UI scheduler is needed because onDashboardFragment changes views.
        fragmentListener.value
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.ui())
            .subscribe { onDashboardFragment(it) }
            .addTo(subscriptions)
    }

    /**
     * Based on the destination fragment id, sets title and navigate up icon.
     */
    private fun onDashboardFragment(destination: Int) {
        // Kept in the companion so setBottomNavMenu can re-check this tab after a menu swap or a
        // recreated view.
        selectedItemId = destination

        when (destination) {
            // Home is the only listed tab that keeps the drawer usable: no title, the profile icon
            // and transparent bars.
            R.id.homeFragment -> {
                updateToolbar(-1, R.drawable.ic_edf_profile, true)
                viewModel.trackPrimaryMenuItem(label = "home")
            }
            R.id.billsFragment -> {
                updateToolbar(R.string.bills_home_title, -1, false)
                viewModel.trackPrimaryMenuItem(label = "bills")
            }
            R.id.readingsFragment -> {
                // No updateToolbar call here; the readingsTitle subscriber in setupOutputListeners
                // sets the toolbar for this tab.
                viewModel.asInputs()
                viewModel.loadReadingsTitle()
                viewModel.trackPrimaryMenuItem(label = "readings")
            }
            R.id.helpFragment -> {
                updateToolbar(R.string.bottom_nav_help_label, -1, false)
                viewModel.trackPrimaryMenuItem(label = "help")
            }
            R.id.energyHubBaseFragment -> {
                updateToolbar(R.string.energy_hub_title_label, -1, false)
                viewModel.trackPrimaryMenuItem(label = "energyhub")
            }
            R.id.paygHubFragment -> {
                updateToolbar(R.string.payg_your_accounts, -1, false)
                viewModel.trackPrimaryMenuItem(label = "payg")
            }
            R.id.yourMeterFragment -> {
                updateToolbar(R.string.energy_hub_title_label, -1, false)
                viewModel.trackPrimaryMenuItem(label = "your meter")
            }
            else -> updateToolbar(-1, R.drawable.ic_edf_profile, false)
        }
    }

    private fun refreshGreetingIfDrawerOpen() {
        if (requireView().findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(Gravity.START)) updateGreeting()
    }

    private fun updateGreeting() {
        // The greeting comes from a string resource chosen by greetingResId, and a comma is added
        // after it.
        val iconGreeting = greetingResId()
        val name = getString(iconGreeting)

        val item = "$name,"
        requireView().findViewById<TextView>(R.id.greeting).text = item
    }

    private fun updateToolbar(
        @StringRes title: Int,
        @DrawableRes navigationIconResId: Int,
        enableDrawerNavigation: Boolean
    ) {
        // LOCK_MODE_LOCKED_CLOSED stops the drawer from being swiped open on tabs other than home
        // and a blank readings title.
        requireView().findViewById<DrawerLayout>(R.id.drawer)
            .setDrawerLockMode(if (enableDrawerNavigation) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        requireView().findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(if (enableDrawerNavigation) Color.TRANSPARENT else Color.WHITE)
        requireView().findViewById<FrameLayout>(R.id.home_fragment_container).setBackgroundColor(if (enableDrawerNavigation) Color.TRANSPARENT else Color.WHITE)
        requireView().findViewById<EdfToolbarView>(R.id.edfToolbar).setBackgroundColor(if (enableDrawerNavigation) Color.TRANSPARENT else Color.WHITE)

        // The toolbar is set as the action bar again before supportActionBar is read, so the later
        // null check runs against this toolbar.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        setHasOptionsMenu(true)
        if (supportActionBar != null) {
            // -1 means no navigation icon: the home-as-up button is hidden. Any real drawable is
            // set as the indicator and rewired to open the drawer.
            when (navigationIconResId) {
                -1 -> {
                    supportActionBar.setDisplayHomeAsUpEnabled(false)
                }
                else -> {
                    supportActionBar.setHomeAsUpIndicator(navigationIconResId)
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                    setupNavigateUp()
                }
            }

            // -1 means no title, so the custom toolbar's destination text is cleared; home passes
            // -1 and gets an empty label.
            when (title) {
                -1 -> requireView().findViewById<EdfToolbarView>(R.id.edfToolbar).setDestination("")
                else -> {
                    requireView().findViewById<EdfToolbarView>(R.id.edfToolbar).setDestination(resources.getString(title))
                }
            }
            supportActionBar.elevation = 0F
        }
    }

    private fun setupNavigateUp() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Takes the toolbar's child at index 1 as the navigate-up button and makes its click open
        // the drawer; nothing happens when no such child exists.
        val navigateUpChild = toolbar.getChildAt(1)
        if (navigateUpChild != null) {
            navigateUpChild.id = R.id.navigateUp
            navigateUpChild.setOnClickListener {
                requireView().findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.START)
            }
        }
    }

    companion object Factory {
        /**
         * Companion state is shared by every instance and outlives view and fragment recreation
         * while the process lives; it starts on the home tab.
         */
        private var selectedItemId = R.id.homeFragment

        /**
         * Argument bundle with go_home set to true.
         */
        fun goHomeArgs() = Bundle().also {
            it.putBoolean("go_home", true)
        }
    }

    //region Bottom navigation menu modes
    enum class DashboardMode {
        /**
         * Each mode selects one bottom menu in handleDashboardMode; a null mode is treated like
         * DEFAULT.
         */
        DEFAULT,
        PAYG,
        ENERGY_HUB,
        PAYG_WITH_ENERGY_HUB
    }
    //endregion
}
