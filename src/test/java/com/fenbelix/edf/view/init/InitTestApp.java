package com.fenbelix.edf.view.init;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.fenbelix.edf.EdfApp;
import com.fenbelix.edf.base.BaseFragment;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.AppSchedulerProvider;
import com.fenbelix.edf.core.QuietLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsApi;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepository;
import com.fenbelix.edf.data.remote.access.Base64CodecImpl;
import com.fenbelix.edf.di.ContentHolder;
import com.fenbelix.edf.network.ConnectivityCheckerImpl;
import com.fenbelix.edf.util2.IntentLauncher;
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment;
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeViewModel;
import com.fenbelix.edf.view.init.offline.OfflineFragment;
import com.fenbelix.edf.view.init.offline.OfflineViewModel;
import com.fenbelix.edf.view.init.splash.InitSplashFragment;
import com.fenbelix.edf.view.init.splash.InitSplashViewModel;
import com.fenbelix.edf.view.init.upgrade.UpgradeFragment;
import com.fenbelix.edf.view.init.upgrade.UpgradeViewModel;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app with InitActivity and its fragments handed the collaborators that the app's component
 * gives them. The component itself can't be built here: its graph reads the app's hidden strings
 * (StringTable), so the tests begin behind them, with their own AES key and a local configuration
 * server.
 */
public class InitTestApp extends EdfApp {
    static final byte[] KEY = "0123456789abcdef".getBytes();
    static final String VERSION = "2.0.0";
    static String configUrl;

    final AppLogger logger = new QuietLogger();
    final SchedulerProvider schedulers = new AppSchedulerProvider();

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return app -> {
            jarvis = logger;
            DaggerApplication_MembersInjector.injectSetInjected(this);
        };
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new HashMap<>();
        AndroidInjector.Factory<InitActivity> factory = instance -> this::injectInitActivity;
        activities.put(InitActivity.class, () -> factory);
        return DispatchingAndroidInjector_Factory.newInstance(activities, Collections.emptyMap());
    }

    private void injectInitActivity(InitActivity activity) {
        AccessTokenSecretsApi api = new Retrofit.Builder().baseUrl(configUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AccessTokenSecretsApi.class);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activity.vmFactory = new ContentHolder<>(new InitViewModel(this, logger, schedulers,
                new AccessTokenSecretsRepository(new Gson(), KEY, api, new Base64CodecImpl()),
                new ConnectivityCheckerImpl(manager), VERSION));
        activity.jarvis = logger;
        activity.schedulers = schedulers;
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(InitSplashFragment.class, fragment(f -> new InitSplashViewModel(this, logger, schedulers)));
        fragments.put(OfflineFragment.class, fragment(f -> new OfflineViewModel(this, logger, schedulers)));
        fragments.put(UpgradeFragment.class, fragment(f -> new UpgradeViewModel(this, logger, schedulers)));
        fragments.put(MaintenanceModeFragment.class, fragment(f -> {
            ((MaintenanceModeFragment) f).intentUtils = new IntentLauncher(this);
            return new MaintenanceModeViewModel(this, logger, schedulers);
        }));
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, Collections.emptyMap());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Provider<AndroidInjector.Factory<?>> fragment(Function<BaseFragment, Object> viewModel) {
        AndroidInjector.Factory<BaseFragment> factory = instance -> fragment -> {
            fragment.vmFactory = new ContentHolder((androidx.lifecycle.ViewModel) viewModel.apply(fragment));
            fragment.jarvis = logger;
            fragment.schedulers = schedulers;
            fragment.childFragmentInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        };
        return () -> factory;
    }
}
