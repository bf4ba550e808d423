/*
 * Compose content for MainActivity, one class standing for several lambdas chosen by kind. Kind 1
 * draws MainScreen with the view model, which is read from the activity when the content is
 * composed, not when the class is constructed.
 */
package io.github.galvotra.profinetplusplus;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.MainScreenKt;
import ui.MainViewModel;

/**
 * MainActivity's Compose lambdas, picked by the int: 1 = the main screen with the activity's
 * view model.
 */
public final class MainActivityContent implements Function2<Composer, Integer, Unit>
{
    private final MainActivity activity;
    private final int kind;

    public MainActivityContent(MainActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed)
    {
        // The incoming changed value is not used, and any kind other than 1 falls to the default
        // and throws.
        switch (kind)
        {
            case 1:
                MainScreenKt.MainScreen((MainViewModel) activity.viewModel.getValue(), composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no lambda " + kind);
        }
    }
}
