package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderMaster;
import cn.vallavio.order.base.mybatisplus.mapper.OrderMasterMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderMasterDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 订单总单表 服务实现类
 */
@Service
public class OrderMasterDAO extends ServiceImpl<OrderMasterMapper, OrderMaster> implements IOrderMasterDAO {

}
