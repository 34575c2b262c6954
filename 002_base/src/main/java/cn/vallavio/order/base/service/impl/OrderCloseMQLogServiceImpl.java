/*
 * Persists order-close message logs. Each call builds a new OrderCloseLog from the given fields,
 * stamps the current time and hands it to the DAO.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.order.base.mybatisplus.entity.OrderCloseLog;
import cn.vallavio.order.base.mybatisplus.service.IOrderCloseLogDAO;
import cn.vallavio.order.base.service.IOrderCloseMQLogService;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderCloseMQLogServiceImpl implements IOrderCloseMQLogService {

    @Autowired
    IOrderCloseLogDAO orderCloseLogDAO;

    @Override
    public void insertLog(String code, String msg, String data, String dataType, String ip, String createdBy) {
        OrderCloseLog orderCloseLog = new OrderCloseLog();
        orderCloseLog.setCode(code);
        orderCloseLog.setMsg(msg);
        orderCloseLog.setData(data);
        orderCloseLog.setDataType(dataType);
        orderCloseLog.setCreatedBy(createdBy);
        orderCloseLog.setCreatedTime(LocalDateTime.now());
        orderCloseLog.setIp(ip);
        // No id is set here, so ServiceImpl's saveOrUpdate inserts rather than updates, unless the
        // entity supplies an id itself.
        orderCloseLogDAO.saveOrUpdate(orderCloseLog);
    }

}
