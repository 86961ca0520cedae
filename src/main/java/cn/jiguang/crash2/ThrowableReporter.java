/*
 * Flattens a throwable and its cause chain into ExceptionInfo records, keeping only the ones tied
 * to the SDK. collectChain walks the causes and unwraps AnrTask wrappers to take their thread,
 * params and SDK-thread flag. buildEntry turns each throwable into a record, using
 * StackTraceConverter for its frames. convert copies the result into a list with the root cause
 * first.
 */
package cn.jiguang.crash2;

import cn.jiguang.identity.CrashParams;
import cn.jiguang.identity.ExceptionInfo;
import cn.jiguang.identity.FrameInfo;
import cn.jiguang.identity.StackTraceInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ThrowableReporter {
    public final StackTraceConverter elementConverter;

    public ThrowableReporter(StackTraceConverter converter) {
        this.elementConverter = converter;
    }

    /**
     * A throwable with no frames skips the SDK filter and is kept without a stack trace. The type
     * is the class name with the package name and the decoded separator after it removed.
     */
    private ExceptionInfo buildEntry(Throwable current, CrashParams params, Thread thread, boolean isSdkThread) {
        Package pkg = current.getClass().getPackage();
        String className = current.getClass().getName();
        ExceptionInfo entry = new ExceptionInfo();
        String message = current.getMessage();
        if (pkg != null) {
            className = className.replace(pkg.getName() + StringDecryptor.decrypt(new byte[]{107}, new byte[]{}), "");
        }
        String pkgName = pkg != null ? pkg.getName() : null;
        List<FrameInfo> elements = this.elementConverter.toElements(current.getStackTrace());
        if (elements != null && !elements.isEmpty()) {
            // Entries are kept only when they come from an SDK thread or contain an SDK frame
            if (!isSdkThread(thread) && !hasSdkFrame(elements)) {
                return null;
            }
            StackTraceInfo group = new StackTraceInfo(elements);
            // The group's flag comes from the passed value, while the filter above checks the
            // thread's name instead.
            if (isSdkThread) {
                group.setSdkThread(true);
            }
            entry.setStackTrace(group);
        }
        if (thread != null) {
            entry.setThreadId(Long.valueOf(thread.getId()));
        }
        entry.setType(className);
        entry.setParams(params);
        entry.setPackageName(pkgName);
        entry.setMessage(message);
        return entry;
    }

    private List<ExceptionInfo> toList(Deque<ExceptionInfo> entries) {
        return new ArrayList(entries);
    }

    public List<ExceptionInfo> convert(Throwable throwable) {
        return toList(collectChain(throwable));
    }

    public boolean isSdkThread(Thread thread) {
        return thread.getName() != null && thread.getName().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{86, 126}));
    }

    /**
     * Stops at the first SDK frame; an empty list gives false.
     */
    public boolean hasSdkFrame(List<FrameInfo> elements) {
        boolean hasSdk = false;
        for (FrameInfo element : elements) {
            hasSdk = hasSdk || element.isSdkFrame();
            if (hasSdk) {
                break;
            }
        }
        return hasSdk;
    }

    /**
     * The visited set ends the loop if a cause chain repeats. A throwable that is not an AnrTask
     * is attributed to the calling thread with no params. Because of addFirst, A caused by B
     * caused by C yields [C, B, A].
     */
    public Deque<ExceptionInfo> collectChain(Throwable current) {
        Deque<ExceptionInfo> entries = new ArrayDeque<>();
        Set<Throwable> visited = new HashSet<>();
        Thread thread = null;
        CrashParams params = null;
        boolean isSdkThread = false;
        while (current != null && visited.add(current)) {
            if (current instanceof AnrTask) {
                AnrTask anrTask = (AnrTask) current;
                params = anrTask.getParams();
                current = anrTask.getThrowable();
                thread = anrTask.getThread();
                isSdkThread = anrTask.isSdkThread();
            } else {
                thread = Thread.currentThread();
                params = null;
                isSdkThread = false;
            }
            ExceptionInfo entry = buildEntry(current, params, thread, isSdkThread);
            if (entry != null) {
                entries.addFirst(entry);
            }
            current = current.getCause();
        }
        return entries;
    }
}
