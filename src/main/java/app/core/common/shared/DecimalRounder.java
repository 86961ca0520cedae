package app.core.common.shared;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A prompt with the given layout and two answers: confirm runs the first action, cancel the second. */
public final class DecimalRounder extends Dialog {
    public final int layoutRes;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public DecimalRounder(Activity activity, int layoutRes, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        super(activity);
        this.layoutRes = layoutRes;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(layoutRes, root, true);
        root.addView(answer(android.R.string.ok, onConfirm), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(answer(android.R.string.cancel, onCancel), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
    }

    private Button answer(int text, Function0<Unit> action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            action.invoke();
        });
        return button;
    }
}
