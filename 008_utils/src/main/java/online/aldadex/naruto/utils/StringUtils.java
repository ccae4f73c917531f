package online.aldadex.naruto.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;

/**
 * commons-lang3的StringUtils, 加上消息参数替换与url参数拼接
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    private static final String PLACEHOLDER = "{}";

    /**
     * Fills each {} of the message, in turn, with the next param; placeholders left over stay as
     * they are, and params left over are dropped.
     */
    public static String replaceParams(String message, Object... params) {
        if (message == null || params == null) {
            return message;
        }
        StringBuilder result = new StringBuilder();
        int from = 0;
        for (Object param : params) {
            int at = message.indexOf(PLACEHOLDER, from);
            if (at < 0) {
                break;
            }
            result.append(message, from, at).append(param);
            from = at + PLACEHOLDER.length();
        }
        return result.append(message.substring(from)).toString();
    }

    /**
     * "" for a null or empty map, else ?k=v&k2=v2 with each value URL-encoded in UTF-8.
     */
    public static String convertToUrlParams(Map<String, Object> paramMap) {
        if (MapUtils.isEmpty(paramMap)) {
            return EMPTY;
        }
        return paramMap.entrySet().stream()
                .map(entry -> entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&", "?", EMPTY));
    }
}
