package com.fenbelix.edf.view.init

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.EdfApp
import com.fenbelix.edf.binding.CoordinatorLayoutBinding
import com.fenbelix.edf.base.BaseViewModelActivity
import com.fenbelix.edf.view.main.MainActivity
import io.reactivex.rxkotlin.addTo

/**
 * Base Activity used to present a launch screen while initialising the system.
 *
 * Responsibilities:
 * - Check connectivity
 * - Check app version meta data to determine if an upgrade is necessary
 */

abstract class BaseInitActivity : BaseViewModelActivity<InitViewModel, CoordinatorLayoutBinding>() {

    override val bindingLayout: Int = R.layout.activity_init

    /**
     * Created on first access of viewModel, after vmFactory is available.
     */
    private val viewModelLazy = lazy<InitViewModel> {
        ViewModelProviders.of(this, vmFactory).get(InitViewModel::class.java)
    }
    val viewModel by viewModelLazy

    private lateinit var closeMenuItem: MenuItem

    private var closeMenuItemVisible = false

    /**
     * The maintenance time travels as a "maintenanceTime" bundle argument only when non-empty;
     * otherwise the destination gets no arguments.
     */
    private fun navigateTo(@IdRes destination: Int, menuItemVisible: Boolean, maintenTime: String = "") {
        if (maintenTime.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("maintenanceTime", maintenTime)
            Navigation.findNavController(this, R.id.initNavigationFragment).navigate(destination, bundle)
        } else {
            Navigation.findNavController(this, R.id.initNavigationFragment).navigate(destination)
        }
        // closeMenuItem is lateinit; before onCreateOptionsMenu has run the visibility is kept
        // and applied when the menu is created.
        closeMenuItemVisible = menuItemVisible
        if (::closeMenuItem.isInitialized) closeMenuItem.isVisible = menuItemVisible
    }

    private fun <T : AppCompatActivity> finishAndStartActivity(activityClass: Class<T>, isAnimated: Boolean) {
        // finish is called before startActivity so the init screen leaves the back stack.
        finish()
        startActivity(Intent(this, activityClass))
        // disable animation for init screen
        if (!isAnimated) overridePendingTransition(0, 0)
    }

    private fun onMaintenanceTime(maintenanceTime: String) {
        navigateTo(R.id.goToMaintenanceMode, true, maintenanceTime)
    }

    /**
     * The app is marked ready for every state, including offline and upgrade.
     */
    private fun onState(state: InitState) {
        (application as EdfApp).isReady = true
        when (state) {
            InitState.PROCEED -> finishAndStartActivity(MainActivity::class.java, true)
            InitState.MAINTENANCE_MODE -> navigateTo(R.id.goToMaintenanceMode, true)
            // The close item is hidden on the upgrade screen.
            InitState.FORCE_UPGRADE -> navigateTo(R.id.goToUpgrade, false)
            InitState.OFFLINE -> navigateTo(R.id.goToOffline, true)
        }
    }

    /**
     * Relaunches without a transition so the restart looks seamless.
     */
    fun restartInit() {
        finishAndStartActivity(InitActivity::class.java, false)
    }

    protected open fun subscribeToViewModel() {
        supportActionBar?.title = ""

        // Any stream error is shown as the offline screen.
        viewModel.observeState()
            .compose(schedulerProvider().observableIoSchedulers())
            .subscribe(
                this::onState,
                { e ->
                    logger().logError("Error receiving app proceed", e)
                    navigateTo(R.id.goToOffline, true)
                }
            )
            .addTo(subscriptions)

        // Subscribed here, not later on an io thread, so a time fetched meanwhile is not lost.
        viewModel.observeMaintenanceTime()
            .subscribe(this::onMaintenanceTime)
            .addTo(subscriptions)
    }

    /**
     * Replaces the earlier subscriptions with new ones.
     */
    fun resubscribe() {
        subscriptions.clear()
        subscribeToViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.action_bar_close_menu, menu)
        // Assumes the close action is the first item of action_bar_close_menu.
        closeMenuItem = menu.getItem(0)
        // Hidden until a navigation decides visibility.
        closeMenuItem.isVisible = closeMenuItemVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == R.id.action_close) {
            // The close item acts as back, then the event still goes to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
