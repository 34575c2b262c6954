/*
 * Maps one row of table mbo_pay_sub_store_apply through MyBatis-Plus and holds a store's payment
 * sub-merchant application: entity documents, the representative's identity papers, the settlement
 * bank account, the administrator contact, business details, a status and timestamps. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, so the class declares no methods.
 * When applyId is null on insert, MyBatis-Plus fills it under IdType.ASSIGN_ID. The upper-case
 * constants repeat the @TableField column names for query wrappers; for example,
 * eq(PaySubStoreApply.STORE_ID, 5) filters on store_id = 5.
 */
package cn.vallavio.order.base.mybatisplus.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 小程序子商户入驻申请结构体
 */
@Data
@TableName("mbo_pay_sub_store_apply")
public class PaySubStoreApply implements Serializable {

    /**
     * The version is pinned at 1, so Java serialization still reads instances written before
     * compatible field changes such as added fields. Changing the number makes ObjectInputStream
     * reject those earlier streams with InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**
     * 申请主键
     */
    @TableId(value = "apply_id", type = IdType.ASSIGN_ID)
    private Long applyId;

    /**
     * 店铺ID
     */
    @TableField("store_id")
    private Integer storeId;

    /**
     * 二级商户的报备号
     */
    @TableField("applyment_id")
    private Long applymentId;

    /**
     * 主体资料-主体类型
     */
    @TableField("organization_type")
    private String organizationType;

    /**
     * 主体资料-营业执照/登记证书照片
     */
    @TableField("business_license_copy")
    private String businessLicenseCopy;

    /**
     * 主体资料-营业执照/登记证书注册号
     */
    @TableField("business_license_number")
    private String businessLicenseNumber;

    /**
     * 主体资料-商户名称
     */
    @TableField("merchant_name")
    private String merchantName;

    /**
     * 主体资料-经营者/法定代表人
     */
    @TableField("legal_person")
    private String legalPerson;

    /**
     * 主体资料-注册地址
     */
    @TableField("company_address")
    private String companyAddress;

    /**
     * 主体资料-营业期限
     */
    @TableField("business_time")
    private String businessTime;

    /**
     * 主体资料-组织机构代码证照片
     */
    @TableField("organization_copy")
    private String organizationCopy;

    /**
     * 主体资料-组织机构代码
     */
    @TableField("organization_number")
    private String organizationNumber;

    /**
     * 主体资料-组织机构代码证有效期限
     */
    @TableField("organization_time")
    private String organizationTime;

    /**
     * 主体资料-经营者/法定代表人-证件类型
     */
    @TableField("id_doc_type")
    private String idDocType;

    /**
     * 主体资料-经营者/法定代表人-证件照-人像面
     */
    @TableField("id_card_copy")
    private String idCardCopy;

    /**
     * 主体资料-经营者/法定代表人-证件照-国徽面
     */
    @TableField("id_card_national")
    private String idCardNational;

    /**
     * 主体资料-经营者/法定代表人-姓名
     */
    @TableField("id_card_name")
    private String idCardName;

    /**
     * 主体资料-经营者/法定代表人-身份证号码
     */
    @TableField("id_card_number")
    private String idCardNumber;

    /**
     * 主体资料-经营者/法定代表人-身份证有效期限
     */
    @TableField("id_card_valid_time")
    private String idCardValidTime;

    /**
     * 主体资料-经营者/法定代表人-证件-姓名
     */
    @TableField("id_doc_name")
    private String idDocName;

    /**
     * 主体资料-经营者/法定代表人-证件-证件号码
     */
    @TableField("id_doc_number")
    private String idDocNumber;

    /**
     * 主体资料-经营者/法定代表人-证件-证件照
     */
    @TableField("id_doc_copy")
    private String idDocCopy;

    /**
     * 主体资料-经营者/法定代表人-证件-证件有效期限
     */
    @TableField("doc_period_end")
    private String docPeriodEnd;

