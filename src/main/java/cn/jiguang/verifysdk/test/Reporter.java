package cn.jiguang.verifysdk.test;

import cn.jiguang.verifysdk.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The verification SDK's step trace: each step the SDK passes (its code, its name and its values) is
 * logged and kept, in order, for whoever follows a run.
 */
public class Reporter {
    private static final List<Integer> steps = new ArrayList<>();

    public static void report(int code, String name, Object... values) {
        synchronized (steps) {
            steps.add(code);
        }
        LogUtils.debug(name, code + " " + Arrays.toString(values));
    }

    public static void record(int code, String name, Object... values) {
        report(code, name, values);
    }

    public static void track(int code, String name, Object... values) {
        report(code, name, values);
    }

    public static void reportAuth(int code, String name, Object... values) {
        report(code, name, values);
    }

    public static void logStep(int code, String name, Object... values) {
        report(code, name, values);
    }

    public static void logEvent(int code, String name, Object... values) {
        report(code, name, values);
    }

    public static void trace(int code, String name, Object... values) {
        report(code, name, values);
    }

    /** The codes of the steps passed so far, in order. */
    public static List<Integer> getSteps() {
        synchronized (steps) {
            return new ArrayList<>(steps);
        }
    }
}
