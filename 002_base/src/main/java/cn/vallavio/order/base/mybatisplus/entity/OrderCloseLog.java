/*
 * Maps one row of mbo_order_close_log, which logs how an order-close message was handled: a result
 * code, a message, the data and its type, an ip and who created it and when. Lombok generates the
 * accessors, and each setter returns this so calls can be chained.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 订单关闭mq消息通知处理日志
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_order_close_log")
public class OrderCloseLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves log_id to the database's auto-increment on insert.
     */
    @TableId(value = "log_id", type = IdType.AUTO)
    private Long logId;

    /**
     * 处理结果：success、warn、error
     */
    @TableField("code")
    private String code;

    @TableField("msg")
    private String msg;

    @TableField("data")
    private String data;

    @TableField("data_type")
    private String dataType;

    @TableField("ip")
    private String ip;

    @TableField("created_by")
    private String createdBy;

    @TableField("created_time")
    private LocalDateTime createdTime;
}
