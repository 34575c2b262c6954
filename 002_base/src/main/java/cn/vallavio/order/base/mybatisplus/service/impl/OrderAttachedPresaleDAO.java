package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.mapper.OrderAttachedPresaleMapper;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedPresaleDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 定金预售订单附属表 服务实现类
 */
@Service
public class OrderAttachedPresaleDAO extends ServiceImpl<OrderAttachedPresaleMapper, OrderAttachedPresale> implements IOrderAttachedPresaleDAO {

}
