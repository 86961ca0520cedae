package app.device.support;

import java.lang.reflect.Method;

/**
 * Calls a method by reflection on a target, looking the method up on the named class.
 */
public final class ReflectUtils {

    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] types, Object... args) throws Exception {
        Method method = Class.forName(className).getDeclaredMethod(methodName, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
