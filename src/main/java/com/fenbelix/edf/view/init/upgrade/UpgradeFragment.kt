/*
 * Shows an upgrade screen whose button opens this app's store listing. Once the view exists, a
 * click listener is attached. The click builds a view intent for the listing URL and starts it
 * only when an installed app can handle it.
 */
package com.fenbelix.edf.view.init.upgrade

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.binding.UpgradeBindingBase
import com.fenbelix.edf.analytics.UpgradeScreen
import com.fenbelix.edf.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_upgrade.*

class UpgradeFragment : BaseFragment<UpgradeViewModel, UpgradeBindingBase>() {
    override val screenEvent: UpgradeScreen = UpgradeScreen.upgrade

    override val bindingLayout: Int get() = layoutRes
    @LayoutRes private val layoutRes = R.layout.fragment_upgrade
    override val viewModel: UpgradeViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(UpgradeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context!! call throws if the fragment is no longer attached when the click arrives.
        upgradeButton.setOnClickListener { openPlayStore(context!!) }
    }

    private fun openPlayStore(ctx: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The listing id is the running package name, so a package a.b.c opens details?id=a.b.c.
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${ctx.packageName}")
        // When no activity can handle the intent, the click does nothing, so startActivity never
        // throws ActivityNotFoundException.
        if (intent.resolveActivity(ctx.packageManager) != null) {
            startActivity(intent)
        }
    }
}
