/*
 * Mutable holder for an Android Context; FindItemTask requires only that the holder itself is
 * non-null.
 */
package app.scan.task;

import android.content.Context;

public class TaskContext {
    public Context context;
}
