/*
 * Maps one row of mbo_order_item, one SKU line of an order. The row has its name, image, unit
 * price, quantity, discount and amount paid. Since orderAttachedId is a plain column and not the
 * key, many item rows can belong to one order.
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

/**
 * <p>
 * 订单商品表
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_item")
public class OrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.ASSIGN_ID makes MyBatis-Plus generate a 64-bit id on insert when itemId is null.
     */
    @TableId(value = "item_id", type = IdType.ASSIGN_ID)
    private Long itemId;

    /**
     * 订单附属ID
     */
    @TableField("order_attached_id")
    private Long orderAttachedId;

    @TableField("sku_id")
    private Long skuId;

    /**
     * The SKU name and image are stored on the item row itself, so the item keeps its own copy.
     */
    @TableField("sku_name")
    private String skuName;

    @TableField("image_url")
    private String imageUrl;

    /**
     * 单价
     */
    @TableField("price")
    private BigDecimal price;

    /**
     * 数量
     */
    @TableField("num")
    private Integer num;

    /**
     * 优惠金额
     */
    @TableField("discount")
    private BigDecimal discount;

    /**
     * 实付金额
     */
    @TableField("actually_amount")
    private BigDecimal actuallyAmount;
}
