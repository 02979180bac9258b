/*
 * Hosts the post-login screens in a navigation host and handles back presses. A back press goes
 * first to each top-level fragment and to each fragment inside a nav host, and the first one that
 * consumes it stops the chain. If none consumes it, the activity navigates up, and it finishes the
 * whole task once the back stack is exhausted. setLoading shows or hides the splash image and
 * animation through their alpha.
 */
package com.fenbelix.edf.view.afterlogin

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.edf.mobile.R
import com.fenbelix.edf.EdfApp
import com.fenbelix.edf.binding.AbstractSplashBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.BaseViewModelActivity
import com.fenbelix.edf.ui.base.ViewUtils
import com.fenbelix.edf.base.ViewUtils2

class AfterLoginActivity :
    BaseViewModelActivity<AfterLoginViewModel, AbstractSplashBinding>(), AfterLoginNavigator {

    private val layoutId = R.layout.activity_after_login

    override val bindingLayout: Int = layoutId

    /**
     * Built on first access from the provider scoped to this activity, using the vmFactory
     * supplied by the base class.
     */
    private val viewModel: AfterLoginViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(AfterLoginViewModel::class.java)
    }

    override fun navigateUp(): Boolean {
        // Returns false when the controller has nothing to pop, for example at the start
        // destination.
        val result = Navigation.findNavController(this, R.id.content_fragment).navigateUp()

        if (!result) {
            // nothing left to go back to
            exitApp()
        }

        super.navigateUp()

        ViewUtils.applyWindowInsets(this, findViewById(R.id.container))
        return result
    }

    fun setLoading(isLoading: Boolean) {
        // Alpha 1 shows the view and alpha 0 hides it. The view keeps its place in the layout
        // either way.
        ViewUtils2.applyAlpha(binding.imageView, if (isLoading) 1f else 0f)
        ViewUtils2.applyAlpha(binding.animationView, if (isLoading) 1f else 0f)
    }

    override fun exitApp() {
        // Closes this activity and every activity below it in the same task.
        finishAffinity()
    }

    override fun onBackPressed() {
        // fragments, also those inside the nav host, may consume the back press first
        val fragmentManager = this.supportFragmentManager
        // Fragments are asked in the manager's order. The first that returns true ends the back
        // handling.
        for (fragment in fragmentManager.fragments) {
            if (fragment is BaseFragment<*, *>) {
                if (fragment.onBackPressed()) return
                // A BaseFragment that declines is not also checked as a nav host.
                continue
            }

            if (fragment is NavHostFragment) {
                for (inner in (fragment).childFragmentManager.fragments) {
                    if (inner is BaseFragment<*, *>) {
                        if (inner.onBackPressed()) return
                    }
                }
            }
        }

        // Reached only when no fragment consumed the press.
        navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val edfApp: EdfApp = application as EdfApp
    }



}
