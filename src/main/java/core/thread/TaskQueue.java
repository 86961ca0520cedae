package core.thread;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The scope on which SdkManager hands scan events to its callbacks: the main thread. */
public final class TaskQueue {
    private static final CoroutineScope SCOPE = CoroutineScopeKt.MainScope();

    private TaskQueue() {
    }

    public static CoroutineScope scope() {
        return SCOPE;
    }
}
