/*
 * Makes order ids for MyBatis-Plus from one static Sequence seeded with the machine id, then
 * replaces the first two digits of each raw id with a fixed prefix. The executeSql hook only
 * places a freshly made id in a constant SELECT, so the database just returns it.
 */
package cn.vallavio.order.base.mybatisplus.keygen;

import cn.vallavio.order.base.util.MachineIdUtil;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.incrementer.IKeyGenerator;
import com.baomidou.mybatisplus.core.toolkit.Sequence;

import org.springframework.stereotype.Component;

/**
 * 自定义orderId key生成器
 */
@Component
public class OrderKeyGenerator implements IKeyGenerator {

    private static final String ORDER_ATTACHED_PREFIX = "71";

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
        // The digit count stays the same, for example 1234567890123456789 becomes
        // 7134567890123456789.
        return Long.parseLong(ORDER_ATTACHED_PREFIX + id.substring(2, id.length()));
    }
}
