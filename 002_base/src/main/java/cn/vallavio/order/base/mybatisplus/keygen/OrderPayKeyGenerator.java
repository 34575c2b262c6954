/*
 * Makes pay-bill ids the same way as order ids: it uses its own static Sequence with the same
 * machine id and swaps in the prefix 72. If both sequences give the same raw value, the different
 * prefix still keeps the ids apart. executeSql returns the id as a constant SELECT.
 */
package cn.vallavio.order.base.mybatisplus.keygen;

import cn.vallavio.order.base.util.MachineIdUtil;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.incrementer.IKeyGenerator;
import com.baomidou.mybatisplus.core.toolkit.Sequence;

/**
 * 自定义 OrderPay key生成器
 */
public class OrderPayKeyGenerator implements IKeyGenerator {

    private static final String ORDER_ATTACHED_PREFIX = "72";

    /**
     * One sequence for every call, so ids of the same millisecond still differ.
     */
    private static final Sequence SEQUENCE = new Sequence(MachineIdUtil.machine_id.intValue(), 5L);

    @Override
    public String executeSql(String incrementerName) {
        return "select '"+getId()+"'from dual";
    }

    @Override
    public DbType dbType() {
        return DbType.MARIADB;
    }

    public static long getId(){
        StringBuilder id = new StringBuilder(String.valueOf(SEQUENCE.nextId()));
        return Long.parseLong(ORDER_ATTACHED_PREFIX + id.substring(2, id.length()));
    }
}
