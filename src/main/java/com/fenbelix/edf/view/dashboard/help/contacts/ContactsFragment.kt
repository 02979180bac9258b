/*
 * Hosts the contacts list. When the view is created it builds the intent launcher, clears the
 * toolbar title and sets up the RecyclerView. On each resume it asks ContactsViewModel to load the
 * account status, binds the model's contact list to ContactAdapter and its phone numbers to the
 * dialer, and sends adapter taps back to the model. All of these subscriptions go into the
 * inherited subscriptions container.
 */
package com.fenbelix.edf.view.dashboard.help.contacts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.HelpScreen
import com.fenbelix.edf.binding.FaqBindingBase
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.util2.IntentLauncher
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_contacts.*

class ContactsFragment :
    BaseFragment<ContactsViewModel, FaqBindingBase>() {

    private lateinit var intentUtils: IntentLauncher

    override val screenEvent = HelpScreen.contactDetails
    override val bindingLayout = R.layout.fragment_contacts

    private val contactsAdapter = ContactAdapter()

    override val viewModel: ContactsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
            .get(ContactsViewModel::class.java)
    }

    private fun setupRecyclerView() {
        // With a span count of 1, every row gets left, right and bottom spacing and only position
        // 0 also gets top spacing. For example, position 3 gives 3 % 1 == 0, so it gets left
        // spacing but no top spacing.
        val spacingDecor = SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.grid_semi_large),
            1
        )

        binding.recyclerView.addItemDecoration(spacingDecor)
        binding.recyclerView.adapter = contactsAdapter
    }

    private fun initViews() {
        setupNavigation()
        setupRecyclerView()
        toolbar.title = ""
    }

    private fun setupInputListeners() {
        contactsAdapter.itemClickStream
            .subscribe(viewModel::onContactClick)
            .addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.callNumber().subscribe {
            intentUtils.dialPhone(it)
        }.addTo(subscriptions)

        viewModel.outputs.observeContacts()
            .subscribe(contactsAdapter::setData)
            .addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        // Loading starts before the outputs are subscribed. The contacts still arrive because the
        // view model keeps them in a BehaviorSubject, which replays the latest list.
        viewModel.inputs.loadAccountStatus()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intentUtils = IntentLauncher(context!!)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
