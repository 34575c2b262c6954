package cn.vallavio.order.base.mybatisplus.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.PayDictIndex;
import cn.vallavio.order.base.mybatisplus.mapper.PayDictIndexMapper;
import cn.vallavio.order.base.mybatisplus.service.IPayDictIndexDAO;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 字典索引 服务实现类
 * </p>
 */
@Service
public class PayDictIndexDAO extends ServiceImpl<PayDictIndexMapper, PayDictIndex> implements IPayDictIndexDAO {

}
