package io.github.galvotra.profinetplusplus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.AppContext;

import common.ActivityRegistry;
import common.AppSettings;
import common.ThemeMode;

import d9.a_2;
import d9.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.MainViewModel;

public final class MainActivity extends AppCompatActivity
{
    public final ViewModelLazy viewModel;

    /**
     * AppCompatActivity's own constructor hooks its delegate into saved state and context
     * availability.
     */
    public MainActivity()
    {
        b_2 factory = new b_2(this, 0);

        // View model created lazily from store, factory and extras producers
        this.viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new b_2(this, 1),
            factory,
            new b_2(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Reading a static field makes sure AppSettings is initialized
        SharedPreferences previousPrefs = AppSettings.prefs;
        Context applicationContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE. AppSettings.prefs is replaced before any setting is read, so
        // every read below uses this file.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("profinet_prefs", 0);
        AppSettings.prefs = sharedPreferences;

        MutableStateFlow<ThemeMode> themeModeState = AppSettings.themeMode;

        String string2 = sharedPreferences.getString("theme_mode", "SYSTEM");
        // A null stored string falls back to SYSTEM. Text that names no ThemeMode constant makes
        // valueOf throw.
        themeModeState.setValue(ThemeMode.valueOf(string2 != null ? string2 : "SYSTEM"));

        MutableStateFlow<Boolean> mqttEnabledState = AppSettings.mqttEnabled;
        SharedPreferences sharedPreferences3 = AppSettings.prefs;
        Boolean bool = sharedPreferences3.getBoolean("mqtt_enabled", false);
        mqttEnabledState.setValue(bool);

        // Without a stored language, pick German for German devices and English otherwise
        String savedLanguage = AppSettings.getLanguage();
        if (savedLanguage.length() == 0)
        {
            String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
            String str = "de".equals(language) ? "de" : "en";

            SharedPreferences sharedPreferences4 = AppSettings.prefs;
            // apply() updates the in-memory preferences at once, so a read right after sees the
            // new value before the disk write ends.
            sharedPreferences4.edit().putString("language", str).apply();
        }

        // This runs before super.onCreate so the activity is created with the chosen locales.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppSettings.getLanguage()));
        super.onCreate(savedInstanceState);

        ActivityRegistry activityRegistry = ActivityRegistry.INSTANCE;
        activityRegistry.register(this);

        // Importance 4 is IMPORTANCE_HIGH. Creating an existing channel id again only updates its
        // name, so running this on every launch keeps a single channel.
        NotificationChannel notificationChannel = new NotificationChannel("profinet_alarms", "PROFINET Alarms", 4);
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);

        AppContext.applicationContext = getApplicationContext();

        Function2 content = ComposableLambdaKt.composableLambdaInstance(-132020891, true, new a_2(this, 1));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = getWindow().getDecorView();

        // Reuse an existing compose view if the content was already set
        View childAt = ((ViewGroup)rootView.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView)childAt : null;
        // On this path the compose view is already attached. The owner setup and setContentView
        // below are skipped.
        if (existingView != null)
        {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }

        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);

        // Make the activity the view-tree owner of the decor view where none is set
        View rootView2 = getWindow().getDecorView();
        // Owners go on the decor view before setContentView attaches the compose view. An owner
        // that is already present is left as it is.
        if (ViewTreeLifecycleOwner.get(rootView2) == null) {
            ViewTreeLifecycleOwner.set(rootView2, this);
        }

        if (ViewTreeViewModelStoreOwner.get(rootView2) == null) {
            ViewTreeViewModelStoreOwner.set(rootView2, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(rootView2) == null) {
            ViewTreeSavedStateRegistryOwner.set(rootView2, this);
        }

        setContentView(composeView, layoutParams);
    }
}
