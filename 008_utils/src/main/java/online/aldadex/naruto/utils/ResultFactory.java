/*
 * Builds a uniform response envelope holding a string code, a message and an optional typed
 * payload, and uses fastjson to write it as JSON text or objects and to parse it back. Static
 * factories take the code and default message from the nested enum, or take caller values. The
 * varargs variants first pass the message and arguments through StringUtils.replaceParams. Success
 * depends only on the code matching SUCCESS's key, so a custom message never changes it.
 */
package online.aldadex.naruto.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;

/**
 * 返回结果的工厂方法
 */
@SuppressWarnings("unused")
public class ResultFactory<T> implements Serializable {
    private static final long serialVersionUID = -3793616609751038854L;

    /**
     * Public fields are what fastjson writes in toJson and fills in as; data stays null for
     * factories given no payload.
     */
    public String code;
    public String message;
    public T data;

    private ResultFactory() {
    }

    private ResultFactory(String code, String message) {
        this.code = code;
        this.message = message;
    }

    private ResultFactory(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public JSONObject dataToJsonObject() {
        // Returns null when data is null; otherwise data is round-tripped through JSON text so a
        // bean or map becomes a JSONObject, and any exception is replaced by one without the
        // original cause.
        JSONObject jsonObject = null;
        try {
            if (null == this.data) {
                return jsonObject;
            }
            jsonObject = JSON.parseObject(JSON.toJSONString(this.data));
        } catch (Exception e) {
            throw new RuntimeException("data转换JSONObject失败");
        }
        return jsonObject;
    }

    /**
     * The TypeReference fixes the payload type as Object, so data comes back as generic fastjson
     * values rather than a specific class.
     */
    public static ResultFactory<Object> as(String content) {
        return JSON.parseObject(content, new TypeReference<ResultFactory<Object>>() {
        });
    }

    public String toJson() {
        // WriteMapNullValue keeps null fields, so success() serializes with "data":null instead of
        // omitting data.
        return JSON.toJSONString(this, SerializerFeature.WriteMapNullValue);
    }

    public JSONObject toJsonObject() {
        return JSON.parseObject(this.toJson());
    }

    /**
     * SUCCESS's key is the only code either isSuccess method accepts.
     */
    public enum ResultEnum {

        SUCCESS("A10001", "成功"),
        FAIL("A10002", "失败"),
        PARAM_REQUIRED("A10003", "参数必填"),
        NOT_EXISTS("A10004", "该信息不存在"),
        EXISTS("A10005", "该信息已存在"),
        OWN_PERMISSION("A10006", "有权限"),
        NOT_PERMISSION("A10007", "没有权限"),
        TOKEN_ILLEGAL("A50008", "非法令牌"),
        TOKEN_EXPIRED("A50014", "登录超时"),
        ;


        private String key;
        private String msg;

        public String getKey() {
            return key;
        }

        public String getMsg() {
            return msg;
        }

        ResultEnum(String key, String msg) {
            this.key = key;
            this.msg = msg;
        }
    }


    public static <T> ResultFactory<T> success() {
        return new ResultFactory<>(ResultEnum.SUCCESS.key, ResultEnum.SUCCESS.msg);
    }

    public static <T> ResultFactory<T> success(T t) {
        return new ResultFactory<>(ResultEnum.SUCCESS.key, ResultEnum.SUCCESS.msg, t);
    }

    public static <T> ResultFactory<T> success(T t, String msg) {
        return new ResultFactory<>(ResultEnum.SUCCESS.key, msg, t);
    }

    public static <T> ResultFactory<T> fail() {
        return new ResultFactory<>(ResultEnum.FAIL.key, ResultEnum.FAIL.msg, null);
    }

    /**
     * A call with only a message resolves here rather than to the varargs overload, so the message
     * is used unformatted.
     */
    public static <T> ResultFactory<T> fail(String message) {
        return new ResultFactory<>(ResultEnum.FAIL.key, message, null);
    }

    public static <T> ResultFactory<T> fail(String message, Object... o) {
        return new ResultFactory<>(ResultEnum.FAIL.key, StringUtils.replaceParams(message, o), null);
    }

    public static <T> ResultFactory<T> create(ResultEnum result) {
        return new ResultFactory<>(result.key, result.msg, null);
    }

    public static <T> ResultFactory<T> create(ResultEnum result, String message) {
        return new ResultFactory<>(result.key, message, null);
    }

    /**
     * Data comes first because create(result, someString) already resolves to the message
     * overload; this is how a String payload gets the enum's default message.
     */
    public static ResultFactory<String> create(String data, ResultEnum result) {
        return new ResultFactory<>(result.key, result.msg, data);
    }

    public static <T> ResultFactory<T> create(ResultEnum result, T t) {
        return new ResultFactory<>(result.key, result.msg, t);
    }

    public static <T> ResultFactory<T> create(ResultEnum result, String message, T t) {
        return new ResultFactory<>(result.key, message, t);
    }


    /**
     * Accepts any code, including ones outside the enum, and leaves data null.
     */
    public static <T> ResultFactory<T> create(String code, String message) {
        return new ResultFactory<>(code, message);
    }

    public static <T> ResultFactory<T> create(ResultEnum result, String message, Object... o) {
        return new ResultFactory<>(result.key, StringUtils.replaceParams(message, o), null);
    }

    /**
     * Null-safe, and typed for ResultFactory<Object> such as the result of as.
     */
    public static boolean isSuccess(ResultFactory<Object> result) {
        if (result == null) {
            return false;
        }
        return ResultEnum.SUCCESS.key.equals(result.code);
    }

    public boolean isSuccess() {
        return ResultEnum.SUCCESS.key.equals(this.code);
    }
}
