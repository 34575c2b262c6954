/*
 * Maps one row of mbo_order_master, the master order. The row carries the store, the buyer, the
 * amount paid and two timestamps. The setters return this and can be chained.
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
 * 订单总单表
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_master")
public class OrderMaster implements Serializable {

    /**
     * The key orderId is a String with IdType.ASSIGN_ID, so MyBatis-Plus fills it on insert with a
     * generated number written as text when it is null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 大订单ID
     */
    @TableId(value = "order_id", type = IdType.ASSIGN_ID)
    private String orderId;

    /**
     * 门店ID
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 买家用户id
     */
    @TableField("user_id")
    private Integer userId;

    /**
     * 实付金额
     */
    @TableField("payment")
    private BigDecimal payment;

    /**
     * Nothing here fills createdTime or updatedTime, so whoever saves the row sets them.
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    @TableField("updated_time")
    private LocalDateTime updatedTime;
}
