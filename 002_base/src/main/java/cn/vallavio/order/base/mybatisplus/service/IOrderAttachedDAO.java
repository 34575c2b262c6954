/*
 * Extends the generic MyBatis-Plus service for OrderAttached with lookups by master id and by
 * attached id. It also adds page queries filtered by user or store, named for unpaid, to-deliver
 * and refund orders. Each page method takes the caller's IPage and returns a raw IPage.
 */
package cn.vallavio.order.base.mybatisplus.service;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOrderAttachedDAO extends IService<OrderAttached> {

    List<OrderAttached> listByMasterId(Integer orderMasterId);

    IPage pageByUserIdOrStoreIdAndNoPay(IPage page, Integer userId, Integer storeId);
    IPage pageByUserIdOrStoreIdAndToDelivery(IPage page, Integer userId, Integer storeId);
    /**
     * Refund paging takes only userId, while the other page queries also take storeId.
     */
    IPage pageByUserIdOrStoreIdAndRefund(IPage page, Integer userId);
    IPage pageByUserIdOrStoreId(IPage page, Integer userId, Integer storeId);

    /**
     * The attached id is a Long, while the master id, user id and store id are Integer.
     */
    OrderAttached getOneByAttachedId(Long orderAttachedId);

}
