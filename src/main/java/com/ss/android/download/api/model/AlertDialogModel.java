package com.ss.android.download.api.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.model.dialog.DialogClickListener;
import com.ss.android.downloadlib.handler.DialogListener;

/** What an ad download dialog shows; the ad SDK's dialog manager makes the dialog from it. */
public class AlertDialogModel {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable = true;
    public DialogListener listener;
    public int type;
    public Drawable icon;
    public DialogClickListener clickListener;
}
