package com.fenbelix.edf.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.di.ContentHolder
import com.fenbelix.edf.viewmodel.BaseViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Base of the screens: injects the fragment, inflates [simpleLayout] when it is set and otherwise
 * the data-binding layout [bindingLayout], reports [screenEvent] on every resume, and disposes
 * [subscriptions] on pause.
 */
abstract class BaseFragment<T : BaseViewModel, B : ViewDataBinding> : Fragment() {

    @Inject
    lateinit var vmFactory: ContentHolder<T>

    @Inject
    lateinit var jarvis: AppLogger

    @Inject
    lateinit var schedulers: SchedulerProvider

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    abstract val viewModel: T

    abstract val bindingLayout: Int

    open val simpleLayout: Int? = null

    open val screenEvent: Screen? = null

    lateinit var binding: B

    /**
     * Subscriptions made while resumed; cleared on pause.
     */
    val subscriptions = CompositeDisposable()

    /**
     * Click and text bindings made with the views; cleared when the views go.
     */
    private val viewSubscriptions = CompositeDisposable()

    fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

    /**
     * Injects this fragment through the child injector of the nearest enclosing BaseFragment, or
     * through its activity's injector when it has none.
     */
    fun inject() {
        // Climbs past parents that are not BaseFragment, so a plain fragment in between does not
        // stop the search.
        var parent = parentFragment
        while (parent != null && parent !is BaseFragment<*, *>) {
            parent = parent.parentFragment
        }
        (parent as? BaseFragment<*, *>)?.supportFragmentInjector()?.inject(this)
            ?: (activity as? BaseViewModelActivity<*, *>)?.fragmentInjector?.inject(this)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so vmFactory and the other injected fields are set before
        // any later lifecycle step reads them.
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With simpleLayout set, binding is never assigned, and reading the lateinit binding then
        // throws UninitializedPropertyAccessException.
        simpleLayout?.let { return inflater.inflate(it, container, false) }
        binding = DataBindingUtil.inflate(inflater, bindingLayout, container, false)
        // Ties LiveData observed by the layout to the view's lifetime, so updates stop once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        screenEvent?.let { trackScreen(it) }
    }

    override fun onPause() {
        // Uses clear, not dispose, so the same container still accepts subscriptions made on the
        // next resume.
        subscriptions.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        // Click and text bindings belong to the old views; onCreateView makes new ones for the new
        // views.
        viewSubscriptions.clear()
        super.onDestroyView()
    }

    fun trackScreen(screen: Screen) {
        // Nothing is logged while the fragment has no activity.
        activity?.let { jarvis.logScreenView(it, screen) }
    }

    /**
     * Scoped to this fragment, so repeated calls with the same class return the same instance.
     */
    fun getViewModel(modelClass: Class<out ViewModel>): ViewModel =
        ViewModelProviders.of(this, vmFactory).get(modelClass)

    /**
     * Returns true when the fragment has handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    fun View.bindClickAction(action: () -> Unit) {
        RxView.clicks(this)
            .subscribe { action() }
            .addTo(viewSubscriptions)
    }

    @JvmName("bindViewClickAction")
    fun bindClickAction(view: View, action: () -> Unit) = view.bindClickAction(action)

    fun CompoundButton.bindSwitchChanges(action: (Boolean) -> Unit) {
        // skipInitialValue drops the state at subscribe time, so only later changes reach the
        // action.
        RxCompoundButton.checkedChanges(this)
            .skipInitialValue()
            .subscribe { action(it) }
            .addTo(viewSubscriptions)
    }

    @JvmName("bindViewSwitchChanges")
    fun bindSwitchChanges(view: CompoundButton, action: (Boolean) -> Unit) = view.bindSwitchChanges(action)

    /**
     * Keeps the subscription until the fragment pauses.
     */
    fun Disposable.bind() {
        // A subscription bound before onResume is also dropped at the first pause.
        subscriptions.add(this)
    }

    fun TextView.bindTextChanges(action: (String) -> Unit) {
        // toString takes a snapshot of each emitted CharSequence before it reaches the action.
        RxTextView.textChanges(this)
            .skipInitialValue()
            .map { it.toString() }
            .subscribe { action(it) }
            .addTo(viewSubscriptions)
    }

    /**
     * Lets the layout's toolbar show the up button of the navigation graph.
     */
    fun setupNavigation() {
        // Does nothing when there is no view yet or the layout has no R.id.toolbar.
        view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            NavigationUI.setupWithNavController(it, NavHostFragment.findNavController(this))
        }
    }

    /**
     * Puts the close item in the layout's toolbar; it goes back like the back key.
     */
    open fun showMenuCloseButton() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            // Each call inflates the menu again, adding its items to the ones already there.
            inflateMenu(R.menu.action_bar_close_menu)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_close) activity?.onBackPressed()
                false
            }
        }
    }

    fun hideKeyboard() {
        // Falls back to the fragment's root view for the window token, and returns when neither
        // exists.
        val focused = activity?.currentFocus ?: view ?: return
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
