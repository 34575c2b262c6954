/*
 * Maps mbo_pay_sub_store_apply_image with only its key image_id, which ASSIGN_ID generates on
 * insert when null; no other column is read or written through this class.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 微信进件资料
 * </p>
 */
@Data
@TableName("mbo_pay_sub_store_apply_image")
public class PaySubStoreApplyImage implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "image_id", type = IdType.ASSIGN_ID)
    private Long imageId;
}
