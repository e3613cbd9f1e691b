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

CREATE TABLE IF NOT EXISTS sku (
    sku_id BIGINT NOT NULL PRIMARY KEY,
    commodity_type_id BIGINT
);
