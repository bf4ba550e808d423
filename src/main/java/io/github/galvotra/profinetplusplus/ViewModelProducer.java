package io.github.galvotra.profinetplusplus;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's view-model producers, one class for several lambdas picked by the int:
 * 0 = the default view-model factory, 1 = the view-model store, 2 = the default creation extras.
 */
public final class ViewModelProducer implements Function0<Object>
{
    private final ComponentActivity activity;
    private final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke()
    {
        switch (kind)
        {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            default:
                throw new IllegalStateException("no lambda " + kind);
        }
    }
}
