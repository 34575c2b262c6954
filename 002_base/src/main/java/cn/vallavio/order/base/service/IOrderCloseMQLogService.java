/*
 * Contract for recording one order-close message log entry per call.
 */
package cn.vallavio.order.base.service;

public interface IOrderCloseMQLogService {

    void insertLog(String code, String msg, String data, String dataType, String ip, String createdBy);

}
