package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderVerification;
import cn.vallavio.order.base.mybatisplus.mapper.OrderVerificationMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderVerificationDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 订单核销表 服务实现类
 */
@Service
public class OrderVerificationDAO extends ServiceImpl<OrderVerificationMapper, OrderVerification> implements IOrderVerificationDAO {

}
