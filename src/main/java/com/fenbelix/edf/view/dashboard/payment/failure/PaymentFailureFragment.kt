/*
 * Shows the payment failure screen and sends a tap on its chat button through the view model back
 * to the help contact options. A click calls inputs.openSmsChat, and the view model then emits on
 * goToChatStream. This fragment subscribes to that stream from onResume, tracks the help screen
 * and shows contact options on the hosting activity. Each subscription is added to the base
 * class's subscriptions holder.
 */
package com.fenbelix.edf.view.dashboard.payment.failure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.binding.AbstractErrorScrollBinding
import com.fenbelix.edf.analytics.HelpScreen
import com.fenbelix.edf.analytics.MakingPaymentScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_failure.*

class PaymentFailureFragment : BaseFragment<PaymentFailureViewModel, AbstractErrorScrollBinding>() {

    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(PaymentFailureViewModel::class.java) }
    override val screenEvent = MakingPaymentScreen.selectCardAmexError
    override val bindingLayout = R.layout.fragment_payment_failure

    @Inject
    lateinit var helpChatHandler: ContactOptions

    private fun setupInputListeners() {
        chatButton.setOnClickListener {
            viewModel.inputs.openSmsChat()
        }
    }

    private fun setupOutputListeners() {
        // The subscription is made on every resume. Because the stream is backed by a
        // PublishSubject, only events emitted while subscribed reach this handler.
        viewModel.outputs.goToChatStream()
            .subscribe {
                trackScreen(HelpScreen.help)
                helpChatHandler.showContactOptions(requireActivity())
            }
            .addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        setupOutputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
        setupInputListeners()
    }
}
