-- SKU-agreement lists. Users in stubs/stub-users.json: 5001 (company 50, department 510, the distribution-manager
-- role 3, data permissions on department 510), 5002 (company 50, department 520, no role, no permissions).
INSERT INTO supplier_agreement (agreement_id, supplier_id, pla_agreement_code, ent_agreement_code, agreement_name, agreement_type,
                                agr_location, producer_id, producer_name, vendor_name, vendor_contact, vendor_phone,
                                vendor_department_id, unit_account_id, unit_account_name, sign_time) VALUES
    (9501, 50, 'PLA-9501', 'ENT-9501', 'Steel 2024', 1, 1, 5002, 'Zhou Ba', 'Anshan Steel', 'Gao', '0412-1', 510, 7, 'Unit 7', '2024-01-10'),
    (9502, 50, 'PLA-9502', 'ENT-9502', 'Cable 2024', 1, 1, 5001, 'Sun Qi', 'Far East', 'Li', '0510-2', 520, 7, 'Unit 7', '2024-02-10'),
    (9503, 60, 'PLA-9503', 'ENT-9503', 'Pipe 2024', 2, 2, 5002, 'Zhou Ba', 'Pipe Co', 'Wu', '0311-3', 610, 8, 'Unit 8', '2024-03-10');

INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id) VALUES
    (1, 9501, 50), (2, 9501, 50), (3, 9501, 50), (4, 9502, 50), (5, 9503, 60);

-- sku_status: 4 on the shelf, 5 taken off the shelf
INSERT INTO sku (sku_id, supplier_id, sku_name, brand_name, vendor_name, material_id, measure_name, moq, sku_status, is_delete) VALUES
    (95011, 50, 'Rebar 12mm', 'AS', 'Anshan Steel', 880001, 't', 2, 4, 0),
    (95012, 50, 'Rebar 16mm', 'AS', 'Anshan Steel', 880002, 't', NULL, 4, 0),
    (95013, 50, 'Wire Rod', 'AS', 'Anshan Steel', 880003, 'kg', 1, 5, 0),
    (95021, 50, 'Cable 3x2.5', 'FE', 'Far East', 880004, 'm', 1, 4, 0),
    (95031, 60, 'Pipe DN50', 'PC', 'Pipe Co', 880005, 'm', 1, 4, 0);

INSERT INTO sku_price (sku_id, agreement_id, agreement_sku_id, agreement_price, sale_price, supplier_id, is_delete) VALUES
    (95011, 9501, 1, 400000, 450000, 50, 0), (95012, 9501, 2, 410000, 460050, 50, 0), (95013, 9501, 3, 5000, 6000, 50, 0),
    (95021, 9502, 4, 1200, 1500, 50, 0), (95031, 9503, 5, 9000, 9900, 60, 0);

INSERT INTO sku_spec (sku_spec_id, sku_id, supplier_id, prop_name, prop_value, is_delete) VALUES
    (1, 95011, 50, '型号', 'HRB400-12', 0), (2, 95011, 50, '规格', '12mm', 0), (3, 95012, 50, '型号', 'HRB400-16', 0),
    (4, 95012, 50, '图号', 'T-16', 0), (5, 95021, 50, '型号', 'YJV-3x2.5', 0), (6, 95013, 50, '型号', 'Q195', 0);

INSERT INTO commodity_measure (measure_name, measure_type) VALUES ('t', 1), ('kg', 1), ('m', 2);

-- approval tasks: task_status 0 waiting, 1 done
INSERT INTO sku_on_shelve_appr_task (agreement_id, sku_id, supplier_id, agr_location, accept_id, task_status) VALUES
    (9501, 95011, 50, 1, '5002', 0), (9501, 95012, 50, 1, '5002', 0), (9502, 95021, 50, 1, '5002', 0),
    (9501, 95013, 50, 1, '5002', 1), (9501, 95011, 50, 1, '5001', 0), (9502, 95021, 50, 1, '5001', 0),
    (9503, 95031, 60, 2, '5001', 0);
INSERT INTO sku_change_appr_task (agreement_id, sku_id, supplier_id, agr_location, accept_id, task_status) VALUES
    (9502, 95021, 50, 1, '5002', 0);

INSERT INTO sku_on_shelve_log (agreement_id, sku_id, supplier_id) VALUES (9501, 95011, 50), (9503, 95031, 60);

INSERT INTO sku_recove_on_shelve_log (agreement_id, sku_id, supplier_id) VALUES (9501, 95013, 50), (9501, 95011, 50), (9502, 95021, 50);
