/*
 * Maps one row of mbo_order_refund_detail, one refunded SKU within a refund request. The row has
 * its name, image, price, quantity and refund amount. Since refundId is a plain column, one refund
 * can have many detail rows.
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
 * <p>
 * 退款明细表
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_refund_detail")
public class OrderRefundDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.ASSIGN_ID generates detailId on insert when it is left null.
     */
    @TableId(value = "detail_id", type = IdType.ASSIGN_ID)
    private Long detailId;

    /**
     * 退款申请ID
     */
    @TableField("refund_id")
    private Long refundId;

    @TableField("sku_id")
    private Long skuId;

    @TableField("sku_name")
    private String skuName;

    @TableField("image_url")
    private String imageUrl;

    @TableField("price")
    private BigDecimal price;

    /**
     * The quantity refunded is stored next to the price, and amount is kept as a separate column.
     */
    @TableField("num")
    private Integer num;

    /**
     * 退款金额
     */
    @TableField("amount")
    private BigDecimal amount;

    @TableField("created_time")
    private LocalDateTime createdTime;
}
