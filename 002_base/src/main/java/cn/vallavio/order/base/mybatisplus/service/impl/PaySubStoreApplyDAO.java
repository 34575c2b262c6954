package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApply;
import cn.vallavio.order.base.mybatisplus.mapper.PaySubStoreApplyMapper;
import cn.vallavio.order.base.mybatisplus.service.IPaySubStoreApplyDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: PaySubStoreApply dao服务类
 */
@Service
public class PaySubStoreApplyDAO extends ServiceImpl<PaySubStoreApplyMapper, PaySubStoreApply> implements IPaySubStoreApplyDAO{
}
