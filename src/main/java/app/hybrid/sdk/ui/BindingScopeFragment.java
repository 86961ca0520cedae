package app.hybrid.sdk.ui;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.sdk.core.api.ContextProvider;
import app.sdk.core.api.PresenterView;

import app.core.common.action.OrderHandler;

import app.ui.splash.progress.StringDecryptor;

import java.util.LinkedList;

/**
 * A {@link BindingFragment} that keeps attached {@link OrderHandler}s and releases them with its view.
 *
 * @param <T> the type parameter
 */
public abstract class BindingScopeFragment<T extends ViewBinding> extends BindingFragment<T>
        implements ContextProvider, PresenterView {

    /**
     * Handlers attached to the current view.
     */
    public final LinkedList<OrderHandler> releasables = new LinkedList<>();

    @Override
    public void onDestroyView() {
        for (OrderHandler releasable : releasables) {
            releasable.register(this);
            releasable.release();
        }
        releasables.clear();
        super.onDestroyView();
    }

    /**
     * Attaches an {@link OrderHandler} once; it is released when the view is destroyed.
     *
     * @param releasable the handler to attach
     */
    public final void attachReleasable(OrderHandler releasable) {
        StringDecryptor.decrypt(new byte[]{93}, new byte[]{45, 68});
        if (!releasables.contains(releasable)) {
            releasable.execute(this);
            releasables.add(releasable);
        }
    }


    @Override
    public Context getContext2() {
        return getContext();
    }

}
