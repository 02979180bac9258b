package com.fenbelix.edf.view.init;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.fenbelix.edf.EdfApp;
import com.fenbelix.edf.base.BaseFragment;
import com.fenbelix.edf.base.BaseViewModelActivity;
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
import java.util.function.Supplier;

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

    protected final AppLogger logger = new QuietLogger();
    protected final SchedulerProvider schedulers = new AppSchedulerProvider();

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
        activities.put(InitActivity.class, injector(this::injectInitActivity));
        addActivityInjectors(activities);
        return DispatchingAndroidInjector_Factory.newInstance(activities, Collections.emptyMap());
    }

    /** Where a subclass puts the injectors of further activities. */
    protected void addActivityInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities) {}

    protected static <T> Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    /** The Secrets Manager configuration, from the test's server at {@code url}. */
    protected AccessTokenSecretsRepository secrets(String url) {
        AccessTokenSecretsApi api = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AccessTokenSecretsApi.class);
        return new AccessTokenSecretsRepository(new Gson(), KEY, api, new Base64CodecImpl());
    }

    protected ConnectivityCheckerImpl connectivity() {
        return new ConnectivityCheckerImpl((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** What the component gives every activity: its view model, logger, schedulers and its fragments' injectors. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void injectActivity(BaseViewModelActivity activity, androidx.lifecycle.ViewModel viewModel,
                                  Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments) {
        activity.vmFactory = new ContentHolder(viewModel);
        activity.jarvis = logger;
        activity.schedulers = schedulers;
        activity.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(fragments, Collections.emptyMap());
    }

    private void injectInitActivity(InitActivity activity) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        fragments.put(InitSplashFragment.class, fragment(f -> new InitSplashViewModel(this, logger, schedulers)));
        fragments.put(OfflineFragment.class, fragment(f -> new OfflineViewModel(this, logger, schedulers)));
        fragments.put(UpgradeFragment.class, fragment(f -> new UpgradeViewModel(this, logger, schedulers)));
        fragments.put(MaintenanceModeFragment.class, fragment(f -> {
            ((MaintenanceModeFragment) f).intentUtils = new IntentLauncher(this);
            return new MaintenanceModeViewModel(this, logger, schedulers);
        }));
        injectActivity(activity, new InitViewModel(this, logger, schedulers, secrets(configUrl), connectivity(), VERSION), fragments);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Provider<AndroidInjector.Factory<?>> fragment(Function<BaseFragment, Object> viewModel) {
        AndroidInjector.Factory<BaseFragment> factory = instance -> fragment -> {
            fragment.vmFactory = new ContentHolder((androidx.lifecycle.ViewModel) viewModel.apply(fragment));
            fragment.jarvis = logger;
            fragment.schedulers = schedulers;
            fragment.childFragmentInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        };
        return () -> factory;
    }

    /** Runs the main looper until {@code value} gives something, for up to five seconds. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The intent of the next activity that {@code activity} starts. */
    public static Intent started(Activity activity) throws InterruptedException {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The fragment of {@code type} once it is the one shown, with its view, in the navigation host {@code hostId}. */
    public static <T extends Fragment> T shown(FragmentActivity activity, int hostId, Class<T> type) throws InterruptedException {
        return await(() -> {
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
            Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
        });
    }
}
