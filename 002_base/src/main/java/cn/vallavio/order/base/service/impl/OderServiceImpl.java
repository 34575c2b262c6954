/*
 * Assembles order views and drives the order payment lifecycle. It creates an order with its pay
 * bill and a WeChat Pay v3 prepay id, takes a presale final payment, handles the payment notice,
 * and completes an order by verification. Each view joins an OrderAttached row with its OrderItem,
 * an OrderDeliver row when delivery mode is 2, and any OrderAttachedPresale row, all looked up by
 * the same attached id. A pay bill's id is sent as out_trade_no, and the notice handler parses it
 * back to mark the bill paid, advance the order, upload a verification QR code, credit the store
 * wallet and publish a PaySuccessVo.
 */
package cn.vallavio.order.base.service.impl;

import cn.vallavio.nbbaby.common.api.upc.UpcExclusiveApi;
import cn.vallavio.nbbaby.common.exception.AppRuntimeException;
import cn.vallavio.nbbaby.common.utils.ContextHolderUtils;
import cn.vallavio.nbbaby.common.utils.IpUtils;
import cn.vallavio.nbbaby.common.utils.QRCodeUtils;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttached;
import cn.vallavio.order.base.mybatisplus.entity.OrderAttachedPresale;
import cn.vallavio.order.base.mybatisplus.entity.OrderDeliver;
import cn.vallavio.order.base.mybatisplus.entity.OrderItem;
import cn.vallavio.order.base.mybatisplus.entity.OrderMaster;
import cn.vallavio.order.base.mybatisplus.entity.OrderPayBill;
import cn.vallavio.order.base.mybatisplus.entity.StoreWallet;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderAttachedPresaleDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderDeliverDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderItemDAO;
import cn.vallavio.order.base.mybatisplus.service.IOrderMasterDAO;
import cn.vallavio.order.base.pojo.dto.CreateOrderDto;
import cn.vallavio.order.base.service.IOrderService;
import cn.vallavio.order.base.service.OrderAttachedPresaleService;
import cn.vallavio.order.base.service.OrderPayBillService;
import cn.vallavio.order.base.service.OrderVerificationService;
import cn.vallavio.order.base.service.StoreBillService;
import cn.vallavio.order.base.service.StoreWalletService;
import cn.vallavio.order.base.util.OkHttpUtils;
import cn.vallavio.order.common.constant.RabbitmqConstant;
import cn.vallavio.order.common.dto.OrderAttachedDTO;
import cn.vallavio.order.common.dto.OrderAttachedPresaleDTO;
import cn.vallavio.order.common.dto.OrderDeliverDTO;
import cn.vallavio.order.common.dto.OrderItemDTO;
import cn.vallavio.order.common.status.OrderQueryStatus;
import cn.vallavio.order.common.status.OrderRefundStatus;
import cn.vallavio.order.common.vo.CreateOrderResponseVo;
import cn.vallavio.order.common.vo.FinalPaymentVo;
import cn.vallavio.order.common.vo.OrderVO;
import cn.vallavio.order.common.vo.PayInfoVo;
import cn.vallavio.order.common.vo.WxPayNoticeVo;
import cn.vallavio.order.common.vo.mq.PaySuccessVo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.ijpay.core.IJPayHttpResponse;
import com.ijpay.core.enums.RequestMethod;
import com.ijpay.core.enums.SignType;
import com.ijpay.core.kit.WxPayKit;
import com.ijpay.wxpay.WxPayApi;
import com.ijpay.wxpay.enums.WxApiType;
import com.ijpay.wxpay.enums.WxDomain;
import com.ijpay.wxpay.model.v3.Amount;
import com.ijpay.wxpay.model.v3.Payer;
import com.ijpay.wxpay.model.v3.UnifiedOrderModel;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OderServiceImpl implements IOrderService {

    private static final Logger log = LoggerFactory.getLogger(OderServiceImpl.class);

    /**
     * Only createOrder writes through this DAO, saving the OrderMaster whose generated orderId
     * becomes the attached row's masterOrderId.
     */
    @Autowired
    IOrderMasterDAO orderMasterDAO;
    @Autowired
    private IOrderItemDAO orderItemDAO;
    @Autowired
    private IOrderAttachedDAO orderAttachedDAO;

    /**
     * Only updateOrderStatus uses this DAO; every other presale read and write goes through
     * orderAttachedPresaleService.
     */
    @Autowired
    IOrderAttachedPresaleDAO orderAttachedPresaleDAO;

    @Autowired
    private IOrderDeliverDAO orderDeliverDAO;

    @Autowired
    private OrderPayBillService orderPayBillService;

    @Autowired
    private OrderVerificationService orderVerificationService;


    /**
     * Used only by genOrderQrCode to obtain a signed upload URL and a public URL for the QR image.
     */
    @Autowired
    UpcExclusiveApi upcExclusiveApi;

    @Autowired
    private StoreBillService storeBillService;

    /**
     * Publishes the PaySuccessVo at the end of a successful payment notice.
     */
    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Credited with payAmount when a bill is paid and called with unfreezeAmount per bill when the
     * order is verified.
     */
    @Autowired
    private StoreWalletService storeWalletService;

    @Autowired
    private OrderAttachedPresaleService orderAttachedPresaleService;


    //按附属订单ID组装 OrderVO 列表
    @Override
    public List<OrderVO> getOrderListByOrderAttachedId(List<Long> orderIdList) {

        // Builds one OrderVO per id in input order, so the result has the same size as
        // orderIdList, and an empty list gives an empty result. Each id costs up to four lookups:
        // attached, item, and optionally deliver and presale. Every id must resolve to an attached
        // row and an item row, because Spring's BeanUtils rejects a null source.
        ArrayList<OrderVO> orderVOArrayList = new ArrayList<>();
        for (Long orderAttachedId : orderIdList) {
            //OrderAttached
            OrderAttached orderAttached = orderAttachedDAO.getOneByAttachedId(orderAttachedId);
            OrderVO orderVO = new OrderVO();
            OrderAttachedDTO attached = new OrderAttachedDTO();
            BeanUtils.copyProperties(orderAttached, attached);
            orderVO.setOrderAttached(attached);
            //OrderItem
            OrderItem orderItem = orderItemDAO.getOneByAttachedId(orderAttached.getOrderAttachedId());
            OrderItemDTO orderItemDTO = new OrderItemDTO();
            BeanUtils.copyProperties(orderItem, orderItemDTO);
            orderVO.setOrderItem(orderItemDTO);
            //OrderDeliver
            if (attached.getDeliveryMode() != null && attached.getDeliveryMode() == 2) {
                OrderDeliver orderDeliver = orderDeliverDAO.getById(orderAttached.getOrderAttachedId());
                OrderDeliverDTO orderDeliverDTO = new OrderDeliverDTO();
                BeanUtils.copyProperties(orderDeliver, orderDeliverDTO);
                orderVO.setOrderDeliver(orderDeliverDTO);
            }

            //预售
            OrderAttachedPresale orderAttachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
            if (Objects.nonNull(orderAttachedPresale)) {
                OrderAttachedPresaleDTO orderAttachedPresaleDTO = new OrderAttachedPresaleDTO();
                BeanUtils.copyProperties(orderAttachedPresale, orderAttachedPresaleDTO);
                orderVO.setOrderAttachedPresale(orderAttachedPresaleDTO);
            }
            orderVOArrayList.add(orderVO);
        }
        return orderVOArrayList;
    }

    @Override
    public List pageStoreOrderByStatus(IPage page, Integer storeId, Integer queryStatus) {
        // Filters by store only, passing null for the user id. ORDER_TO_PAY and ORDER_TO_DELIVERY
        // pick dedicated queries, and any other status, ORDER_REFUND included, falls back to the
        // unfiltered store query.
        IPage iPage;
        if (queryStatus == OrderQueryStatus.ORDER_TO_PAY) {
            iPage = orderAttachedDAO.pageByUserIdOrStoreIdAndNoPay(page, null, storeId);

        } else if (queryStatus == OrderQueryStatus.ORDER_TO_DELIVERY) {
            iPage = orderAttachedDAO.pageByUserIdOrStoreIdAndToDelivery(page, null, storeId);

        } else {
            iPage = orderAttachedDAO.pageByUserIdOrStoreId(page, null, storeId);
        }
        ArrayList<OrderVO> orderVOArrayList = new ArrayList<>();
        // Only the current page's records become views; page totals stay on the IPage and are not
        // returned to the caller.
        List<OrderAttached> orderAttachedList = iPage.getRecords();
        for (OrderAttached orderAttached : orderAttachedList) {
            OrderVO orderVO = new OrderVO();
            OrderAttachedDTO attached = new OrderAttachedDTO();
            BeanUtils.copyProperties(orderAttached, attached);
            orderVO.setOrderAttached(attached);
            //OrderItem
            OrderItem orderItem = orderItemDAO.getOneByAttachedId(orderAttached.getOrderAttachedId());
            OrderItemDTO orderItemDTO = new OrderItemDTO();
            BeanUtils.copyProperties(orderItem, orderItemDTO);
            orderVO.setOrderItem(orderItemDTO);
            //OrderDeliver
            if (attached.getDeliveryMode() != null && attached.getDeliveryMode() == 2) {
                OrderDeliver orderDeliver = orderDeliverDAO.getById(orderAttached.getOrderAttachedId());
                OrderDeliverDTO orderDeliverDTO = new OrderDeliverDTO();
                BeanUtils.copyProperties(orderDeliver, orderDeliverDTO);
                orderVO.setOrderDeliver(orderDeliverDTO);
            }

            //预售
            OrderAttachedPresale orderAttachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
            if (Objects.nonNull(orderAttachedPresale)) {
                OrderAttachedPresaleDTO orderAttachedPresaleDTO = new OrderAttachedPresaleDTO();
                BeanUtils.copyProperties(orderAttachedPresale, orderAttachedPresaleDTO);
                orderVO.setOrderAttachedPresale(orderAttachedPresaleDTO);
            }
            orderVOArrayList.add(orderVO);
        }
        return orderVOArrayList;
    }

    @Override
    public List<OrderVO> pageUserOrderByStatus(IPage page, Integer userId, Integer queryStatus) {

        // Mirrors the store query with userId set and storeId null. It adds an ORDER_REFUND branch
        // that has its own user-only query, and any other status lists all of the user's orders.
        IPage iPage;
        if (queryStatus == OrderQueryStatus.ORDER_TO_PAY) {//查询待支付订单
            iPage = orderAttachedDAO.pageByUserIdOrStoreIdAndNoPay(page, userId, null);

        } else if (queryStatus == OrderQueryStatus.ORDER_TO_DELIVERY) {//查询待发货
            iPage = orderAttachedDAO.pageByUserIdOrStoreIdAndToDelivery(page, userId, null);

        } else if (queryStatus == OrderQueryStatus.ORDER_REFUND) {//查询退款订单
            iPage = orderAttachedDAO.pageByUserIdOrStoreIdAndRefund(page, userId);

        } else {
            iPage = orderAttachedDAO.pageByUserIdOrStoreId(page, userId, null);
        }
        ArrayList<OrderVO> orderVOArrayList = new ArrayList<>();
        List<OrderAttached> orderAttachedList = iPage.getRecords();

        for (OrderAttached orderAttached : orderAttachedList) {
            OrderVO orderVO = new OrderVO();
            OrderAttachedDTO attached = new OrderAttachedDTO();
            BeanUtils.copyProperties(orderAttached, attached);
            orderVO.setOrderAttached(attached);
            //OrderItem
            OrderItem orderItem = orderItemDAO.getOneByAttachedId(orderAttached.getOrderAttachedId());
            OrderItemDTO orderItemDTO = new OrderItemDTO();
            BeanUtils.copyProperties(orderItem, orderItemDTO);
            orderVO.setOrderItem(orderItemDTO);
            //OrderDeliver
            if (attached.getDeliveryMode() != null && attached.getDeliveryMode() == 2) {
                OrderDeliver orderDeliver = orderDeliverDAO.getById(orderAttached.getOrderAttachedId());
                OrderDeliverDTO orderDeliverDTO = new OrderDeliverDTO();
                BeanUtils.copyProperties(orderDeliver, orderDeliverDTO);
                orderVO.setOrderDeliver(orderDeliverDTO);
            }

            //预售
            OrderAttachedPresale orderAttachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
            if (Objects.nonNull(orderAttachedPresale)) {
                OrderAttachedPresaleDTO orderAttachedPresaleDTO = new OrderAttachedPresaleDTO();
                BeanUtils.copyProperties(orderAttachedPresale, orderAttachedPresaleDTO);
                orderVO.setOrderAttachedPresale(orderAttachedPresaleDTO);
            }
            orderVOArrayList.add(orderVO);
        }
        return orderVOArrayList;
    }

    @Override
    public OrderVO getOrderDetailByAttachedId(Long orderAttachedId) {
        // Returns null rather than a partial view when either the attached row or its item row is
        // missing, so callers must treat null as not found.
        OrderAttached orderAttached = orderAttachedDAO.getOneByAttachedId(orderAttachedId);
        if (Objects.isNull(orderAttached)) {
            return null;
        }
        OrderVO orderVO = new OrderVO();
        OrderAttachedDTO attached = new OrderAttachedDTO();
        BeanUtils.copyProperties(orderAttached, attached);
        orderVO.setOrderAttached(attached);
        // The view is already partly filled at this point, but it is discarded when the item row
        // is absent.
        OrderItem orderItem = orderItemDAO.getOneByAttachedId(orderAttached.getOrderAttachedId());
        if (Objects.isNull(orderItem)) {
            return null;
        }
        OrderItemDTO orderItemDTO = new OrderItemDTO();
        BeanUtils.copyProperties(orderItem, orderItemDTO);
        orderVO.setOrderItem(orderItemDTO);
        //OrderDeliver
        if (attached.getDeliveryMode() != null && attached.getDeliveryMode() == 2) {
            OrderDeliver orderDeliver = orderDeliverDAO.getById(orderAttached.getOrderAttachedId());
            OrderDeliverDTO orderDeliverDTO = new OrderDeliverDTO();
            BeanUtils.copyProperties(orderDeliver, orderDeliverDTO);
            orderVO.setOrderDeliver(orderDeliverDTO);
        }

        //预售
        OrderAttachedPresale orderAttachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
        if (Objects.nonNull(orderAttachedPresale)) {
            OrderAttachedPresaleDTO orderAttachedPresaleDTO = new OrderAttachedPresaleDTO();
            BeanUtils.copyProperties(orderAttachedPresale, orderAttachedPresaleDTO);
            orderVO.setOrderAttachedPresale(orderAttachedPresaleDTO);
        }

        return orderVO;
    }


    /**
     * Runs in one transaction rolled back on any exception. A failed unified-order call therefore
     * undoes the master, attached, pay bill, presale and item rows saved before it.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public CreateOrderResponseVo createOrder(CreateOrderDto createOrderDto) {
        //订单总表
        OrderMaster orderMaster = new OrderMaster();
        orderMaster.setStoreId(createOrderDto.getStoreId())
                .setUserId(createOrderDto.getUserId())
                .setPayment(createOrderDto.getPayment())
                .setCreatedTime(LocalDateTime.now())
                .setUpdatedTime(LocalDateTime.now());
        // The master is saved first so that its generated orderId is available as masterOrderId on
        // the attached row.
        orderMasterDAO.saveOrUpdate(orderMaster);
        List <OrderItem> itemDetails = createOrderDto.getItemDetails();
        BigDecimal totalPayment = BigDecimal.ZERO;
        BigDecimal totalDiscount = BigDecimal.ZERO;
        // originalAmount is the sum of price times num, and discount is the sum of the non-null
        // item discounts. Items 30×2 with discount 5 and 10×1 with none give 70 and 5. Every item
        // needs a price. The paid amount is not derived from these totals but taken from
        // createOrderDto.getPayment().
        for (OrderItem itemDetail : itemDetails) {
            BigDecimal price = itemDetail.getPrice();
            totalPayment = totalPayment.add(price.multiply(new BigDecimal(itemDetail.getNum())));
            if(Objects.nonNull(itemDetail.getDiscount())){
                totalDiscount = totalDiscount.add(itemDetail.getDiscount());
            }
        }
        // 附属表
        OrderAttached orderAttached = new OrderAttached();
        orderAttached.setMasterOrderId(orderMaster.getOrderId())
                .setUserId(createOrderDto.getUserId())
                .setStoreId(createOrderDto.getStoreId())
                .setOrderType(createOrderDto.getOrderType())
                .setPaymentType(1)//微信支付
                .setStatus(OrderAttached.UNPAID)//待支付
                .setRefundStatus(OrderRefundStatus.NO_REFUND)
                .setCloseType(0)//未关闭
                .setOriginalAmount(totalPayment)
                .setPayment(createOrderDto.getPayment())
                .setDiscount(totalDiscount)
                .setCloseTime(createOrderDto.getCloseTime())
                .setCreatedTime(LocalDateTime.now())
                .setUpdatedTime(LocalDateTime.now());
        // Saving assigns orderAttachedId, which the pay bill, the presale record and the items
        // below all reference, so this save must come before them.
        orderAttachedDAO.saveOrUpdate(orderAttached);
        //订单支付单
        OrderPayBill orderPayBill = orderPayBillService.createOrderPayBill(orderAttached, createOrderDto.getPayment());

        //保存 OrderAttachedPresale
        if(createOrderDto.getOrderType().equals(OrderAttached.PRESALE_ORDER)){
            // Only presale orders get a presale record, and it receives this first pay bill and
            // its amount. payNoticeCallback later marks the deposit paid when depositBillId equals
            // the paid bill's id.
            orderAttachedPresaleService.createPresale(orderAttached,orderPayBill,orderPayBill.getAmount());
        }

        // Items are linked only now that the attached row has its id; apart from that id, each
        // incoming OrderItem is saved as given.
        for (OrderItem itemDetail : itemDetails) {
            itemDetail.setOrderAttachedId(orderAttached.getOrderAttachedId());
            orderItemDAO.saveOrUpdate(itemDetail);
        }
        //统一下单
        //统一下单参数
        BigDecimal paymentInCents = createOrderDto.getPayment().multiply(new BigDecimal("100"));
        // The amount is sent in cents: payment is multiplied by 100 and intValue drops any
        // fraction, so 12.345 becomes 1234.5 and then 1234. out_trade_no is the pay bill id, which
        // payNoticeCallback parses back with Long.parseLong, and time_expire is 30 minutes from
        // now as an offset timestamp with seconds.
        UnifiedOrderModel unifiedOrderModel = new UnifiedOrderModel();
        unifiedOrderModel.setAppid(createOrderDto.getAppId())
                .setMchid("fff")
                .setDescription("定金")
                .setOut_trade_no(String.valueOf(orderPayBill.getBillId()))
                .setTime_expire(OffsetDateTime.now().plusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")))
                .setNotify_url("https://order-api.example/mb-order-api/payNotice")
                .setAmount(new Amount().setTotal(paymentInCents.intValue()))
                .setPayer(new Payer().setOpenid(createOrderDto.getOpenId()).setSp_openid(createOrderDto.getOpenId()));
        String prepayId = "wx4564564556456456465";
        try {
            // Posts the model as JSON to the partner JSAPI endpoint. Any exception from the
            // request or from parsing its body is printed and rethrown as AppRuntimeException,
            // which rolls the transaction back.
            IJPayHttpResponse ijPayHttpResponse = WxPayApi.v3(RequestMethod.POST, WxDomain.CHINA.toString(),
                    WxApiType.PARTNER_JS_API_PAY.toString(), "商户号Id", "serialNo",
                    "平台序列号", "ff", JSON.toJSONString(unifiedOrderModel));
            JSONObject jsonObject = JSON.parseObject(ijPayHttpResponse.getBody());
            prepayId = jsonObject.getString("prepay_id");
        }catch (Exception e){
            e.printStackTrace();
            throw new AppRuntimeException("统一下单失败");
        }
        // The prepay id is stored on the bill so that againPay and finalPayment can re-sign it
        // later without another unified order.
        orderPayBill.setPrepayId(prepayId);
        orderPayBillService.saveOrUpdate(orderPayBill);
        // Signs the prepay id for the mini-program payment call; the returned map becomes a
        // PayInfoVo through a JSON round trip.
        Map <String, String> payInfo = WxPayKit.miniAppPrepayIdCreateSign(createOrderDto.getAppId(),
                prepayId  , "rrr", SignType.RSA);

        PayInfoVo payInfoVo = JSON.parseObject(JSON.toJSONString(payInfo), PayInfoVo.class);
        // The package value is copied by hand because package is a Java keyword, so no field of
        // that name exists for the JSON mapping to fill.
        payInfoVo.setPayPackage(payInfo.get("package") .toString());
        //处理返回结果
        return new CreateOrderResponseVo()
                .setOrderId(orderAttached.getOrderAttachedId())
                .setPayInfo(payInfoVo);
    }

    //尾款
    @Override
    public CreateOrderResponseVo finalPayment(FinalPaymentVo finalPaymentVo) {
        // Reads the attached order and its presale row by the same id. Both must exist, since
        // their fields are used directly below.
        OrderAttached orderAttached = orderAttachedDAO.getById(finalPaymentVo.getOrderAttachedId());
        OrderAttachedPresale attachedPresale = orderAttachedPresaleService.getById(finalPaymentVo.getOrderAttachedId());
        String prepayId = "wx4564564556456456465";
        boolean existsPrepayId = false;
        //如果已经生成了支付单，判断是否是微信支付中。
        if(attachedPresale.getFinalStatus() == 0 && Objects.nonNull(attachedPresale.getFinalBillId())) {
            OrderPayBill orderPayBill = orderPayBillService.getById(attachedPresale.getFinalBillId());
            //判断状态是否为待支付，给前端返回原来的prepayId
            if(Objects.nonNull(orderPayBill) && orderPayBill.getStatus().equals(OrderPayBill.PAYING)){
                prepayId = orderPayBill.getPrepayId();
                existsPrepayId = true;
            }
        }
        // Otherwise a new pay bill for the final amount is created and recorded on the presale row
        // with status 0, replacing any earlier finalBillId.
        if(!existsPrepayId) {
            //订单支付单
            OrderPayBill orderPayBill = orderPayBillService.createOrderPayBill(orderAttached, finalPaymentVo.getPayment());
            //保存尾款信息 OrderAttachedPresale
            attachedPresale.setFinalPayment(finalPaymentVo.getPayment())
                    .setFinalBillId(orderPayBill.getBillId())
                    .setFinalStatus(0)
                    .setFinalPayTime(LocalDateTime.now());
            // The totals that follow read depositPayment and the finalPayment just set. With
            // original 300, deposit 50 and final 200, the order payment becomes 250 and the
            // discount is 300 - 50 - 200 = 50. The delivery mode chosen now is also stored on the
            // order.
            orderAttachedPresaleService.saveOrUpdate(attachedPresale);

            //重算金额
            BigDecimal discount = orderAttached.getOriginalAmount().subtract(attachedPresale.getDepositPayment()).subtract(attachedPresale.getFinalPayment());
            //set实付=定金支付+尾款支付
            orderAttached.setPayment(attachedPresale.getDepositPayment().add(attachedPresale.getFinalPayment()));
            //set 总优惠金额=原价-定金支付-尾款支付
            orderAttached.setDiscount(discount).setUpdatedTime(LocalDateTime.now()).setDeliveryMode(finalPaymentVo.getDeliveryMode());
            //保存附属表金额
            orderAttachedDAO.saveOrUpdate(orderAttached);

            //订单明细
            List<OrderItem> orderItems = orderItemDAO.listByOrderAttachedId(orderAttached.getOrderAttachedId());
            // Only the first item of the order is updated. It takes the whole order payment as its
            // actuallyAmount and the whole discount, so item totals equal order totals only when
            // the order has one item.
            OrderItem orderItem = orderItems.stream().findFirst().orElse(null);
            if (Objects.nonNull(orderItem)) {
                //订单明细每种产品实付价格重算actually_amount
                orderItem.setActuallyAmount(orderAttached.getPayment());
                orderItem.setDiscount(discount);
                orderItemDAO.saveOrUpdate(orderItem);
            }

            //保存配送信息 OrderDeliver
            saveDelivery(finalPaymentVo);
        }
        //前端支付
        Map <String, String> payMap = WxPayKit.miniAppPrepayIdCreateSign(finalPaymentVo.getAppId(),
                prepayId , "tttt", SignType.RSA);
        // The reused or newly set prepayId is signed and mapped the same way as in createOrder,
        // including the hand-copied package value.
        PayInfoVo payInfo = JSON.parseObject(JSON.toJSONString(payMap), PayInfoVo.class);
        payInfo.setPayPackage(payMap.get("package") .toString());
        //处理返回结果
        return new CreateOrderResponseVo()
                .setOrderId(orderAttached.getOrderAttachedId())
                .setPayInfo(payInfo);
    }
    //保存配送信息
    private void saveDelivery(FinalPaymentVo finalPaymentVo){
        // Runs each time a new final bill is created. The deliver object must not be null, as
        // BeanUtils rejects a null source. orderAttachedId is set before copyProperties, so a
        // same-named property on the deliver object would overwrite it.
        OrderDeliver orderDeliver = new OrderDeliver();
        orderDeliver.setOrderAttachedId(finalPaymentVo.getOrderAttachedId());
        BeanUtils.copyProperties(finalPaymentVo.getDeliver(), orderDeliver);
        orderDeliverDAO.saveOrUpdate(orderDeliver);
    }



    /**
     * 先验签，再交由下面的方法处理
     *
     * @param wxPayNoticeVo
     */
    @Override
    public void payNoticeCallback(WxPayNoticeVo wxPayNoticeVo) {
        // verifyNotify checks the notice and returns its decrypted resource as JSON, which the
        // overload below processes. Because processing runs inside this try, a failure there, such
        // as a bill that cannot be found, also surfaces as AppRuntimeException.
        JSONObject jsonObject;
        try {
            //验签
            String json = WxPayKit.verifyNotify(
                    "f",
                    JSON.toJSONString(wxPayNoticeVo),
                    " String signature",
                    wxPayNoticeVo.getResource().getNonce(),
                    wxPayNoticeVo.getCreate_time(),
                    "String key",
                    "String certPath");
            //解析回调数据
            jsonObject = JSON.parseObject(json);
            payNoticeCallback(jsonObject);
        }catch (Exception e){
            e.printStackTrace();
            throw new AppRuntimeException("支付回调处理失败");
        }

    }

    /**
     * 处理微信回调
     * @param responseData
     */
    @Override
    public void payNoticeCallback(JSONObject responseData) {
        // Notices whose trade_state is not SUCCESS are ignored with no writes. trade_state must be
        // present, since equals is called on it.
        String tradeState = responseData.getString("trade_state");
        if (tradeState.equals("SUCCESS")) {
            // out_trade_no carries the pay bill id set when the prepay order was made, so it must
            // parse as a long.
            String outTradeNo = responseData.getString("out_trade_no");
            String transactionId = responseData.getString("transaction_id");
            //重复到达的支付成功回调不再记账
            if (OrderPayBill.PAY_SUCCESS.equals(orderPayBillService.getById(Long.parseLong(outTradeNo)).getStatus())) {
                // A repeated SUCCESS notice for a bill already marked PAY_SUCCESS returns here,
                // before any bill, order, wallet or message update.
                return;
            }
            //更新订单支付单
            OrderPayBill orderPayBill = orderPayBillService.updateOrderPayBill(Long.parseLong(outTradeNo), transactionId,
                    OrderPayBill.PAY_SUCCESS, responseData.toJSONString());
            // The updated bill links back to its attached order, whose type decides how far the
            // order status moves.
            OrderAttached orderAttached = orderAttachedDAO.getById(orderPayBill.getOrderAttachedId());
            // isDeposit starts at 1 and stays 1 for non-presale orders and for deposit payments;
            // only a match on finalBillId sets it to 0.
            Integer isDeposit = 1; //是否为定金支付 0：尾款支付 1：定金支付
            if (orderAttached.getOrderType().equals(OrderAttached.PRESALE_ORDER)) {
                OrderAttachedPresale attachedPresale = orderAttachedPresaleService.getById(orderAttached.getOrderAttachedId());
                // The paid bill is compared with both presale bill ids, so the deposit flags or
                // the final flags are set depending on which bill this notice is for.
                if (Objects.nonNull(attachedPresale.getDepositBillId()) && attachedPresale.getDepositBillId().equals(orderPayBill.getBillId())) {
                    //更新定金支付状态
                    attachedPresale.setDepositStatus(1);
                    attachedPresale.setDepositWxPayId(transactionId);
                    attachedPresale.setDepositPayTime(LocalDateTime.now());
                }
                if (Objects.nonNull(attachedPresale.getFinalBillId()) && attachedPresale.getFinalBillId().equals(orderPayBill.getBillId())) {
                    //更新尾款支付状态
                    attachedPresale.setFinalStatus(1);
                    attachedPresale.setFinalWxPayId(transactionId);
                    attachedPresale.setFinalPayTime(LocalDateTime.now());
                    isDeposit = 0;
                }
                //判断定金和尾款是否均支付完成
                if (attachedPresale.getDepositStatus().equals(1) && attachedPresale.getFinalStatus().equals(1)) {
                    orderAttached.setPaymentTime(LocalDateTime.now());
                    orderAttached.setStatus(OrderAttached.TO_BE_RECEIVED);
                }
                orderAttachedPresaleService.saveOrUpdate(attachedPresale);
            } else {
                // A non-presale order becomes TO_BE_RECEIVED on its first successful payment.
                orderAttached.setStatus(OrderAttached.TO_BE_RECEIVED);
            }

            //生成核销码
            if (orderAttached.getStatus().equals(OrderAttached.TO_BE_RECEIVED)) {
                // The QR code is generated before the save, so its publicUrl, set on
                // orderAttached, is persisted by the saveOrUpdate that follows. An upload failure
                // throws before the order is saved.
                genOrderQrCode(orderAttached);
            }
            // Each successful bill then records a store bill and adds its own amount to the store
            // wallet. A presale order therefore credits the wallet twice: once for the deposit and
            // once for the final payment.
            orderAttachedDAO.saveOrUpdate(orderAttached);
            //记录流水
            storeBillService.insertStoreBill(orderPayBill);
            //更新门店钱包金额
            storeWalletService.payAmount(orderAttached.getStoreId(), orderPayBill.getAmount());

            //发送订单支付成功事件
            PaySuccessVo paySuccess = PaySuccessVo.builder().orderAttachedId(orderPayBill.getOrderAttachedId())
                    .orderType(orderAttached.getOrderType()).isDeposit(isDeposit).successTime(LocalDateTime.now()).status(1).build();
            // The message goes out after the order, store bill and wallet updates, carrying the
            // attached id, the order type, isDeposit and status 1. The queue constant is passed as
            // the routing key on the pay-notice exchange.
            rabbitTemplate.convertAndSend(RabbitmqConstant.MB_PAY_NOTICE_EXCHANGE, RabbitmqConstant.MB_PAY_NOTICE_QUEUE, paySuccess);

        }
    }


    /**
     * 生成订单二维码
     *
     * @param orderAttached
     */
    public void genOrderQrCode(OrderAttached orderAttached) {
        //生成二维码
        JSONObject json = new JSONObject();
        // The encoded text is a small JSON object holding the attached id and the type order,
        // rendered as a PNG into memory.
        json.put("orderAttachedId", orderAttached.getOrderAttachedId());
        json.put("type", "order");
        BufferedImage bufferedImage = QRCodeUtils.encoderQRCode(json.toJSONString());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            ImageIO.write(bufferedImage, "png", outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //获取上传签名并上传二维码图片
        UpcExclusiveApi.ImageSignReq req = new UpcExclusiveApi.ImageSignReq();
        req.setFileExt("png");
        // The client IP is taken from the current request via ContextHolderUtils, so this needs a
        // request bound to the calling thread.
        req.setClientIp(IpUtils.getClientIp(ContextHolderUtils.getRequest()));
        // The upload service response supplies signedUrl, which receives the PUT of the image
        // bytes, and publicUrl, which is the only value stored on the order.
        JSONObject imagePostSignForManager = upcExclusiveApi.getImageSignForManager(req);
        log.info("UpcImagePutResponse = {}", JSON.toJSONString(imagePostSignForManager));
        Response response = OkHttpUtils.httpPutFileBytes(imagePostSignForManager.getString("signedUrl"),
                outputStream.toByteArray(), OkHttpUtils.getOkClient2(true));
        // A null response or a status outside 200 to 299 throws AppRuntimeException and leaves
        // qrCodeUrl unset; on success the public URL is set but not saved here.
        if (response != null && response.isSuccessful()) {
            String publicUrl = imagePostSignForManager.getString("publicUrl");
            log.info("上传路径：" + publicUrl);
            orderAttached.setQrCodeUrl(publicUrl);
        } else {
            throw new AppRuntimeException("上传核销码失败");
        }

    }

    @Override
    public OrderAttached getOrderAttachedById(Long orderAttachedId) {
        return orderAttachedDAO.getById(orderAttachedId);
    }

    @Override
    public void verificateOrder(OrderAttached orderAttached,Integer verificationById) {
        //核销更新状态
        orderAttached.setStatus(OrderAttached.COMPLETE);
        // The caller supplies the loaded entity, which is saved with status COMPLETE before the
        // verification record is created.
        orderAttached.setUpdatedTime(LocalDateTime.now());
        orderAttachedDAO.saveOrUpdate(orderAttached);
        //新增核销记录
        orderVerificationService.createRecord(orderAttached,verificationById);
        //查询该订单的支付账单记录，逐笔解冻
        List<OrderPayBill> orderPayBills = orderPayBillService.findByOrderId(orderAttached.getOrderAttachedId());
        // The store wallet is read once for all bills, and unfreezeAmount is then called once per
        // bill with that bill's amount. A deposit of 50 and a final payment of 200 give two calls
        // totalling 250.
        StoreWallet storeWallet = storeWalletService.getById(orderAttached.getStoreId());
        for (OrderPayBill orderPayBill : orderPayBills) {
            JSONObject finishOrder = new JSONObject();
            finishOrder.put("sub_mchid",storeWallet.getSubMchid());
            finishOrder.put("transaction_id",orderPayBill.getWechatPayId());
            finishOrder.put("out_order_no",orderPayBill.getBillId());
            finishOrder.put("description","订单核销完成。");

            storeWalletService.unfreezeAmount(orderAttached.getStoreId(),orderPayBill.getAmount());
        }

    }

    /**
     * 再次发起支付
     *
     * @param createOrderDto
     * @return
     */
    @Override
    public CreateOrderResponseVo againPay(CreateOrderDto createOrderDto) {
        // Keeps only the order's PAYING bills, and exactly one must remain. More than one is
        // rejected as inconsistent, and none means there is no prepay id to reuse, so the order
        // has to be created again.
        List<OrderPayBill> bills = orderPayBillService.findByOrderId(createOrderDto.getOrderAttachedId())
                .stream().filter(orderPayBill -> orderPayBill.getStatus().equals(OrderPayBill.PAYING)).collect(Collectors.toList());

        if(bills.size() > 1){
            log.error("againPay exception,the same order exists too many bill");
            throw new RuntimeException("同一个订单发生多条未支付订单，不合法");
        }else if(bills.size() == 0){
            throw new RuntimeException("没有存在的预付单，请重新创建订单");
        }
        //前端支付
        Map <String, String> payInfo = WxPayKit.miniAppPrepayIdCreateSign(createOrderDto.getAppId(),
                bills.get(0).getPrepayId()  , "tttt", SignType.RSA);
        // The stored prepay id is re-signed as in createOrder; no new bill or unified order is
        // made.
        PayInfoVo payInfoVo = JSON.parseObject(JSON.toJSONString(payInfo), PayInfoVo.class);
        payInfoVo.setPayPackage(payInfo.get("package") .toString());
        //处理返回结果
        return new CreateOrderResponseVo()
                .setOrderId(createOrderDto.getOrderAttachedId())
                .setPayInfo(payInfoVo);
    }



    @Override
    public void updateOrderStatus(OrderVO orderVO) {
        // 附属表
        OrderAttached orderAttached = new OrderAttached();
        // Copies every property of the view's attached and presale parts onto fresh entities and
        // saves both, so the entities hold exactly the view's values, nulls included. Both parts
        // must be non-null, as BeanUtils rejects a null source.
        BeanUtils.copyProperties(orderVO.getOrderAttached(),orderAttached);
        orderAttachedDAO.saveOrUpdate(orderAttached);
        //预售
        OrderAttachedPresale orderAttachedPresale = new OrderAttachedPresale();
        BeanUtils.copyProperties(orderVO.getOrderAttachedPresale(),orderAttachedPresale);
        orderAttachedPresaleDAO.saveOrUpdate(orderAttachedPresale);

    }
}
