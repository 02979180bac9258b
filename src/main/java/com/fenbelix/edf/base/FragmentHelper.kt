/*
 * Stateless helpers: each call takes the fragment and reaches what it needs through it, such as
 * the activity's support action bar for title and visibility, the activity window for fullscreen,
 * the view's R.id.toolbar for its menu, and BaseFragment for subscriptions and injection. Several
 * names forward to the same call: setupToolbar, setUp, configure and setupNavigationDrawer all run
 * the fragment's setupToolbar extension, and startLoading and stopLoading match showLoading and
 * hideLoading.
 */
package com.fenbelix.edf.base

import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.edf.mobile.R
import com.fenbelix.edf.ui.base.hideLoading
import com.fenbelix.edf.ui.base.homeEnabled
import com.fenbelix.edf.ui.base.setBackButtonVisible
import com.fenbelix.edf.ui.base.setupToolbar
import com.fenbelix.edf.ui.base.showLoading

/**
 * Toolbar, action bar and loading helpers that a fragment calls on itself.
 */
object FragmentHelper {

    /**
     * Null when the fragment has no activity, the activity is not an AppCompatActivity, or it has
     * no support action bar; the title and visibility setters then do nothing.
     */
    private fun actionBar(fragment: Fragment): ActionBar? =
        (fragment.activity as? AppCompatActivity)?.supportActionBar

    fun setHomeEnabled(fragment: Fragment, enabled: Boolean) {
        fragment.homeEnabled = enabled
    }

    fun setTitle(fragment: Fragment, title: String) {
        actionBar(fragment)?.title = title
    }

    fun setActionBarVisible(fragment: Fragment, visible: Boolean) {
        actionBar(fragment)?.apply { if (visible) show() else hide() }
    }

    fun setToolbarVisible(fragment: Fragment, visible: Boolean) = setActionBarVisible(fragment, visible)

    fun setBackButtonVisible(fragment: Fragment, visible: Boolean) = fragment.setBackButtonVisible(visible)

    fun clearToolbarMenu(fragment: Fragment) {
        // Does nothing before the view exists, after it is destroyed, or when the layout has no
        // R.id.toolbar.
        fragment.view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.clear()
    }

    fun setupToolbar(fragment: Fragment) = fragment.setupToolbar()

    fun setUp(fragment: Fragment) = fragment.setupToolbar()

    fun configure(fragment: Fragment) = fragment.setupToolbar()

    fun setupNavigationDrawer(fragment: Fragment) = fragment.setupToolbar()

    /**
     * Lets the activity window cover the status bar, or gives the status bar back.
     */
    fun setFullscreen(fragment: Fragment, fullscreen: Boolean) {
        fragment.activity?.window?.apply {
            if (fullscreen) addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Drops the subscriptions of an earlier resume.
     */
    fun initialise(fragment: BaseFragment<*, *>) {
        // BaseFragment.onPause clears the same CompositeDisposable; after either clear the set
        // still takes new subscriptions.
        fragment.subscriptions.clear()
    }

    fun inject(fragment: BaseFragment<*, *>) = fragment.inject()

    fun showLoading(fragment: Fragment) = fragment.showLoading()

    fun hideLoading(fragment: Fragment) = fragment.hideLoading()

    fun startLoading(fragment: Fragment) = fragment.showLoading()

    fun stopLoading(fragment: Fragment) = fragment.hideLoading()
}
