package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.PayDictItem;
import cn.vallavio.order.base.mybatisplus.mapper.PayDictItemMapper;
import cn.vallavio.order.base.mybatisplus.service.IPayDictItemDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 字典项 服务实现类
 * </p>
 */
@Service
public class PayDictItemDAO extends ServiceImpl<PayDictItemMapper, PayDictItem> implements IPayDictItemDAO {

}
