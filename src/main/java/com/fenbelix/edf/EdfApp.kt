/*
 * The application class builds the Dagger component and injects itself, hands every destroyed
 * activity and fragment to the injected logger, and starts a third-party SDK at startup.
 * getOrCreatePinpointManager builds the Pinpoint manager once from the AWS configuration, then on
 * each call asks Firebase for the instance token and registers it with that manager when the
 * request completes. updateCustomerAttributes and clearDeviceToken reach Pinpoint only through the
 * stored manager, so they do nothing until getOrCreatePinpointManager has run. isProcessStarted
 * reports whether the process-wide lifecycle is at least STARTED.
 */
package com.fenbelix.edf

import android.app.Activity
import android.app.Service
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.di.ActivityLifecycleListener
import com.fenbelix.edf.di.DaggerAppComponent
import com.medallia.digital.mobilesdk.b0
import com.medallia.digital.mobilesdk.d0
import com.medallia.digital.mobilesdk.v
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject
import timber.log.Timber

open class EdfApp : DaggerApplication(), HasServiceInjector {

    /**
     * Filled by the inject(this) call in applicationInjector, like jarvis below.
     */
    @Inject
    protected lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    protected lateinit var jarvis: AppLogger

    /**
     * Stays null until getOrCreatePinpointManager first runs; every other use goes through safe
     * calls.
     */
    private var pinpointManager: PinpointManager? = null

    var isReady: Boolean = false

    protected override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // The built component injects this application and is also returned, so DaggerApplication
        // uses the same instance.
        return DaggerAppComponent.builder().application(this).build().also { it.inject(this) }
    }

    /**
     * Only AppCompatActivity exposes supportFragmentManager, so other activities get no fragment
     * logging; passing true also reports fragments nested inside other fragments.
     */
    private fun registerFragmentCallbacks(activity: Activity?) {
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
                    super.onFragmentDestroyed(fragmentManager, fragment)
                    jarvis.logObject(fragment)
                }
            }, true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered after super.onCreate, where DaggerApplication runs injection, so jarvis is
        // set before any callback can fire.
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                registerFragmentCallbacks(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                jarvis.logObject(activity)
            }
        })

        initMedallia()

    }

    open fun updateCustomerAttributes(customerId: String, premiseNumbers: List<String>, accountNumbers: List<String>, fuelTypes: List<String>) {

        // Both values are null while pinpointManager is null, and the let block below then skips
        // the update entirely.
        val pc = pinpointManager?.targetingClient
        val endpoint = pc?.currentEndpoint()

        // A new user object is built on each call and replaces whatever user the endpoint held.
        val user = EndpointProfileUser()
        user.userId = customerId
        endpoint?.user = user
        endpoint?.getUser()
        pc?.let {
            it.addAttribute("customerId", premiseNumbers)
            it.addAttribute("contractAccount", accountNumbers)
            it.addAttribute("fuelType", fuelTypes)

            // The attributes added above are sent with the endpoint's profile update.
            it.updateEndpointProfile(endpoint)
        }
    }


    open fun getOrCreatePinpointManager(context: Context?): PinpointManager? {
        // Construction happens only on the first call; later calls reuse the manager.
        if (pinpointManager == null) {

            val awsConfiguration = AWSConfiguration(context)

            // initialize reports asynchronously and its callbacks only log, so the manager below
            // is built without waiting for the result.
            AWSMobileClient.getInstance().initialize(
                context, awsConfiguration,
                object : Callback<UserStateDetails> {
                    override fun onError(e: Exception?) {
                        Timber.e(e, "PUSH INIT Initialization error.")
                    }

                    override fun onResult(result: UserStateDetails?) {
                        Timber.i("PUSH INIT %s", result?.userState.toString())
                    }
                })

            // The AWSMobileClient singleton serves as the credentials provider for Pinpoint.
            val awsCredentialProvider = AWSMobileClient.getInstance()

            val pinpointConfig = PinpointConfiguration(
                context,
                awsCredentialProvider,
                awsConfiguration
            )


            pinpointManager = PinpointManager(pinpointConfig)


        }

        // Outside the null check, so every call asks Firebase for the token again and re-registers
        // it.
        registerPushToken()

        return pinpointManager
    }

    open fun initMedallia() {
        // Success and error callbacks only write debug logs; startup continues either way.
        d0.a(this, "YOUR_MEDALLIA_API_TOKEN", object : b0 {
            override fun onSuccess() {
                Timber.d("Medallia - initialization success")
            }

            override fun a(error: v?) {
                Timber.d("Medallia - initialization error")
            }
        })
    }

    open fun isProcessStarted(): Boolean {
        // True in STARTED or RESUMED, the states the process lifecycle reaches while at least one
        // activity is started.
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    open fun clearDeviceToken() {
        pinpointManager?.notificationClient?.registerDeviceToken("")
    }

    open fun registerPushToken() {
        // Runs when the Firebase request completes; a failed request is only logged, with no
        // retry.
        val registrationsBlock = OnCompleteListener<InstanceIdResult> {
            if (!it.isSuccessful) {
                Timber.w(it.exception, "PINPOINT getInstanceId failed")
            } else {
                val token = it.result?.token
                Timber.d("PINPOINT Registering push notifications token: $token")
                // Nothing is registered if pinpointManager is still null when the token arrives.
                pinpointManager?.notificationClient?.registerDeviceToken(token)
            }
        }

        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(registrationsBlock)
    }

}
