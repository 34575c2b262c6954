package cn.vallavio.nbbaby.common.utils;

import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the maker's shared library (no registry serves it): reads a request's parameters (query
 * string or form).
 */
public class ParamUtil {

    private final JSONObject params = new JSONObject();

    public static ParamUtil build(HttpServletRequest request) {
        ParamUtil paramUtil = new ParamUtil();
        request.getParameterMap().forEach((name, values) -> paramUtil.params.put(name, values[0]));
        return paramUtil;
    }

    /**
     * The parameters bound by name onto a new instance of the class.
     */
    public <T> T getNeedObject(Class<T> clazz) {
        return params.toJavaObject(clazz);
    }

    public Integer getIntegerFromParam(String name) {
        return params.getInteger(name);
    }

    public Integer getIntegerDefaultValue(String name, Integer defaultValue) {
        Integer value = params.getInteger(name);
        return value == null ? defaultValue : value;
    }
}
