package cn.vallavio.nbbaby.common.rest;

/**
 * Stand-in for the maker's shared library (no registry serves it): the response codes the project uses.
 */
public enum RespCode {
    SUCCESS(200, "操作成功"),
    BAD_REQUEST(400, "请求参数错误"),
    FORBIDDEN(403, "禁止操作"),
    SC_NOT_FOUND(404, "资源不存在"),
    ERROR(500, "操作失败");

    private final int code;
    private final String msg;

    RespCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
