package app.core.common.support.util;

import app.ui.splash.progress.StringDecryptor;
import huebtuebke.bbauebhser.rekekb;
import huebtuebke.cysatix_2;
import huebtuebke.hmsstuebrm.ka_2;
import huebtuebke.hmsstuebrm.uebuebmhueb_2;
import huebtuebke.uebmuebah.hbantk_2;
import huebtuebke.uebmuebah.hbuebmkekueb_2;
import huebtuebke.uebmuebah.tnmnns_2;
import huebtuebke.uebuebhtuebs;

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
    public static final String SERVICES_DIR = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final ServiceFinder INSTANCE;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new ServiceFinder();
    }

    public final <S> List<S> load(Class<S> serviceClass) {
        System.currentTimeMillis();
        ClassLoader classLoader = serviceClass.getClassLoader();
        if (classLoader == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        huebtuebke.mkkkts_2 result = loadAllSafe(serviceClass, classLoader);
        System.currentTimeMillis();

        return (List) result.eb();
    }

    public final <S> huebtuebke.mkkkts_2<String, List<S>> loadAllSafe(Class<S> serviceClass, ClassLoader classLoader) {
        huebtuebke.mkkkts_2 result;
        try {
            result = cysatix_2.ëëhtës(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadAll(serviceClass, classLoader));
        } catch (Throwable e) {
            // 自行解析失败时退回到 ServiceLoader
            result = cysatix_2.ëëhtës(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    hbantk_2.nrë(ServiceLoader.load(serviceClass, classLoader)));
        }
        return result;
    }

    public final <S> List<S> loadAll(Class<S> serviceClass, ClassLoader classLoader) throws IOException,
            ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        Iterator<URL> it = Collections.list(classLoader.getResources(
                huebtuebke.ttuebba.huebnuebmes.mkkkts_2.astkketët(SERVICES_DIR, serviceClass.getName()))).iterator();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        List classNames = new ArrayList();
        while (it.hasNext()) {
            hbuebmkekueb_2.hëtëke(classNames, INSTANCE.parseUrl(it.next()));
        }
        Set set = hbantk_2.hs(classNames);
        if (!(!set.isEmpty())) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        Iterable<String> iterable = set;
        ArrayList arrayList = new ArrayList(tnmnns_2.kr(iterable, 10));
        for (String s : iterable) {
            arrayList.add(INSTANCE.instantiate(s, classLoader, serviceClass));
        }
        return (List<S>) arrayList;
    }


    public final List<String> parseUrl(URL url) {
        try {
            List<String> lines;
            String string = url.toString();

            if (!ka_2.mën(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false, 2, null)) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));
                try {
                    lines = INSTANCE.parseLines(bufferedReader);
                } catch (Throwable e) {
                    rekekb.ëëhtës(bufferedReader, e);
                    throw e;
                }
                rekekb.ëëhtës(bufferedReader, null);
            } else {
                String jarPath = uebuebmhueb_2.sa(uebuebmhueb_2.ëbttb(string,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null), '!', null, 2, null);
                String entryName = uebuebmhueb_2.ëbttb(string,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null);
                JarFile jarFile = new JarFile(jarPath, false);
                try {
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(
                            jarFile.getInputStream(new ZipEntry(entryName)),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    try {
                        lines = INSTANCE.parseLines(bufferedReader2);
                    } catch (Throwable e) {
                        rekekb.ëëhtës(bufferedReader2, e);
                        throw e;
                    }
                    rekekb.ëëhtës(bufferedReader2, null);
                } catch (Throwable e) {
                    try {
                        jarFile.close();
                    } catch (Throwable closeError) {
                        uebuebhtuebs.ëëhtës(e, closeError);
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
        Set linkedHashSet = new LinkedHashSet();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                return hbantk_2.nrë(linkedHashSet);
            }
            // 截取分隔符之前的部分并去除首尾空白
            String string = uebuebmhueb_2.rbëët(uebuebmhueb_2.eëhtë(line,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null)).toString();
            boolean valid = true;
            for (int i = 0; i < string.length(); i++) {
                char charAt = string.charAt(i);
                if (charAt != '.' && !Character.isJavaIdentifierPart(charAt)) {
                    valid = false;
                    break;
                }
            }
            if (!valid) {
                throw new IllegalArgumentException(huebtuebke.ttuebba.huebnuebmes.mkkkts_2.astkketët(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), string));
            }
            if (string.length() > 0) {
                linkedHashSet.add(string);
            }
        }
    }

    public final <S> S instantiate(String className, ClassLoader loader, Class<S> cls) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> implClass = Class.forName(className, false, loader);
        if (!cls.isAssignableFrom(implClass)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cls + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + implClass);
        }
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
        throw (T) thrown;
    }
}
