package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * One part of a page: it is created on the page's root view, then bound to what the page's presenters share.
 */
public class Presenter {
    private View rootView;
    private CallerContext boundContext;

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public final void bind(CallerContext callerContext) {
        this.boundContext = callerContext;
        onBind();
    }

    public final void unbind() {
        onUnbind();
        this.boundContext = null;
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public CallerContext getCallerContext() {
        return boundContext;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
