/*
 * Sub-store payment application service: only the generic AbstractService operations, bound to its
 * DAO.
 */
package cn.vallavio.order.base.service;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApply;
import cn.vallavio.order.base.mybatisplus.service.IPaySubStoreApplyDAO;

public interface PaySubStoreApplyService extends AbstractService<PaySubStoreApply, IPaySubStoreApplyDAO> {
}
