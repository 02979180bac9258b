/*
 * Hosts the main navigation graph and ties the action bar to it. It also exposes a loading overlay
 * that other screens can toggle by changing view alpha.
 */
package com.fenbelix.edf.view.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.ui.setupActionBarWithNavController
import com.edf.mobile.R
import com.fenbelix.edf.binding.ProgressOverlayBindingBase
import com.fenbelix.edf.base.BaseViewModelActivity
import com.fenbelix.edf.ui.base.ViewUtils

class MainActivity : BaseViewModelActivity<MainViewModel, ProgressOverlayBindingBase>() {

    /**
     * Returns the result of navigateUp: true if the graph popped a destination, false when there
     * was nothing to go up to.
     */
    override fun canGoBack() = navController.navigateUp()

    /**
     * Lazy, because the navigation host view can only be found once the activity's layout has been
     * inflated.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.mainNavigationFragment) }

    private val viewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[MainViewModel::class.java]
    }

    override val bindingLayout: Int = R.layout.activity_main

    /**
     * Only alpha changes, from 1 to 0 or back, so both views keep their layout space while hidden.
     */
    fun showLoading(showLoading: Boolean) {
        ViewUtils.applyAlpha(binding.imageView, if (showLoading) 1.toFloat() else 0.toFloat())
        ViewUtils.applyAlpha(binding.progressAnimation, if (showLoading) 1.toFloat() else 0.toFloat())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar title and up button then follow the current navigation destination.
        setupActionBarWithNavController(navController)
    }

}
