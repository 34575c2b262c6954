/*
 * The value is computed once when the class loads; & 31 keeps the five low bits, so even a
 * negative hash gives 0 to 31.
 */
package cn.vallavio.order.base.util;

import cn.vallavio.nbbaby.common.utils.IpUtils;

/**
 * 机器编号：id 生成器的 workerId（0-31），取自本机地址。
 */
public class MachineIdUtil {

    public static Long machine_id = (long) (IpUtils.getIp().hashCode() & 31);
}
