/*
 * Holds a single static PatchCallback. PatchInstaller.install sets it to the TinkerAppHolder
 * singleton, and getCallback returns null until something sets it.
 */
package app.patch;

import hotfix.PatchCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class PatchCallbackHolder
{
    public static PatchCallback callback;

    // The flags created here are never stored.
    static
    {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static PatchCallback getCallback()
    {
        return callback;
    }

    public static void setCallback(PatchCallback newCallback)
    {
        callback = newCallback;
    }
}
