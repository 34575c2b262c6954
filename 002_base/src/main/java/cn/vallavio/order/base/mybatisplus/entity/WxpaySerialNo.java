/*
 * Maps mbo_wxpay_serial_no, one row per stored WeChat Pay platform certificate serial, together
 * with the raw certificate reply, a status and when the row was created. WxpaySerialNoTest expects
 * one row per serial.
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
 * 微信支付平台证书序列号
 * </p>
 */
@Data
@Accessors(chain = true)
@TableName("mbo_wxpay_serial_no")
public class WxpaySerialNo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves id to the database's auto-increment.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 证书序列号
     */
    @TableField("serial_no")
    private String serialNo;

    /**
     * 微信返回的证书信息
     */
    @TableField("result")
    private String result;

    /**
     * Status is a bare Integer whose values are not set anywhere in this class.
     */
    @TableField("status")
    private Integer status;

    @TableField("created_time")
    private LocalDateTime createdTime;
}
