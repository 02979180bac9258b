package com.fenbelix.edf.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.di.ContentHolder
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the activities: injects the activity, sets the data-binding layout [bindingLayout] as its
 * content and disposes [subscriptions] when it is destroyed.
 */
abstract class BaseViewModelActivity<T : ViewModel, B : ViewDataBinding> : AppCompatActivity() {

    @Inject
    lateinit var vmFactory: ContentHolder<T>

    @Inject
    lateinit var jarvis: AppLogger

    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Injects the activity's top-level fragments.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    abstract val bindingLayout: Int

    lateinit var binding: B

    val subscriptions = CompositeDisposable()

    fun logger(): AppLogger = jarvis

    fun schedulerProvider(): SchedulerProvider = schedulers

    /**
     * Returns true when the activity went back within its own navigation.
     */
    open fun canGoBack(): Boolean = false

    /**
     * By default up navigation is reported as not handled.
     */
    open fun navigateUp(): Boolean = canGoBack()

    override fun onSupportNavigateUp(): Boolean = navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, because fragments restored there call
        // BaseFragment.inject, which needs fragmentInjector set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // binding is set only here, so subclasses must call super.onCreate before they read it.
        binding = DataBindingUtil.setContentView(this, bindingLayout)
    }

    override fun onDestroy() {
        // Uses clear, which keeps the container usable after the subscriptions are disposed.
        subscriptions.clear()
        super.onDestroy()
    }
}
