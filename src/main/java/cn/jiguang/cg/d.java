/*
 * Turns crash and thread data into org.json objects for a report: b(Context, Throwable) and
 * a(Throwable) convert a throwable into entry lists through helper objects and flatten each entry,
 * and a(Context, Throwable) assembles the full report from those arrays plus device, time and SDK
 * values. The a(JSONObject, …) overloads write one model object's non-null values into a
 * JSONObject the caller supplies, so nesting is built from the inside out. a(Context, Throwable)
 * stores a fresh value in the static a_10 each time it gets far enough, and a(boolean) reads it
 * later, so call order decides whether that value appears. The builders that return a value log a
 * failure and return null; the void overloads log and leave the target partly filled.
 */
package cn.jiguang.cg;

import android.content.Context;

import cn.jiguang.internal.ActionManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 报告构建器
public class d {
    /**
     * Shared between a(Context, Throwable), which replaces it with a new instance each time it
     * gets that far, and a(boolean), which includes its text only when it is non-null; it stays
     * null until the first such report is built.
     */
    public static cn.jiguang.ch.d a_10;

    // 构建线程数组
    public static JSONArray a(Throwable throwable) {
        List<cn.jiguang.ch.g> threadList;
        JSONArray array = null;
        // Yields a non-null array only for a throwable of type c with at least one entry that
        // produced a non-empty object; every other path, including a JSONException thrown midway
        // through the loop, falls through to return null and discards the entries already built.
        try {
            if (throwable instanceof c) {
                c anrTask = (c) throwable;
                k converter = new k();
                l fetcher = new l(converter);
                List<Long> ids = new ArrayList<>();
                // The lookup list holds a single id, taken from the thread that c() returns;
                // whatever list l.a gives back is still walked in full.
                ids.add(anrTask.c().getId());
                threadList = fetcher.a(ids);
                if (threadList != null && threadList.size() > 0) {
                    array = new JSONArray();
                    for (int i = 0, len = threadList.size(); i < len; i++) {
                        JSONObject json = new JSONObject();
                        cn.jiguang.ch.g info = threadList.get(i);
                        // Null entries are skipped, and each direct value is added only when
                        // non-null, so keys for absent values are missing rather than set to null.
                        if (info != null) {
                            if (info.c() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.c());
                            }
                            if (info.d() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.d());
                            }
                            if (info.b() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.b());
                            }
                            if (info.g() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.g());
                            }
                            if (info.a() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.a());
                            }
                            if (info.f() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.f());
                            }
                            if (info.e() != null) {
                                // Extra fields from e() go through the matching a(JSONObject, …)
                                // overload, which writes into this same thread object.
                                a(json, info.e());
                            }
                            if (info.h() != null) {
                                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.h());
                            }
                            // An entry whose values were all null leaves an empty object, which is
                            // dropped; for example, three entries with one all-null entry give an
                            // array of two.
                            if (json.length() > 0) {
                                array.put(json);
                            }
                        }
                    }
                    if (array.length() > 0) {
                        return array;
                    }
                }
            }
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Builds a flat object from the config's values; unlike the other builders it catches any
     * Throwable, so a null config or a failing helper also yields null after logging.
     */
    public static JSONObject a(Context context, cn.jiguang.ch.h config) {
        try {
            JSONObject json = new JSONObject();
            if (config.b() != null) {
                // b() is stored as its string form, not as the object itself.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.b().toString());
            }
            // This context-derived value is always written, even when every config value is
            // absent, so a successful result is never empty.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cp.c.a(context));
            if (config.c() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.c());
            }
            Date eventTime = config.a();
            if (eventTime != null) {
                // Dates are passed through cn.jiguang.f.b.a rather than put as Date objects; the
                // same conversion is used for h() below and for the report time in a(Context,
                // Throwable).
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.f.b.a(eventTime));
            }
            cn.jiguang.ch.h.a key = config.e();
            if (key != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key.name().toLowerCase(Locale.ROOT));
            }
            if (config.f() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.f());
            }
            int crashCount = config.d();
            // A count of zero or below is left out, so a missing key means no positive count; for
            // example, 0 is omitted and 2 is written as 2.
            if (crashCount > 0) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashCount);
            }
            if (config.g() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.g());
            }
            if (config.h() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.f.b.a(config.h()));
            }
            return json;
        } catch (Throwable e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * Returns null unless the stack array from b has at least one element; the thread section is
     * optional and is attached only when a(Throwable) gives a non-empty array.
     */
    public static JSONObject a(Context context, Throwable throwable) {
        try {
            JSONObject json = new JSONObject();
            JSONArray stackArray = b(context, throwable);
            if (stackArray != null && stackArray.length() > 0) {
                JSONObject stackObj = new JSONObject();
                stackObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stackArray);
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stackObj);
                // For a c throwable whose a() value matches one fixed string, ignoring case, one
                // extra fixed key and value are added.
                if (throwable instanceof c) {
                    cn.jiguang.ch.b crashParams = ((c) throwable).a();
                    if (crashParams != null && crashParams.a().equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                // a(Throwable) builds its own helpers and runs its own lookup, separate from the
                // one in b, so the stack and thread sections come from two independent passes.
                JSONArray threadArray = a(throwable);
                if (threadArray != null && threadArray.length() > 0) {
                    JSONObject threadObj = new JSONObject();
                    threadObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadArray);
                    json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), threadObj);
                }
                // The report time is taken at build time from cn.jiguang.f.b.c() and formatted
                // with cn.jiguang.f.b.a.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.f.b.a(cn.jiguang.f.b.c()));
                // Three context-derived values are grouped in a nested object instead of being
                // written at the top level.
                JSONObject base = new JSONObject();
                base.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cl.b.c(context));
                base.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cl.b.d(context));
                base.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cl.b.b(context));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), base);
                // The integer constant is written as a string, not as a JSON number.
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.toString(cn.jiguang.a.a.c_3));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A new instance replaces the shared a_10 here, so a later a(true) call carries
                // the text of this instance; a report that returns early or fails before this line
                // leaves the previous value in place.
                a_10 = new cn.jiguang.ch.d();
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a_10.toString());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cl.b.a());
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.cl.b.e(context));
                return json;
            }
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Wraps a message with one fixed key and value; a null message leaves its key out, because
     * JSONObject.put removes the mapping when given null.
     */
    public static JSONObject a(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
            return json;
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * With withSession false, or before any report has set a_10, the object holds only the nested
     * SDK section.
     */
    public static JSONObject a(boolean withSession) {
        try {
            JSONObject json = new JSONObject();
            if (withSession && a_10 != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a_10.toString());
            }
            JSONObject sdkObj = new JSONObject();
            // ActionManager fills the nested object first, then one more value from
            // cn.jiguang.a.a.b_3 is added alongside what it wrote.
            ActionManager.getInstance().wrapSdkVersionInfo(sdkObj);
            sdkObj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.a.a.b_3);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkObj);
            return json;
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * The nested object is attached even when both of its values are null, so the key is present
     * with an empty object; only a null crashParams writes nothing.
     */
    public static void a(JSONObject json, cn.jiguang.ch.b crashParams) {
        if (crashParams == null) {
            return;
        }
        try {
            JSONObject codeJson = new JSONObject();
            if (crashParams.a() != null) {
                codeJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashParams.a());
            }
            if (crashParams.b() != null) {
                codeJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashParams.b());
            }
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), codeJson);
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Writes up to fifteen non-null values directly into the caller's object, without nesting, so
     * the caller decides where they land; a JSONException stops the remaining puts and keeps the
     * earlier ones.
     */
    public static void a(JSONObject json, cn.jiguang.ch.e frameInfo) {
        if (frameInfo == null) {
            return;
        }
        try {
            if (frameInfo.n() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.n());
            }
            if (frameInfo.a() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.a());
            }
            if (frameInfo.b() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.b());
            }
            if (frameInfo.h() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.h());
            }
            if (frameInfo.d() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.d());
            }
            if (frameInfo.c() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.c());
            }
            if (frameInfo.i() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.i());
            }
            if (frameInfo.f() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.f());
            }
            if (frameInfo.e() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.e());
            }
            if (frameInfo.g() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.g());
            }
            if (frameInfo.j() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.j());
            }
            if (frameInfo.k() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.k());
            }
            if (frameInfo.l() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.l());
            }
            if (frameInfo.m() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.m());
            }
            if (frameInfo.o() != null) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameInfo.o());
            }
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * The b() value and the frame array are written only when the list from a() is non-empty, and
     * the group is attached only if something was written into it.
     */
    public static void a(JSONObject json, cn.jiguang.ch.f frameGroup) {
        if (frameGroup == null) {
            return;
        }
        try {
            JSONObject groupJson = new JSONObject();
            if (frameGroup.a() != null && frameGroup.a().size() > 0) {
                if (frameGroup.b() != null) {
                    groupJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameGroup.b());
                }
                JSONArray frameArray = new JSONArray();
                for (int i = 0, len = frameGroup.a().size(); i < len; i++) {
                    JSONObject frameJson = new JSONObject();
                    // Elements are cast to cn.jiguang.ch.e, so the list must hold only that type;
                    // any other element throws ClassCastException, which the JSONException handler
                    // does not catch.
                    cn.jiguang.ch.e frameInfo = (cn.jiguang.ch.e) frameGroup.a().get(i);
                    if (frameInfo != null) {
                        a(frameJson, frameInfo);
                        // Frames with no non-null values give empty objects and are skipped; for
                        // example, a list of four with one null frame and one empty frame yields
                        // an array of two.
                        if (frameJson.length() > 0) {
                            frameArray.put(frameJson);
                        }
                    }
                }
                if (frameArray.length() > 0) {
                    groupJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), frameArray);
                }
            }
            if (groupJson.length() > 0) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), groupJson);
            }
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Returns null when the converted list is null or empty, when every entry produced an empty
     * object, or when a JSONException occurs anywhere in the loop, which discards the entries
     * already built.
     */
    public static JSONArray b(Context context, Throwable throwable) {
        List<cn.jiguang.ch.c> crashList;
        JSONArray array = null;
        try {
            k converter = new k();
            j_2 reporter = new j_2(converter);
            // j_2.a turns the throwable into the entry list, using the k instance passed to its
            // constructor.
            crashList = reporter.a(throwable);
            if (crashList != null && crashList.size() > 0) {
                array = new JSONArray();
                for (int i = 0, len = crashList.size(); i < len; i++) {
                    JSONObject json = new JSONObject();
                    cn.jiguang.ch.c entry = crashList.get(i);
                    if (entry != null) {
                        // f() is passed without a null check because every a(JSONObject, …)
                        // overload returns early on null; its fields are written before the
                        // entry's direct values.
                        a(json, entry.f());
                        if (entry.c() != null) {
                            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entry.c());
                        }
                        if (entry.d() != null) {
                            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entry.d());
                        }
                        if (entry.a() != null) {
                            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entry.a());
                        }
                        if (entry.b() != null) {
                            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entry.b());
                        }
                        if (entry.e() != null) {
                            a(json, entry.e());
                        }
                        // As in a(Throwable), an entry whose values were all null adds nothing to
                        // the array.
                        if (json.length() > 0) {
                            array.put(json);
                        }
                    }
                }
                if (array.length() > 0) {
                    return array;
                }
            }
        } catch (JSONException e) {
            cn.jiguang.bt.d.a(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }
}
