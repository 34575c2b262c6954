package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApply;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 微信进件信息 Mapper 接口
 * </p>
 *
 */
public interface PaySubStoreApplyMapper extends BaseMapper<PaySubStoreApply> {

}
