/*
 * Shows the splash layout as a fragment, pairing it with an InitSplashViewModel and reporting the
 * splash screen event through the shared base fragment.
 */
package com.fenbelix.edf.view.init.splash

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.binding.SplashBinding
import com.fenbelix.edf.analytics.SplashScreen
import com.fenbelix.edf.base.BaseFragment

class InitSplashFragment : BaseFragment<InitSplashViewModel, SplashBinding>() {
    override val screenEvent: SplashScreen = SplashScreen.splash

    override val bindingLayout: Int get() = layoutRes
    @LayoutRes private val layoutRes = R.layout.fragment_init_splash
    /**
     * Built on first access and scoped to this fragment, using the factory that the base fragment
     * supplies.
     */
    override val viewModel: InitSplashViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(InitSplashViewModel::class.java)
    }
}
