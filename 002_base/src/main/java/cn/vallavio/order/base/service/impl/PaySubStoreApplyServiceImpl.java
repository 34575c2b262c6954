/*
 * Sub-store payment application service whose persistence comes from AbstractServiceImpl bound to
 * the PaySubStoreApply DAO.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApply;
import cn.vallavio.order.base.mybatisplus.service.IPaySubStoreApplyDAO;
import cn.vallavio.order.base.service.PaySubStoreApplyService;

import org.springframework.stereotype.Service;

@Service
public class PaySubStoreApplyServiceImpl extends AbstractServiceImpl<PaySubStoreApply, IPaySubStoreApplyDAO> implements PaySubStoreApplyService {

    public void applyToWechat(){
    }

}
