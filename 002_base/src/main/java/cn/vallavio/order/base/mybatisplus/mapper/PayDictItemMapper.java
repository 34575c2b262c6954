package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.PayDictItem;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 支付字典详情表 mapper接口
 * </p>
 *
 */
public interface PayDictItemMapper extends BaseMapper<PayDictItem> {

}
