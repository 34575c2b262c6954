package cn.vallavio.order.common.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 销售人员账单
 *
 */
@Data
@Accessors(chain = true)
public class StoreBillVo implements Serializable {

    /**
     * 收入
     */
    public static final Integer ORDER_PAY = 1;
    /**
     * 提现
     */
    public static final Integer WITHDRAW = 2;
    /**
     * 退款
     */
    public static final Integer REFUND = 3;


    /**
     * 销售人员账单表ID
     */
    private Long storeBillId;
    /**
     * 账单ID
     */
    private Long billId;
    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * 销售人员ID
     */
    private Integer storeId;

    /**
     * 门店logo
     */
    private String storeLogo;

    /**
     * 头像
     */
    private String headImg;

    /**
     * 姓名
     */
    private String userName;

    /**
     * 金额
     */
    private BigDecimal amount;

    /**
     * 账单类型 1：订单收益，2：提现，3:退款
     */
    private Integer type;

    /**
     * 退款状态 0无退款，1退款中，2，退款成功
     */
    private Integer isRefund;

    /**
     * 退款账单
     */
    private Long refundBillId;

    /**
     * 订单号
     */
    private Long orderId;

    /**
     * 交易流水号
     */
    private String wxPayId;
    /**
     * 转入银行名称
     */
    private String bankName;

    /**
     * 创建时间
     */
    private LocalDateTime operateTime;
    /**
     * 完成时间
     */
    private LocalDateTime successTime;
    /**
     * 回调时间
     */
    private LocalDateTime callbackTime;


    /**
     * 备注
     */
    private String remark;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 所属销售人
     */
    private String followerName;

    /**
     * 销售人电话
     */
    private String followerMobile;



}
