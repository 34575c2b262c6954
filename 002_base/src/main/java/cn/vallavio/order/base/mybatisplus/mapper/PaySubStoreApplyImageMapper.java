package cn.vallavio.order.base.mybatisplus.mapper;

import cn.vallavio.order.base.mybatisplus.entity.PaySubStoreApplyImage;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 微信进件资料 Mapper 接口
 * </p>
 *
 */
public interface PaySubStoreApplyImageMapper extends BaseMapper<PaySubStoreApplyImage> {

}