    /**
     * 主体资料-账户信息是否必填
     */
    @TableField("need_account_info")
    private String needAccountInfo;

    /**
     * 主体资料-账户类型
     */
    @TableField("bank_account_type")
    private String bankAccountType;

    /**
     * 主体资料-开立银行
     */
    @TableField("account_bank")
    private String accountBank;

    /**
     * 主体资料-开户名称
     */
    @TableField("account_name")
    private String accountName;

    /**
     * 主体资料-开户银行省市编码
     */
    @TableField("bank_address_code")
    private String bankAddressCode;

    /**
     * 主体资料-开户银行联行号
     */
    @TableField("bank_branch_id")
    private String bankBranchId;

    /**
     * 主体资料-开户银行全称
     */
    @TableField("bank_name")
    private String bankName;

    /**
     * 主体资料-银行账号
     */
    @TableField("account_number")
    private String accountNumber;

    /**
     * 主体资料-超级管理员信息-类型
     */
    @TableField("contact_type")
    private String contactType;

    /**
     * 主体资料-超级管理员信息-姓名
     */
    @TableField("contact_name")
    private String contactName;

    /**
     * 主体资料-超级管理员信息-身份证号码
     */
    @TableField("contact_id_card_number")
    private String contactIdCardNumber;

    /**
     * 主体资料-超级管理员信息-手机号码
     */
    @TableField("mobile_phone")
    private String mobilePhone;

    /**
     * 主体资料-超级管理员信息-联系邮箱
     */
    @TableField("contact_email")
    private String contactEmail;

    /**
     * 经营资料-店铺名称
     */
    @TableField("store_name")
    private String storeName;

    /**
     * 经营资料-店铺链接
     */
    @TableField("store_url")
    private String storeUrl;

    /**
     * 经营资料-店铺码
     */
    @TableField("store_qr_code")
    private String storeQrCode;

    /**
     * 经营资料-小程序子商户APPID
     */
    @TableField("mini_program_sub_appid")
    private String miniProgramSubAppid;

    /**
     * 商户简称
     */
    @TableField("merchant_shortname")
    private String merchantShortname;

    /**
     * 特殊资质图片
     */
    @TableField("qualifications")
    private String qualifications;

    /**
     * 补充材料图片
     */
    @TableField("business_addition_pics")
    private String businessAdditionPics;

    /**
     * 补充说明
     */
    @TableField("business_addition_desc")
    private String businessAdditionDesc;


    /**
     * 状态
     */
    @TableField("status")
    private Integer status;

    /**
     * 创建时间
     */
    @TableField("created_time")
    private LocalDateTime createdTime;

    /**
     * 更新时间
     */
    @TableField("updated_time")
    private LocalDateTime updatedTime;

    /** 申请主键 */
    public final static String APPLY_ID = "apply_id";

    /** 主体资料-店铺ID */
    public final static String STORE_ID = "store_id";

    /** 二级商户的报备号 */
    public final static String APPLYMENT_ID = "applyment_id";

    /** 主体资料-主体类型 */
    public final static String ORGANIZATION_TYPE = "organization_type";

    /** 主体资料-营业执照/登记证书照片 */
    public final static String BUSINESS_LICENSE_COPY = "business_license_copy";

    /** 主体资料-营业执照/登记证书注册号 */
    public final static String BUSINESS_LICENSE_NUMBER = "business_license_number";

    /** 主体资料-商户名称 */
    public final static String MERCHANT_NAME = "merchant_name";

    /** 主体资料-经营者/法定代表人 */
    public final static String LEGAL_PERSON = "legal_person";

    /** 主体资料-注册地址 */
    public final static String COMPANY_ADDRESS = "company_address";

    /** 主体资料营业期限 */
    public final static String BUSINESS_TIME = "business_time";

    /** 主体资料-组织机构代码证照片 */
    public final static String ORGANIZATION_COPY = "organization_copy";

