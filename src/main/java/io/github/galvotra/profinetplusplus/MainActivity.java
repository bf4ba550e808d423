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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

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
        // View model created lazily from store, factory and extras producers
        this.viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelProducer(this, 1),
            new ViewModelProducer(this, 0),
            new ViewModelProducer(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // AppSettings.prefs is replaced before any setting is read, so every read below uses this
        // file.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("profinet_prefs", Context.MODE_PRIVATE);
        AppSettings.prefs = sharedPreferences;

        String storedThemeMode = sharedPreferences.getString("theme_mode", "SYSTEM");
        // A null stored string falls back to SYSTEM. Text that names no ThemeMode constant makes
        // valueOf throw.
        AppSettings.themeMode.setValue(ThemeMode.valueOf(storedThemeMode != null ? storedThemeMode : "SYSTEM"));

        AppSettings.mqttEnabled.setValue(AppSettings.prefs.getBoolean("mqtt_enabled", false));

        // Without a stored language, pick German for German devices and English otherwise
        String savedLanguage = AppSettings.getLanguage();
        if (savedLanguage.length() == 0)
        {
            String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
            String defaultLanguage = "de".equals(language) ? "de" : "en";

            // apply() updates the in-memory preferences at once, so a read right after sees the
            // new value before the disk write ends.
            AppSettings.prefs.edit().putString("language", defaultLanguage).apply();
        }

        // This runs before super.onCreate so the activity is created with the chosen locales.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppSettings.getLanguage()));
        super.onCreate(savedInstanceState);

        ActivityRegistry.INSTANCE.register(this);

        // Creating an existing channel id again only updates its name, so running this on every
        // launch keeps a single channel.
        NotificationChannel notificationChannel = new NotificationChannel("profinet_alarms", "PROFINET Alarms", NotificationManager.IMPORTANCE_HIGH);
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);

        AppContext.applicationContext = getApplicationContext();

        Function2 content = ComposableLambdaKt.composableLambdaInstance(-132020891, true, new MainActivityContent(this, 1));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = getWindow().getDecorView();

        // Reuse an existing compose view if the content was already set
        View firstChild = ((ViewGroup)rootView.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = firstChild instanceof ComposeView ? (ComposeView)firstChild : null;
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
        // Owners go on the decor view before setContentView attaches the compose view. An owner
        // that is already present is left as it is.
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            ViewTreeLifecycleOwner.set(rootView, this);
        }

        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            ViewTreeViewModelStoreOwner.set(rootView, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            ViewTreeSavedStateRegistryOwner.set(rootView, this);
        }

        setContentView(composeView, layoutParams);
    }
}
