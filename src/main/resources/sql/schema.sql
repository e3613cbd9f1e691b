-- Schema of the commodity centre (MariaDB). Load it once into the database named in config.properties:
--   mysql -uroot commodity < src/main/resources/sql/schema.sql

CREATE TABLE IF NOT EXISTS commodity_guide_catalog (
    guide_catalog_id BIGINT NOT NULL PRIMARY KEY,
    catalog_name VARCHAR(100),
    catalog_level INT,
    catalog_status INT,
    channel_id INT,
    upper_catalog_id BIGINT,
    view_order INT
);

CREATE TABLE IF NOT EXISTS catalog_commodity_type (
    guide_catalog_id BIGINT NOT NULL,
    commodity_type_id BIGINT NOT NULL,
    channel_id INT
);

CREATE TABLE IF NOT EXISTS supplier_agreement (
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    supplier_name VARCHAR(200),
    pla_agreement_code VARCHAR(64),
    ent_agreement_code VARCHAR(64),
    agreement_name VARCHAR(300),
    agreement_src TINYINT,
    agreement_type TINYINT,
    agreement_status INT,
    agreement_variety INT,
    is_dispatch TINYINT,
    agr_location TINYINT,
    scope_type INT,
    adjust_price INT,
    adjust_price_formula VARCHAR(500),
    is_adjust_price_formula INT,
    adjust_price_formula_id BIGINT,
    adjust_price_formula_name VARCHAR(200),
    adjust_price_formula_value VARCHAR(500),
    is_add_price INT,
    is_modify_buy_price INT,
    sign_time DATETIME,
    eff_date DATETIME,
    exp_date DATETIME,
    produce_time DATETIME,
    matter_name VARCHAR(300),
    material_name_sum VARCHAR(1000),
    pay_clause VARCHAR(1000),
    pre_pay_ent INT,
    pre_pay_sup INT,
    pro_pay_ent INT,
    pro_pay_sup INT,
    mat_pay_ent INT,
    mat_pay_sup INT,
    ver_pay_ent INT,
    ver_pay_sup INT,
    pil_pay_ent INT,
    pil_pay_sup INT,
    qua_pay_ent INT,
    qua_pay_sup INT,
    producer_id BIGINT,
    producer_name VARCHAR(200),
    vendor_id BIGINT,
    vendor_name VARCHAR(200),
    vendor_contact VARCHAR(100),
    vendor_phone VARCHAR(50),
    vendor_department_id BIGINT,
    vendor_department_name VARCHAR(200),
    unit_account_id BIGINT,
    unit_account_name VARCHAR(200),
    supply_cycle INT,
    tax_rate DECIMAL(10, 4),
    service_rate DECIMAL(10, 4),
    warantty VARCHAR(500),
    currency VARCHAR(20),
    remark VARCHAR(1000),
    plan_code VARCHAR(64),
    PRIMARY KEY (agreement_id, supplier_id)
);

CREATE TABLE IF NOT EXISTS supplier_agreement_attach (
    attachment_id BIGINT NOT NULL PRIMARY KEY,
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    attachment_name VARCHAR(300),
    attachment_addr VARCHAR(1000),
    attachment_type INT
);

