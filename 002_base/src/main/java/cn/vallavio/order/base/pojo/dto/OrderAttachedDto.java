/*
 * Carries an OrderAttached and its OrderItem together as one Serializable object; Lombok @Data
 * supplies the accessors.
 */
package cn.vallavio.order.base.pojo.dto;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderItem;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrderAttachedDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private OrderAttached orderAttached;
    private OrderItem orderItem;
}
