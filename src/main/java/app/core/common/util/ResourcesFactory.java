/*
 * A zero-argument function that AppContext's lazy resources holder runs to take Resources from the
 * shared application. Running it also resolves the lazy application holder.
 */
package app.core.common.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ResourcesFactory extends Lambda<Resources> implements Function0<Resources> {
    public static final ResourcesFactory INSTANCE = new ResourcesFactory();

    public ResourcesFactory() {
        super(0);
    }

    @Override
    public final Resources invoke() {
        return AppContext.INSTANCE.getContext().getResources();
    }
}
