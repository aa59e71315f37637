-- Tables whose BigInteger ids the database generates: Hibernate would declare them decimal, which
-- cannot auto-increment, so they are created here with a BIGINT key and Hibernate adds the rest.
CREATE TABLE IF NOT EXISTS ap_tax_code (tax_code_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS cost_center (cost_center_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS erp_goods_reciept (erp_goods_reciept_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS gl_code (gl_code_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS vendor_master (vendor_master_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY) ENGINE=InnoDB;
CREATE TABLE IF NOT EXISTS erp_input_config (erp_input_config_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	rfc_name VARCHAR(255), inception_date DATETIME, duration_in_days INTEGER, last_invoked_on DATETIME) ENGINE=InnoDB;
