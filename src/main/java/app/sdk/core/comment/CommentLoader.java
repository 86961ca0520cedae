package app.sdk.core.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The purchase page's host as its login step sees it: asks the back end again whether the
 * goods changed and answers true once they did, false when they did not in time.
 */
public interface CommentLoader {
    void refreshState(Function1<? super Boolean, Unit> onChanged);
}
