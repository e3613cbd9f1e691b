-- One-time setup, run as MariaDB's root (through the socket): the database and the user of config.properties.
CREATE DATABASE IF NOT EXISTS commodity DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'commodity'@'localhost' IDENTIFIED BY 'commodity';
CREATE USER IF NOT EXISTS 'commodity'@'127.0.0.1' IDENTIFIED BY 'commodity';
GRANT ALL ON commodity.* TO 'commodity'@'localhost';
GRANT ALL ON commodity.* TO 'commodity'@'127.0.0.1';
