/*
 * Maps one row of mbo_order_verification, which records the store, time and user of a verification
 * for an order_attached_id. Lombok @Data supplies accessors, but without chained accessors these
 * setters return void. The constants hold column names for query conditions.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@TableName("mbo_order_verification")
public class OrderVerification implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills recordId on insert when it is left null.
     */
    @TableId(value = "record_id", type = IdType.ASSIGN_ID)
    private Long recordId;

    @TableField("order_attached_id")
    private Long orderAttachedId;

    @TableField("store_id")
    private Integer storeId;

    @TableField("verification_time")
    private LocalDateTime verificationTime;

    @TableField("verification_by")
    private String verificationBy;

    @TableField("verification_by_id")
    private Integer verificationById;

    /**
     * RECORD names the record_id column and ORDER_ID names order_attached_id, so these two
     * constants do not share their fields' names.
     */
    public static final String RECORD = "record_id";

    public static final String ORDER_ID = "order_attached_id";

    public static final String STORE_ID = "store_id";

    public static final String VERIFICATION_TIME = "verification_time";

    public static final String VERIFICATION_BY = "verification_by";

    public static final String VERIFICATION_BY_ID = "verification_by_id";


}
