package online.aldadex.naruto.utils;

/**
 * 类功能<br>
 *
 * @DESCRIPTION 基本类型转换
 */
public class ConvertUtils {

    /**
     * 字符串转换成long类型
     * @param str           字符串。非数值类型转换为null
     * @return
     */
    public static Long StringToLong(String str){
        // Only plain digits pass, so "-5", "1.0" and blank give null; digits beyond Long's range
        // throw NumberFormatException.
        if(org.apache.commons.lang3.StringUtils.isNumeric(str)){
            return Long.valueOf(str);
        }
        return null;
    }
}
