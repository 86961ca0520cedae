package com.kwad.components.core.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog whose content view the subclass makes.
 */
@SuppressWarnings("deprecation")
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container);
    }
}
