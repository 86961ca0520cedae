/*
 * One-argument function given to cleanupView in CleanActivity; it casts each argument to String
 * and, whatever the text, sets subtitleText selected.
 */
package defPackage;

import app.cleaner.main.files.databinding.AnimatedItemBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ScanCallback extends Lambda implements Function1 {

    public final AnimatedItemBinding binding;

    public ScanCallback(AnimatedItemBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object arg1) {

        // A non-String argument fails this cast.
        String data = (String) arg1;
        this.onScanDataReceived(data);
        return Unit.INSTANCE;
    }

    public final void onScanDataReceived(String data) {
        binding.subtitleText.setSelected(true);
    }


}
