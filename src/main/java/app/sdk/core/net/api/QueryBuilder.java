package app.sdk.core.net.api;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

import kotlin.text.Charsets;

public class QueryBuilder {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String buildQuery(Map<String, String> map) {
        String query;
        if (map == null) {
            query = "";
        } else {
            StringBuffer data = new StringBuffer();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                data.append(entry.getKey());
                data.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                data.append(entry.getValue());
                data.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            query = data.toString();
            if (query.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                query = stripSuffix(query, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return query;
    }

    public static String sign(Map<String, String> params, String key) throws IllegalArgumentException, IllegalAccessException {
        params.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return SignatureUtil.signText(buildQuery(params), Charsets.UTF_8, key);
    }

    public static boolean verify(Map<String, String> params, String key, String signature) throws IllegalArgumentException {
        params.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return SignatureUtil.verifyText(buildQuery(params), Charsets.UTF_8, key, signature);
    }

    /**
     * Возвращает исходную строку, если исходная или удаляемая строка пуста
     * или равна null, а также если удаляемая строка не встречается в исходной.
     * <p>
     * В любом другом случае возвращает исходную строку, в которой последнее
     * упоминание заданной строки удалено до конца.
     *
     * @param text           исходная строка
     * @param removableValue строка для удаления
     * @return исходная строка с удаленным упоминанием удаляемой строки до конца или исходная строка в случае если не выполнены условия.
     */
    public static String stripSuffix(String text, String removableValue) {
        String result = text;
        if (!isEmpty(text) && !isEmpty(removableValue)) {
            int index = text.lastIndexOf(removableValue);
            if (index != -1)
                result = text.substring(0, index);
        }
        return result;
    }

    /**
     * Определяет, пуста ли строка или равна null.
     *
     * @param string исходная строка
     * @return true в том случае если указанная строка пуста или равна null
     */
    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
