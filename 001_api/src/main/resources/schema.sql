-- Schema of the order service, run at every start (spring.sql.init); statements end with $$.

CREATE TABLE IF NOT EXISTS mbo_order_master (
    order_id     VARCHAR(32) NOT NULL PRIMARY KEY,
    store_id     INT,
    user_id      INT,
    payment      DECIMAL(12, 2),
    created_time DATETIME(6),
    updated_time DATETIME(6)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_attached (
    order_attached_id BIGINT NOT NULL PRIMARY KEY,
    store_id          INT,
    master_order_id   VARCHAR(32),
    order_type        INT,
    wechat_pay_id     VARCHAR(64),
    payment           DECIMAL(12, 2),
    original_amount   DECIMAL(12, 2),
    discount          DECIMAL(12, 2),
    payment_type      INT,
    payment_time      DATETIME(6),
    user_id           INT,
    delivery_mode     INT,
    end_time          DATETIME(6),
    close_time        DATETIME(6),
    qr_code_url       VARCHAR(255),
    status            INT,
    close_type        INT,
    refund_status     INT,
    deleted           INT DEFAULT 0,
    created_time      DATETIME(6),
    updated_time      DATETIME(6)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_item (
    item_id           BIGINT NOT NULL PRIMARY KEY,
    order_attached_id BIGINT,
    sku_id            BIGINT,
    sku_name          VARCHAR(255),
    image_url         VARCHAR(255),
    price             DECIMAL(12, 2),
    num               INT,
    discount          DECIMAL(12, 2),
    actually_amount   DECIMAL(12, 2),
    KEY idx_order_attached_id (order_attached_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_attached_presale (
    order_attached_id BIGINT NOT NULL PRIMARY KEY,
    deposit_bill_id   BIGINT,
    deposit_prepay_id VARCHAR(64),
    deposit_wx_pay_id VARCHAR(64),
    deposit_payment   DECIMAL(12, 2),
    deposit_status    INT,
    deposit_pay_time  DATETIME(6),
    final_bill_id     BIGINT,
    final_prepay_id   VARCHAR(64),
    final_wx_pay_id   VARCHAR(64),
    final_payment     DECIMAL(12, 2),
    final_status      INT,
    final_pay_time    DATETIME(6)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_deliver (
    order_attached_id BIGINT NOT NULL PRIMARY KEY,
    receiver_name     VARCHAR(64),
    receiver_phone    VARCHAR(32),
    receiver_address  VARCHAR(255)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_pay_bill (
    bill_id           BIGINT NOT NULL PRIMARY KEY,
    order_attached_id BIGINT,
    wechat_pay_id     VARCHAR(64),
    prepay_id         VARCHAR(64),
    user_id           INT,
    store_id          INT,
    amount            DECIMAL(12, 2),
    status            INT,
    callback_result   TEXT,
    callback_time     DATETIME(6),
    success_time      DATETIME(6),
    deleted           INT DEFAULT 0,
    created_time      DATETIME(6),
    updated_time      DATETIME(6),
    KEY idx_order_attached_id (order_attached_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_refund_apply (
    refund_id         BIGINT NOT NULL PRIMARY KEY,
    order_attached_id BIGINT,
    order_type        INT,
    order_level       INT,
    wx_pay_id         VARCHAR(64),
    wx_refund_id      VARCHAR(64),
    user_id           INT,
    store_id          INT,
    refund            DECIMAL(12, 2),
    refund_reason     VARCHAR(255),
    refuse_reason     VARCHAR(255),
    apply_time        DATETIME(6),
    apply_type        INT,
    handler_id        INT,
    reply_type        INT,
    delivery_mode     INT,
    status            INT,
    deleted           INT DEFAULT 0,
    created_time      DATETIME(6),
    updated_time      DATETIME(6),
    success_time      DATETIME(6),
    KEY idx_order_attached_id (order_attached_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_refund_detail (
    detail_id    BIGINT NOT NULL PRIMARY KEY,
    refund_id    BIGINT,
    sku_id       BIGINT,
    sku_name     VARCHAR(255),
    image_url    VARCHAR(255),
    price        DECIMAL(12, 2),
    num          INT,
    amount       DECIMAL(12, 2),
    created_time DATETIME(6),
    KEY idx_refund_id (refund_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_refund_process (
    process_id        BIGINT NOT NULL PRIMARY KEY,
    parent_process_id BIGINT,
    order_attached_id BIGINT,
    refund_id         BIGINT,
    store_id          INT,
    bpm_status        INT,
    status            INT,
    platform          INT,
    hander_id         INT,
    reason            VARCHAR(255),
    process_code      VARCHAR(64),
    deleted           INT DEFAULT 0,
    created_by_id     INT,
    created_by        VARCHAR(64),
    created_time      DATETIME(6),
    updated_by_id     INT,
    updated_by        VARCHAR(64),
    updated_time      DATETIME(6),
    KEY idx_order_attached_id (order_attached_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_refund_bill (
    bill_id           BIGINT NOT NULL PRIMARY KEY,
    order_attached_id BIGINT,
    refund_id         BIGINT,
    wechat_refund_id  VARCHAR(64),
    store_id          INT,
    user_id           INT,
    amount            DECIMAL(12, 2),
    callback_result   TEXT,
    callback_time     DATETIME(6),
    success_time      DATETIME(6),
    remark            VARCHAR(255),
    status            INT,
    deleted           INT DEFAULT 0,
    created_time      DATETIME(6),
    updated_time      DATETIME(6),
    KEY idx_order_attached_id (order_attached_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_store_wallet (
    store_id        INT NOT NULL PRIMARY KEY,
    total_amount    DECIMAL(12, 2) DEFAULT 0,
    freeze_amount   DECIMAL(12, 2) DEFAULT 0,
    unfreeze_amount DECIMAL(12, 2) DEFAULT 0,
    withdraw_secret VARCHAR(64),
    sub_mchid       VARCHAR(32),
    bank_name       VARCHAR(128)
)$$

CREATE TABLE IF NOT EXISTS mbo_withdraw_bill (
    withdraw_id     BIGINT NOT NULL PRIMARY KEY,
    store_id        INT,
    sub_mchid       VARCHAR(32),
    wx_withdraw_id  VARCHAR(64),
    amount          DECIMAL(12, 2),
    apply_time      DATETIME(6),
    success_time    DATETIME(6),
    callback_time   DATETIME(6),
    fail_cause      VARCHAR(255),
    callback_result TEXT,
    operator_by     INT,
    status          INT,
    remark          VARCHAR(255),
    bank_memo       VARCHAR(255),
    account_type    VARCHAR(32),
    created_time    DATETIME(6),
    updated_time    DATETIME(6),
    KEY idx_store_id (store_id)
)$$

CREATE TABLE IF NOT EXISTS mbo_order_close_log (
    log_id       BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code         VARCHAR(16),
    msg          VARCHAR(255),
    data         VARCHAR(255),
    data_type    VARCHAR(64),
    ip           VARCHAR(64),
    created_by   VARCHAR(255),
    created_time DATETIME(6)
)$$

CREATE TABLE IF NOT EXISTS mbo_wxpay_serial_no (
    id           BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    serial_no    VARCHAR(64),
    result       TEXT,
    status       INT,
    created_time DATETIME(6)
)$$

-- Store bills: one table a month, mbo_store_bill_yyyyMM (MonthsTableNameParser), each made from this definition.
CREATE TABLE IF NOT EXISTS mbo_store_bill (
    store_bill_id  BIGINT NOT NULL PRIMARY KEY,
    bill_id        BIGINT,
    user_id        INT,
    store_id       INT,
    store_logo     VARCHAR(255),
    head_img       VARCHAR(255),
    user_name      VARCHAR(64),
    amount         DECIMAL(12, 2),
    type           INT,
    is_refund      INT,
    refund_bill_id BIGINT,
    order_id       BIGINT,
    wx_pay_id      VARCHAR(64),
    bank_name      VARCHAR(128),
    operate_time   DATETIME(6),
    success_time   DATETIME(6),
    callback_time  DATETIME(6),
    remark         VARCHAR(255),
    product_name   VARCHAR(255),
    status         INT,
    KEY idx_store_id (store_id),
    KEY idx_bill_id (bill_id)
)$$

-- The month tables from 12 months before the start to 24 months after it.
BEGIN NOT ATOMIC
    DECLARE month DATE DEFAULT DATE_FORMAT(CURDATE() - INTERVAL 12 MONTH, '%Y-%m-01');
    WHILE month <= CURDATE() + INTERVAL 24 MONTH DO
        EXECUTE IMMEDIATE CONCAT('CREATE TABLE IF NOT EXISTS mbo_store_bill_', DATE_FORMAT(month, '%Y%m'), ' LIKE mbo_store_bill');
        SET month = month + INTERVAL 1 MONTH;
    END WHILE;
END$$
