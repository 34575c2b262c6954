/*
 * Maps one row of the mbo_withdraw_bill table, a store's withdrawal record, to a MyBatis-Plus
 * entity. Lombok @Data generates accessors, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this so calls can be chained. With IdType.ASSIGN_ID, MyBatis-Plus
 * fills withdrawId with a generated Long on insert when it is null. The string constants repeat
 * column names for building query conditions.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 提现明细表
 */
@Data
@Accessors(chain = true)
@TableName("mbo_withdraw_bill")
public class WithdrawBill implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after fields change, since Java would
     * otherwise compute one from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 提现ID
     */
    @TableId(value = "withdraw_id", type = IdType.ASSIGN_ID)
    private Long withdrawId;

    /**
     * 门店ID
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 子商户号
     */
    @TableField("sub_mchid")
    private String subMchid;

    /**
     * 微信提现ID
     */
    @TableField("wx_withdraw_id")
    private String wxWithdrawId;

    /**
     * 提现金额
     */
    @TableField("amount")
    private BigDecimal amount;

    /**
     * 申请时间
     */
    @TableField("apply_time")
    private LocalDateTime applyTime;

    /**
     * 提现成功时间
     */
    @TableField("success_time")
    private LocalDateTime successTime;

    /**
     * 回调时间
     */
    @TableField("callback_time")
    private LocalDateTime callbackTime;

    /**
     * 提现失败原因
     */
    @TableField("fail_cause")
    private String failCause;

    /**
     * 回调结果信息
     */
    @TableField("callback_result")
    private String callbackResult;

    /**
     * 操作人
     */
    @TableField("operator_by")
    private Integer operatorBy;

    /**
     * 状态
     */
    @TableField("status")
    private Integer status;

    /**
     * 提现备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 银行备注
     */
    @TableField("bank_memo")
    private String bankMemo;

    /**
     * 提现账户类型
     */
    @TableField("account_type")
    private String accountType;

    /**
     * 创建时间
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
     * 最新更新时间
     */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    public static final String WITHDRAW_ID = "withdraw_id";

    public static final String STORE_ID = "store_id";

    public static final String WX_WITHDRAW_ID = "wx_withdraw_id";

    public static final String AMOUNT = "amount";

    public static final  String APPLY_TIME = "apply_time";

    public static final String SUCCESS_TIME = "success_time";

    public static final String CALLBACK_TIME = "callback_time";

    public static final String FAIL_CAUSE = "fail_cause";

    public static final String CALLBACK_RESULT = "callback_result";

    public static final String OPERATOR_BY = "operator_by";

    public static final String STATUS = "status";

    public static final String REMARK = "remark";

    public static final String BANK_MEMO = "bank_memo";

    public static final String ACCOUNT_TYPE = "account_type";

    /**
     * Created and updated times are plain fields here, and nothing in this class sets them, so the
     * caller or the database must fill them.
     */
    public static final String CREATED_TIME = "created_time";

    public static final String UPDATED_TIME = "updated_time";

}
