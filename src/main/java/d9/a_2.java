package d9;

import androidx.compose.runtime.Composer;

import io.github.galvotra.profinetplusplus.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.MainScreenKt;
import ui.MainViewModel;

/**
 * MainActivity's Compose lambdas, picked by the int: 1 = the main screen with the activity's
 * view model.
 */
public final class a_2 implements Function2<Composer, Integer, Unit>
{
    private final MainActivity activity;
    private final int kind;

    public a_2(MainActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed)
    {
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
