package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.PayDictIndex;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 支付字典索引表 mapper接口
 * </p>
 *
 */
public interface PayDictIndexMapper extends BaseMapper<PayDictIndex> {

}
