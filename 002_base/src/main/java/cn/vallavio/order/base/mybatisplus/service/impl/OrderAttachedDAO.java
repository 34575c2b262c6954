/*
 * Reads order attached rows through MyBatis-Plus by building each query with a LambdaQueryWrapper
 * and passing it to the list, page or getById calls inherited from ServiceImpl. The paging methods
 * take the caller's IPage, fill it with one page of matches and return it. The lookup methods
 * return a list or a single row. No state is kept between calls beyond the injected mapper.
 */
package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.mapper.OrderAttachedMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedDAO;
import cn.vallavio.order.common.status.OrderRefundStatus;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

/**
 * 订单附属表 服务实现类
 */
@Service
public class OrderAttachedDAO extends ServiceImpl<OrderAttachedMapper, OrderAttached> implements IOrderAttachedDAO {

  @Override
  public List<OrderAttached> listByMasterId(Integer orderMasterId) {
    // Returns an empty list when no row has this master id; a null id becomes SQL = NULL, which
    // matches no row.
    return this.list(new LambdaQueryWrapper<OrderAttached>().eq(OrderAttached::getMasterOrderId, orderMasterId));
  }

  @Override
  public IPage pageByUserIdOrStoreIdAndNoPay(IPage page, Integer userId, Integer storeId) {
    // The user and store filters are added only when their ids are non-null, so passing both as
    // null pages every unpaid presale row whose refund status differs from NO_REFUND, newest
    // update first.
    return this.page(page, new LambdaQueryWrapper<OrderAttached>()
        .eq(!Objects.isNull(userId), OrderAttached::getUserId, userId)
        .eq(OrderAttached::getOrderType, OrderAttached.PRESALE_ORDER)
        .eq(!Objects.isNull(storeId), OrderAttached::getStoreId, storeId)
        .eq(OrderAttached::getStatus, OrderAttached.UNPAID)
        .ne(OrderAttached::getRefundStatus, OrderRefundStatus.NO_REFUND)
        .orderByDesc(OrderAttached::getUpdatedTime));
  }

  @Override
  public IPage pageByUserIdOrStoreIdAndToDelivery(IPage page, Integer userId, Integer storeId) {
    return this.page(page, new LambdaQueryWrapper<OrderAttached>()
        .eq(!Objects.isNull(userId), OrderAttached::getUserId, userId)
        .eq(OrderAttached::getOrderType, OrderAttached.PRESALE_ORDER)
        .eq(!Objects.isNull(storeId), OrderAttached::getStoreId, storeId)
        .eq(OrderAttached::getStatus, OrderAttached.TO_BE_RECEIVED)
        .ne(OrderAttached::getRefundStatus, OrderRefundStatus.NO_REFUND)
        .orderByDesc(OrderAttached::getUpdatedTime));
  }

  @Override
  public IPage pageByUserIdOrStoreIdAndRefund(IPage page, Integer userId) {
    // Unlike the other paging methods, the user filter is always applied and no ordering is set,
    // so row order is left to the database.
    return this.page(page, new LambdaQueryWrapper<OrderAttached>()
        .eq(OrderAttached::getUserId, userId)
        .in(OrderAttached::getRefundStatus, OrderRefundStatus.APPLYING, OrderRefundStatus.AUDIT_ACCESS,
            OrderRefundStatus.AUDIT_NO_PASS, OrderRefundStatus.REFUND_SUCCESS)
    );
  }

  @Override
  public IPage pageByUserIdOrStoreId(IPage page, Integer userId, Integer storeId) {
    return this.page(page, new LambdaQueryWrapper<OrderAttached>()
        .eq(!Objects.isNull(userId), OrderAttached::getUserId, userId)
        .eq(!Objects.isNull(storeId), OrderAttached::getStoreId, storeId)
        .eq(OrderAttached::getOrderType, OrderAttached.PRESALE_ORDER)
        .orderByDesc(OrderAttached::getUpdatedTime));
  }

  @Override
  public OrderAttached getOneByAttachedId(Long orderAttachedId) {
    return this.getById(orderAttachedId);
  }
}