CREATE TABLE IF NOT EXISTS agreement_scope (
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    scope_type INT,
    scope_code BIGINT,
    scope_name VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS agreement_add_price_prop (
    add_price_prop_id BIGINT NOT NULL PRIMARY KEY,
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    prop_name VARCHAR(200),
    add_price_rate DECIMAL(10, 4)
);

CREATE TABLE IF NOT EXISTS agreement_change (
    change_id BIGINT NOT NULL PRIMARY KEY,
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    change_code VARCHAR(64),
    change_type INT,
    state INT,
    change_explain VARCHAR(2000),
    operate_time DATETIME
);

-- an approver's approval record of an agreement change (approve_status 0: pending, else reviewed)
CREATE TABLE IF NOT EXISTS agreement_change_approve (
    approve_record_id BIGINT NOT NULL PRIMARY KEY,
    change_id BIGINT NOT NULL,
    agreement_id BIGINT NOT NULL,
    approve_user_id BIGINT NOT NULL,
    approve_status INT
);

CREATE TABLE IF NOT EXISTS agreement_change_attach (
    attachment_id BIGINT NOT NULL PRIMARY KEY,
    change_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    attachment_name VARCHAR(300),
    attachment_addr VARCHAR(1000),
    attachment_type INT
);

CREATE TABLE IF NOT EXISTS agreement_major_change (
    major_change_id BIGINT NOT NULL PRIMARY KEY,
    agreement_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    agreement_name VARCHAR(300),
    eff_date DATETIME,
    exp_date DATETIME,
    scope_type INT
);

CREATE TABLE IF NOT EXISTS sku (
    sku_id BIGINT NOT NULL PRIMARY KEY,
    commodity_type_id BIGINT,
    commodity_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(200),
    vendor_id BIGINT,
    vendor_name VARCHAR(200),
    material_id BIGINT,
    ext_sku_id VARCHAR(64),
    sku_name VARCHAR(300),
    sku_long_name VARCHAR(500),
    sku_main_pic_url VARCHAR(500),
    sku_detail TEXT,
    sku_detail_url VARCHAR(500),
    pack_param VARCHAR(1000),
    brand_id BIGINT,
    brand_name VARCHAR(200),
    measure_id BIGINT,
    measure_name VARCHAR(50),
    mfg_sku VARCHAR(200),
    store_number BIGINT,
    moq BIGINT,
    pre_deliver_day INT,
    sku_location INT,
    on_shelve_way INT,
    pre_on_shelve_day INT,
    on_shelve_time DATETIME,
    sku_status INT,
    is_supplier_agreement INT,
    create_login_id BIGINT,
    create_time DATETIME,
    update_login_id BIGINT,
    update_time DATETIME,
    is_delete INT
);

-- SKU writes (CreatePASku, BusiAttributeChange, SkuApprove, MdmQryCatalogNameByIds)
CREATE TABLE IF NOT EXISTS sku_price (
    sku_id BIGINT NOT NULL,
    agreement_id BIGINT,
    agreement_sku_id BIGINT,
    agreement_price BIGINT,
    sale_price BIGINT,
    member_price BIGINT,
    market_price BIGINT,
    supplier_id BIGINT,
    currency_type INT,
    create_login_id BIGINT,
    create_time DATETIME,
    update_login_id BIGINT,
    update_time DATETIME,
    is_delete INT
);

CREATE TABLE IF NOT EXISTS sku_pic (
    sku_pic_id BIGINT NOT NULL PRIMARY KEY,
    sku_id BIGINT,
    commodity_id BIGINT,
    sku_pic_url VARCHAR(500),
    is_primary INT,
    pic_order INT,
    remark VARCHAR(500),
    supplier_id BIGINT,
    create_login_id BIGINT,
    create_time DATETIME,
    is_delete INT
);

CREATE TABLE IF NOT EXISTS sku_spec (
    sku_spec_id BIGINT NOT NULL PRIMARY KEY,
    sku_id BIGINT,
    commodity_id BIGINT,
    supplier_id BIGINT,
    commodity_spec_id BIGINT,
    commodity_prop_grp_id BIGINT,
    prop_name VARCHAR(100),
    prop_show_name VARCHAR(100),
    prop_value_list_id BIGINT,
    prop_value VARCHAR(500),
    create_login_id BIGINT,
    create_time DATETIME,
    update_time DATETIME,
    is_delete INT
);

CREATE TABLE IF NOT EXISTS commodity (
    commodity_id BIGINT NOT NULL PRIMARY KEY,
    commodity_code VARCHAR(64),
    commodity_location BIGINT,
    commodity_type_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(200),
    supplier_shop_id BIGINT,
    create_login_id BIGINT,
    create_time DATETIME,
    is_delete INT
);

CREATE TABLE IF NOT EXISTS commodity_pic (
    commodity_pic_id BIGINT NOT NULL PRIMARY KEY,
    commodity_id BIGINT,
    commodity_pic_url VARCHAR(500),
    supplier_id BIGINT,
    create_login_id BIGINT,
    create_time DATETIME,
    is_delete INT
);

CREATE TABLE IF NOT EXISTS commodity_type (
    commodity_type_id BIGINT NOT NULL PRIMARY KEY,
    catalog_id BIGINT
);

CREATE TABLE IF NOT EXISTS commodity_prop_def (
    commodity_prop_def_id BIGINT NOT NULL PRIMARY KEY,
    prop_name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS commodity_prop_grp (
    commodity_prop_grp_id BIGINT NOT NULL PRIMARY KEY,
    commodity_type_id BIGINT
);

CREATE TABLE IF NOT EXISTS prop_value_list (
    prop_value_list_id BIGINT NOT NULL PRIMARY KEY,
    commodity_prop_def_id BIGINT,
    prop_code VARCHAR(100),
    prop_value VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS e_mdm_material (
    material_id BIGINT NOT NULL PRIMARY KEY,
    material_code BIGINT,
    sys_id BIGINT,
    catalog_id BIGINT,
    long_desc VARCHAR(500),
    main_model VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS e_mdm_prop (
    material_id BIGINT NOT NULL,
    prop_name VARCHAR(100),
    prop_value VARCHAR(500),
    prop_value_id BIGINT
);

CREATE TABLE IF NOT EXISTS supplier_agreement_sku (
    agreement_sku_id BIGINT NOT NULL PRIMARY KEY,
    agreement_id BIGINT,
    supplier_id BIGINT,
    material_id VARCHAR(64),
    commodity_type_id BIGINT,
    brand_id BIGINT,
    brand_name VARCHAR(200),
    measure_id BIGINT,
    measure_name VARCHAR(50),
    supply_cycle INT,
    buy_price BIGINT,
    sale_price BIGINT,
    model VARCHAR(200),
    figure VARCHAR(200),
    spec VARCHAR(200),
    texture VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS sku_on_shelve_log (
    proc_instl_id VARCHAR(64),
    sku_id BIGINT,
    sku_location TINYINT,
    agreement_id BIGINT,
    agreement_sku_id BIGINT,
    supplier_id BIGINT,
    approve_type INT,
    approve_status INT,
    approve_result INT,
    create_login_id BIGINT,
    create_login_name VARCHAR(100),
    create_time DATETIME,
    approve_login_id BIGINT,
    approve_login_name VARCHAR(100),
    approve_time DATETIME,
    is_delete TINYINT
);

CREATE TABLE IF NOT EXISTS sku_off_shelve_log (
    proc_instl_id VARCHAR(64),
    sku_id BIGINT,
    agreement_id BIGINT,
    supplier_id BIGINT,
    approve_result INT,
    approve_login_id BIGINT,
    approve_login_name VARCHAR(100),
    approve_time DATETIME
);

CREATE TABLE IF NOT EXISTS sku_recove_on_shelve_log (
    proc_instl_id VARCHAR(64),
    sku_id BIGINT,
    agreement_id BIGINT,
    supplier_id BIGINT,
    approve_result INT,
    approve_login_id BIGINT,
    approve_login_name VARCHAR(100),
    approve_time DATETIME
);

CREATE TABLE IF NOT EXISTS sku_info_change_log (
    proc_instl_id VARCHAR(64),
    change_id BIGINT,
    sku_id BIGINT,
    supplier_id BIGINT,
    approve_result INT,
    approve_login_id BIGINT,
    approve_login_name VARCHAR(100),
    approve_time DATETIME
);

CREATE TABLE IF NOT EXISTS sku_info_change (
    change_id BIGINT NOT NULL,
    sku_id BIGINT,
    agreement_id BIGINT,
    supplier_id BIGINT,
    sku_name VARCHAR(300),
    sku_detail TEXT,
    pack_param VARCHAR(1000),
    market_price BIGINT
);

CREATE TABLE IF NOT EXISTS sku_pic_change (
    change_id BIGINT NOT NULL,
    sku_id BIGINT,
    supplier_id BIGINT,
    sku_pic_url VARCHAR(500),
    is_primary INT,
    pic_order INT
);

CREATE TABLE IF NOT EXISTS ext_commodity_prop_def (
    commodity_prop_def_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    ext_prop_name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS mdm_catalog (
    catalog_id BIGINT NOT NULL PRIMARY KEY,
    catalog_name VARCHAR(200)
);

CREATE SEQUENCE IF NOT EXISTS seq_sku;

CREATE SEQUENCE IF NOT EXISTS seq_commodity;

CREATE SEQUENCE IF NOT EXISTS seq_commodity_pic;

CREATE SEQUENCE IF NOT EXISTS seq_sku_pic;

CREATE SEQUENCE IF NOT EXISTS seq_sku_spec;

CREATE SEQUENCE IF NOT EXISTS seq_prop_value_list;

-- SKU-agreement lists (approval tasks by approver, measure units)
CREATE TABLE IF NOT EXISTS sku_on_shelve_appr_task (
    agreement_id BIGINT,
    sku_id BIGINT,
    supplier_id BIGINT,
    agr_location TINYINT,
    accept_id VARCHAR(64),
    task_status TINYINT
);

CREATE TABLE IF NOT EXISTS sku_off_shelve_appr_task (
    agreement_id BIGINT,
    sku_id BIGINT,
    supplier_id BIGINT,
    agr_location TINYINT,
    accept_id VARCHAR(64),
    task_status TINYINT
);

CREATE TABLE IF NOT EXISTS sku_regain_on_shelve_appr_task (
    agreement_id BIGINT,
    sku_id BIGINT,
    supplier_id BIGINT,
    agr_location TINYINT,
    accept_id VARCHAR(64),
    task_status TINYINT
);

CREATE TABLE IF NOT EXISTS sku_change_appr_task (
    agreement_id BIGINT,
    sku_id BIGINT,
    supplier_id BIGINT,
    agr_location TINYINT,
    accept_id VARCHAR(64),
    task_status TINYINT
);

CREATE TABLE IF NOT EXISTS commodity_measure (
    measure_name VARCHAR(50) NOT NULL PRIMARY KEY,
    measure_type INT
);
