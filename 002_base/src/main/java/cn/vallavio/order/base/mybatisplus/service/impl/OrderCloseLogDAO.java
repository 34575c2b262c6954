package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderCloseLog;
import cn.vallavio.order.base.mybatisplus.mapper.OrderCloseLogMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderCloseLogDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: OrderCloseLog dao服务类
 */
@Service
public class OrderCloseLogDAO extends ServiceImpl<OrderCloseLogMapper, OrderCloseLog> implements IOrderCloseLogDAO {

}
