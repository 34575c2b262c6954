/*
 * Maps mbo_pay_dict_index with only its key index_id. That id is generated by ASSIGN_ID on insert
 * when null, and no other column is read or written through this class.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 支付字典索引
 * </p>
 */
@Data
@TableName("mbo_pay_dict_index")
public class PayDictIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "index_id", type = IdType.ASSIGN_ID)
    private Long indexId;
}
