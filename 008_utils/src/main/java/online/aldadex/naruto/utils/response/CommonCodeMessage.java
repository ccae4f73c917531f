/*
 * Shared success and failure CodeMessage constants, each created once when this class loads.
 */
package online.aldadex.naruto.utils.response;

/**
 * 此类目前存放与通用的错误吗与错误信息
 *
 * */
public class CommonCodeMessage {

    public static final CodeMessage SUCCESS = CodeMessage.of("A10001", "成功");

    public static final CodeMessage FAIL = CodeMessage.of("A10002", "失败");
}
