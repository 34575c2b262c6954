package cn.vallavio.nbbaby.common.rest;

import lombok.Data;

/**
 * Stand-in for the maker's shared library (no registry serves it): the response body of every handler,
 * a code, a message and the data.
 */
@Data
public class RespResult<T> {

    private int code;
    private String msg;
    private T data;

    public static <T> RespResult<T> build(RespCode respCode, String msg, T data) {
        RespResult<T> result = new RespResult<>();
        result.setCode(respCode.getCode());
        result.setMsg(msg);
        result.setData(data);
        return result;
    }

    public static <T> RespResult<T> build(RespCode respCode, String msg) {
        return build(respCode, msg, null);
    }

    public static <T> RespResult<T> build(String msg, RespCode respCode) {
        return build(respCode, msg, null);
    }

    public static <T> RespResult<T> build(RespCode respCode, T data) {
        return build(respCode, respCode.getMsg(), data);
    }

    public static <T> RespResult<T> build(RespCode respCode) {
        return build(respCode, respCode.getMsg(), null);
    }

    public static <T> RespResult<T> success(T data, String msg) {
        return build(RespCode.SUCCESS, msg, data);
    }

    public static <T> RespResult<T> success(T data) {
        return build(RespCode.SUCCESS, data);
    }

    public static <T> RespResult<T> success() {
        return build(RespCode.SUCCESS);
    }

    public static <T> RespResult<T> error(RespCode respCode, String msg) {
        return build(respCode, msg, null);
    }

    public static <T> RespResult<T> error() {
        return build(RespCode.ERROR);
    }
}