    /** 主体资料-组织机构代码 */
    public final static String ORGANIZATION_NUMBER = "organization_number";

    /** 主体资料-组织机构代码证有效期限 */
    public final static String ORGANIZATION_TIME = "organization_time";

    /** 主体资料-经营者/法定代表人-证件类型 */
    public final static String ID_DOC_TYPE = "id_doc_type";

    /** 主体资料-经营者/法定代表人-证件照-人像面 */
    public final static String ID_CARD_COPY = "id_card_copy";

    /** 主体资料-经营者/法定代表人-证件照-国徽面 */
    public final static String ID_CARD_NATIONAL = "id_card_national";

    /** 主体资料-经营者/法定代表人-姓名 */
    public final static String ID_CARD_NAME = "id_card_name";

    /** 主体资料-经营者/法定代表人-身份证号码 */
    public final static String ID_CARD_NUMBER = "id_card_number";

    /** 主体资料-经营者/法定代表人-身份证有效期限 */
    public final static String ID_CARD_VALID_TIME = "id_card_valid_time";

    /** 主体资料-经营者/法定代表人-证件-姓名 */
    public final static String ID_DOC_NAME = "id_doc_name";

    /** 主体资料-经营者/法定代表人-证件-证件号码 */
    public final static String ID_DOC_NUMBER = "id_doc_number";

    /** 主体资料-经营者/法定代表人-证件-证件照 */
    public final static String ID_DOC_COPY = "id_doc_copy";

    /** 主体资料-经营者/法定代表人-证件-证件有效期 */
    public final static String DOC_PERIOD_END = "doc_period_end";

    /** 主体资料-账户信息是否必填 */
    public final static String NEED_ACCOUNT_INFO = "need_account_info";

    /** 主体资料-账户类型 */
    public final static String BANK_ACCOUNT_TYPE = "bank_account_type";

    /** 主体资料-开立银行 */
    public final static String ACCOUNT_BANK = "account_bank";

    /** 主体资料-开户名称 */
    public final static String ACCOUNT_NAME = "account_name";

    /** 主体资料-开户银行省市编码 */
    public final static String BANK_ADDRESS_CODE = "bank_address_code";

    /** 主体资料-开户银行联行号 */
    public final static String BANK_BRANCH_ID = "bank_branch_id";

    /** 主体资料-开户银行全称 */
    public final static String BANK_NAME = "bank_name";

    /** 主体资料-银行账号 */
    public final static String ACCOUNT_NUMBER = "account_number";

    /** 主体资料-超级管理员信息-类型 */
    public final static String CONTACT_TYPE = "contact_type";

    /** 主体资料-超级管理员信息-姓名 */
    public final static String CONTACT_NAME = "contact_name";

    /** 主体资料-超级管理员信息-身份证号码 */
    public final static String CONTACT_ID_CARD_NUMBER = "contact_id_card_number";

    /** 主体资料-超级管理员信息-手机号码 */
    public final static String MOBILE_PHONE = "mobile_phone";

    /** 主体资料-超级管理员信息-联系邮箱 */
    public final static String CONTACT_EMAIL = "contact_email";

    /** 经营资料-店铺名称 */
    public final static String STORE_NAME = "store_name";

    /** 经营资料-店铺链接 */
    public final static String STORE_URL = "store_url";

    /** 经营资料-店铺码 */
    public final static String STORE_QR_CODE = "store_qr_code";

    /** 经营资料-小程序子商户APPID */
    public final static String MINI_PROGRAM_SUB_APPID = "mini_program_sub_appid";

    /** 商户简称 */
    public final static String MERCHANT_SHORTNAME = "merchant_shortname";

    /** 特殊资质图片	 */
    public final static String QUALIFICATIONS = "qualifications";

    /** 补充材料图片 */
    public final static String BUSINESS_ADDITION_PICS  = "business_addition_pics";

    /** 补充说明 */
    public final static String BUSINESS_ADDITION_DESC   = "business_addition_desc";

}
