/*
 * Holds an applyment as a tree of Lombok value objects, with top-level strings and one boolean,
 * plus seven nested sections for the business license, organization certificate, ID card, other ID
 * document, bank account, contact and sales scene. None of these types has logic of its own. A
 * caller builds each section with its own builder and passes the results into the outer builder.
 * Any section or string left unset stays null, and need_account_info stays false.
 */
package cn.vallavio.order.base.pay.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The outer type has both a no-args constructor and an all-args constructor, so it can be made
 * empty and filled through setters, or made in one call. The all-args constructor takes its
 * arguments in field declaration order, so reordering fields changes its signature. Because the
 * fields are snake_case, Lombok names the accessors and builder methods after them, for example
 * getOut_request_no(), setOut_request_no(...) and builder().out_request_no(...). The primitive
 * need_account_info gets isNeed_account_info() instead of a get accessor.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ApplymentsModel {
    /**
     * out_request_no
     */
    private String out_request_no;

    /**
     * applyment_id
     */
    private String applyment_id;

    /**
     * organization_type
     */
    private String organization_type;

    /**
     * business_license_info
     */
    private BusinessLicenseInfo business_license_info;

    /**
     * organization_cert_info
     */
    private OrganizationCertInfo organization_cert_info;

    /**
     * id_card_info
     */
    private IdCardInfo id_card_info;

    /**
     * id_doc_info
     */
    private IdDocInfo id_doc_info;


    /**
     * account_info
     */
    private AccountInfo account_info;

    /**
     * contact_info
     */
    private ContactInfo contact_info;

    /**
     * sales_scene_info
     */
    private SalesSceneInfo sales_scene_info;

    /**
     * id_doc_type
     */
    private String id_doc_type;

    /**
     * need_account_info
     */
    private boolean need_account_info;

    /**
     * merchant_shortname
     */
    private String merchant_shortname;

    /**
     * qualifications
     */
    private String qualifications;

    /**
     * business_addition_pics
     */
    private String business_addition_pics;

    /**
     * business_addition_desc
     */
    private String business_addition_desc;



    @Builder
    @Data
    @ToString
    public static class BusinessLicenseInfo {
        /**
         * business_license_copy
         */
        private String  business_license_copy;
        /**
         * business_license_number
         */
        private String  business_license_number;
        /**
         * merchant_name
         */
        private String  merchant_name;
        /**
         * legal_person
         */
        private String  legal_person;
        /**
         * company_address
         */
        private String  company_address;
        /**
         * business_time
         */
        private String  business_time;
    }

    /**
     * The three organization certificate strings are built separately and attached through
     * organization_cert_info on the outer builder. They stay null if the builder never sets them.
     */
    @Builder
    @Data
    @ToString
    public static class OrganizationCertInfo{
        /**
         * organization_copy
         */
        private String  organization_copy;
        /**
         * organization_number
         */
        private String  organization_number;
        /**
         * organization_time
         */
        private String  organization_time;
    }

    /**
     * Each of the five ID card strings is written through this builder. toString includes every
     * field, so all five values appear in the text it returns.
     */
    @Builder
    @Data
    @ToString
    public static class IdCardInfo {
        /**
         * id_card_copy
         */
        private String  id_card_copy;
        /**
         * id_card_national
         */
        private String  id_card_national;
        /**
         * id_card_name
         */
        private String  id_card_name;
        /**
         * id_card_number
         */
        private String  id_card_number;
        /**
         * id_card_valid_time
         */
        private String  id_card_valid_time;
    }

    /**
     * This section holds four strings for an ID document. The outer type stores it in id_doc_info,
     * next to its separate top-level id_doc_type string.
     */
    @Builder
    @Data
    @ToString
    public static class IdDocInfo {
        /**
         * id_doc_name
         */
        private String  id_doc_name;
        /**
         * id_doc_number
         */
        private String  id_doc_number;
        /**
         * id_doc_copy
         */
        private String  id_doc_copy;
        /**
         * doc_period_end
         */
        private String  doc_period_end;
    }

    /**
     * The seven bank account strings are grouped here and attached through account_info. The
     * boolean need_account_info on the outer type is a separate field and is not tied to this one
     * by any code shown.
     */
    @Builder
    @Data
    @ToString
    public static class AccountInfo {
        /**
         * bank_account_type
         */
        private String bank_account_type;
        /**
         * account_bank
         */
        private String account_bank;
        /**
         * account_name
         */
        private String account_name;
        /**
         * bank_address_code
         */
        private String bank_address_code;
        /**
         * bank_branch_id
         */
        private String bank_branch_id;
        /**
         * bank_name
         */
        private String bank_name;
        /**
         * account_number
         */
        private String account_number;
    }

    @Builder
    @Data
    @ToString
    public static class ContactInfo {
        /**
         * contact_type
         */
        private String contact_type;
        /**
         * contact_name
         */
        private String contact_name;
        /**
         * contact_id_card_number
         */
        private String contact_id_card_number;
        /**
         * mobile_phone
         */
        private String mobile_phone;
        /**
         * contact_email
         */
        private String contact_email;

    }

    /**
     * The four sales scene strings are attached through sales_scene_info on the outer builder.
     */
    @Builder
    @Data
    @ToString
    public static class SalesSceneInfo {
        /**
         * store_name
         */
        private String store_name;
        /**
         * store_url
         */
        private String store_url;
        /**
         * store_qr_code
         */
        private String store_qr_code;
        /**
         * mini_program_sub_appid
         */
        private String mini_program_sub_appid;

    }
}
