package cn.vallavio.order.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.List;

/**
 * 抽象Service
 **/
public interface AbstractService<T, M extends IService<T>> {

    /**
     * 根据id获取
     */
    T getById(Serializable id);

    /**
     * 保存或更新
     */
    boolean saveOrUpdate(T t);

    /**
     * 根据某个字段查询
     */
    List<T> getByField(String field, Object value);

    /**
     * 根据id删除
     */
    boolean removeById(Serializable id);
}
