/*
 * Generic service base that forwards id lookups, saves and deletes to an injected MyBatis-Plus
 * IService of type M. It also builds one-column equality queries, and subclasses reach the same
 * DAO through the protected field.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.service.AbstractService;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AbstractServiceImpl<T, M extends IService<T>> implements AbstractService<T, M> {

    private static final Logger log = LoggerFactory.getLogger(AbstractServiceImpl.class);


    /**
     * Injection is optional: with no bean of type M the field stays null.
     */
    @Autowired(required = false)
    protected M baseDao;

    @Override
    public T getById(Serializable id) {
        return baseDao.getById(id);
    }

    @Override
    public boolean saveOrUpdate(T entity) {
        return baseDao.saveOrUpdate(entity);
    }

    @Override
    public List<T> getByField(String column, Object value) {
        // Matches rows whose named database column equals value, e.g. column "status" with 1 gives
        // status = 1.
        QueryWrapper<T> query = new QueryWrapper<>();
        query.eq(column, value);
        return baseDao.list(query);
    }

    @Override
    public boolean removeById(Serializable id) {
        return baseDao.removeById(id);
    }
}
