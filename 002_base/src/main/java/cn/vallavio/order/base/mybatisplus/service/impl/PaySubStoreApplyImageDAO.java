package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApplyImage;
import cn.vallavio.order.base.mybatisplus.mapper.PaySubStoreApplyImageMapper;
import cn.vallavio.order.base.mybatisplus.service.IPaySubStoreApplyImageDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: PaySubStoreApplyImage dao服务类
 */
@Service
public class PaySubStoreApplyImageDAO extends ServiceImpl<PaySubStoreApplyImageMapper, PaySubStoreApplyImage> implements IPaySubStoreApplyImageDAO{
}
