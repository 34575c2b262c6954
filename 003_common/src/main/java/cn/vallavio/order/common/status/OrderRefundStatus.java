/*
 * Integer codes for each stage of a refund, from no refund through application and audit outcomes
 * to refund success.
 */
package cn.vallavio.order.common.status;

public class OrderRefundStatus {

    /**未退款*/
    public static  final int NO_REFUND=0 ;
    /**申请中*/
    public static final int APPLYING= 1;
    /**审核通过*/
    public static final int AUDIT_ACCESS=2 ;
    /**审核未通过*/
    public static final int AUDIT_NO_PASS=3;
    /**退款成功*/
    public static final int REFUND_SUCCESS=4;

}
