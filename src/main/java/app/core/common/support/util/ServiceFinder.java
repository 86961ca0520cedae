/*
 * Finds and instantiates implementations of a service type listed in descriptor resources on a
 * class loader. load takes the type's own loader and hands off to loadAllSafe, which tries loadAll
 * and falls back to ServiceLoader if it throws. loadAll collects every matching resource URL, and
 * parseUrl reads each one either from a stream or from a JarFile. parseLines extracts the class
 * names, and instantiate builds each class through its no-argument constructor. Nested calls go
 * through the shared INSTANCE.
 */
package app.core.common.support.util;

import app.ui.splash.progress.StringDecryptor;
import kotlin.io.CloseableKt;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ExceptionsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public final class ServiceFinder {
    /**
     * Prefix joined to the service type's fully qualified name to form the resource path that
     * loadAll searches.
     */
    public static final String SERVICES_DIR = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final ServiceFinder INSTANCE;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new ServiceFinder();
    }

    /**
     * Returns only the list half of the pair from loadAllSafe; the string tag is discarded.
     */
    public final <S> List<S> load(Class<S> serviceClass) {
        System.currentTimeMillis();
        ClassLoader classLoader = serviceClass.getClassLoader();
        // A class with a null loader, such as one loaded by the bootstrap loader, gives nothing to
        // search, so it is rejected with IllegalArgumentException.
        if (classLoader == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        kotlin.Pair result = loadAllSafe(serviceClass, classLoader);
        System.currentTimeMillis();

        return (List) result.getSecond();
    }

    /**
     * Pairs the loaded list with a decoded string tag that differs by branch. Because the catch
     * takes any Throwable, a missing descriptor, a bad name or a failing constructor all lead to
     * ServiceLoader. toList drains that loader at once, so errors it raises leave this method
     * uncaught.
     */
    public final <S> kotlin.Pair<String, List<S>> loadAllSafe(Class<S> serviceClass, ClassLoader classLoader) {
        kotlin.Pair result;
        try {
            result = TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadAll(serviceClass, classLoader));
        } catch (Throwable e) {
            // 自行解析失败时退回到 ServiceLoader
            result = TuplesKt.to(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    CollectionsKt.toList(ServiceLoader.load(serviceClass, classLoader)));
        }
        return result;
    }

    public final <S> List<S> loadAll(Class<S> serviceClass, ClassLoader classLoader) throws IOException,
            ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        // getResources can return several URLs when more than one jar or directory carries a
        // descriptor for the same service.
        Iterator<URL> it = Collections.list(classLoader.getResources(
                kotlin.jvm.internal.Intrinsics.stringPlus(SERVICES_DIR, serviceClass.getName()))).iterator();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        List classNames = new ArrayList();
        while (it.hasNext()) {
            CollectionsKt.addAll(classNames, INSTANCE.parseUrl(it.next()));
        }
        // toSet removes duplicates across descriptor files while keeping first-seen order, so a
        // class listed in two jars yields one instance.
        Set set = CollectionsKt.toSet(classNames);
        // An empty set means there were no resources, or only blank or delimited-away lines. It
        // throws here, which sends loadAllSafe to its ServiceLoader fallback.
        if (!(!set.isEmpty())) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        Iterable<String> iterable = set;
        ArrayList services = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String className : iterable) {
            services.add(INSTANCE.instantiate(className, classLoader, serviceClass));
        }
        return (List<S>) services;
    }


    /**
     * URLs whose text lacks a decoded prefix are read through openStream with the default charset.
     * Those that have it are split into a jar path and an entry name, then read from a JarFile
     * with an explicit decoded charset. Readers are closed on both success and failure.
     */
    public final List<String> parseUrl(URL url) {
        try {
            List<String> lines;
            String urlText = url.toString();

            if (!StringsKt.startsWith(urlText, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                try {
                    lines = INSTANCE.parseLines(bufferedReader);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(bufferedReader, e);
                    throw e;
                }
                CloseableKt.closeFinally(bufferedReader, null);
            } else {
                String afterPrefix = StringsKt.substringAfter(urlText,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlText);
                // jarPath is the text after the prefix up to the first '!'; if there is no '!',
                // the whole remainder is used. For example, a remainder of /data/app.jar!/entry
                // gives /data/app.jar.
                String jarPath = StringsKt.substringBefore(afterPrefix, '!', afterPrefix);
                // The entry name is taken from the full URL text after a second decoded delimiter,
                // falling back to the whole text if that delimiter is absent.
                String entryName = StringsKt.substringAfter(urlText,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), urlText);
                // The second argument false opens the jar without verification, so signatures are
                // not checked while the entry is read.
                JarFile jarFile = new JarFile(jarPath, false);
                try {
                    BufferedReader entryReader = new BufferedReader(new InputStreamReader(
                            jarFile.getInputStream(new ZipEntry(entryName)),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    try {
                        lines = INSTANCE.parseLines(entryReader);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(entryReader, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(entryReader, null);
                } catch (Throwable e) {
                    // A failure while closing is attached as suppressed, so the exception rethrown
                    // is the first one from reading.
                    try {
                        jarFile.close();
                    } catch (Throwable closeError) {
                        ExceptionsKt.addSuppressed(e, closeError);
                    }
                    throw e;
                }
                jarFile.close();
            }
            return lines;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final List<String> parseLines(BufferedReader bufferedReader) throws IOException {
        // A LinkedHashSet drops names repeated within one file and keeps them in first-seen order.
        Set classNames = new LinkedHashSet();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                return CollectionsKt.toList(classNames);
            }
            // 截取分隔符之前的部分并去除首尾空白
            String className = StringsKt.trim(StringsKt.substringBefore(line,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), line)).toString();
            boolean valid = true;
            // Every character must be '.' or a Java identifier part, so a name like a-b or one
            // with an inner space throws rather than being skipped.
            for (int i = 0; i < className.length(); i++) {
                char ch = className.charAt(i);
                if (ch != '.' && !Character.isJavaIdentifierPart(ch)) {
                    valid = false;
                    break;
                }
            }
            if (!valid) {
                throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), className));
            }
            // Blank lines trim to an empty name; it passes the character check with no characters
            // to test and is then skipped here.
            if (className.length() > 0) {
                classNames.add(className);
            }
        }
    }

    public final <S> S instantiate(String className, ClassLoader loader, Class<S> cls) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The class is loaded without initialization, and assignability is checked before any
        // constructor runs, so an incompatible class fails before its static initializer or
        // constructor executes.
        Class<?> implClass = Class.forName(className, false, loader);
        if (!cls.isAssignableFrom(implClass)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cls + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + implClass);
        }
        // Requires a declared no-argument constructor; newInstance throws if that constructor is
        // not accessible or itself throws.
        Object newInstance = implClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        S service = cls.cast(newInstance);
        if (service == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + implClass + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cls);
        }
        return service;
    }

    // 在不声明受检异常的情况下重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
