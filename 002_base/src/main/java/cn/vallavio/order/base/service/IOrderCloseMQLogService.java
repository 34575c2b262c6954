package cn.vallavio.order.base.service;

public interface IOrderCloseMQLogService {

    /**
     * The date argument is stored as the entry's data field, not as a time.
     */
    void insertLog(String code, String msg, String date, String dataType, String ip, String createdBy);

}
