-- Date windows of the scheduled ERP imports, one row per RFC (ErpConfigUtil).
INSERT INTO erp_input_config (rfc_name, inception_date, duration_in_days)
	SELECT 'ZMUR_COST_CENTER', '2026-01-01', 7 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM erp_input_config WHERE rfc_name = 'ZMUR_COST_CENTER');
INSERT INTO erp_input_config (rfc_name, inception_date, duration_in_days)
	SELECT 'ZMUR_VENDOR_DETAILS', '2026-01-01', 7 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM erp_input_config WHERE rfc_name = 'ZMUR_VENDOR_DETAILS');
INSERT INTO erp_input_config (rfc_name, inception_date, duration_in_days)
	SELECT 'ZMUR_PAYMENT_DETAILS', '2026-01-01', 7 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM erp_input_config WHERE rfc_name = 'ZMUR_PAYMENT_DETAILS');
