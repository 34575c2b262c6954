/*
 * Wraps a list of order ids so they travel as one object. Lombok keeps the hand-written getter and
 * setter below.
 */
package cn.vallavio.order.common.vo;

import lombok.Data;

import java.util.List;

@Data
public class OrderIdListVo {
    private List<Long> orderIdList;
    public List<Long> getOrderIdList() {
        return orderIdList;
    }
    public void setOrderIdList(List<Long> orderIdList) {
        this.orderIdList = orderIdList;
    }

}
