-- Agreement lists. Users in stubs/stub-users.json: 4001 (company 40; province 4100, trade 4200, branch
-- company 4300, project company 4400; departments per resource), 4002 (company 0, province 4101, no permissions).
INSERT INTO supplier_agreement (agreement_id, supplier_id, agreement_name, agreement_src, agreement_status,
                                vendor_department_id, producer_id, sign_time) VALUES
    (4101, 41, 'Steel 1', 1, 3, 410, 4001, '2024-01-01'),
    (4102, 41, 'Steel 2', 1, 3, 420, 4001, '2024-02-01'),
    (4103, 42, 'Cable 3', 1, 3, 410, 4001, '2024-03-01'),
    (4104, 42, 'Cable 4', 1, 3, 430, 4001, '2024-04-01'),
    (4105, 41, 'Pipe 5', 2, 3, 410, 4002, '2024-05-01');

INSERT INTO agreement_scope (agreement_id, supplier_id, scope_type, scope_code) VALUES
    (4101, 41, 1, 4100), (4102, 41, 2, 4200), (4103, 42, 3, 4300), (4104, 42, 4, 4400), (4105, 41, 1, 4100),
    (4104, 42, 1, 4101);

INSERT INTO supplier_agreement_sku (agreement_sku_id, agreement_id, supplier_id, material_id) VALUES
    (4201, 4101, 41, 'M1'), (4202, 4103, 42, 'M1'), (4203, 4102, 41, 'M2');

INSERT INTO agreement_change (change_id, agreement_id, supplier_id, change_code, change_type, state, operate_time) VALUES
    (4301, 4101, 41, 'CHG-1', 1, 1, '2024-01-10'),
    (4302, 4102, 41, 'CHG-2', 1, 1, '2024-03-01'),
    (4303, 4103, 42, 'CHG-3', 2, 2, '2024-01-20'),
    (4304, 4105, 41, 'CHG-4', 1, 1, '2024-01-15');

-- approval records: 0 pending, 1 reviewed
INSERT INTO agreement_change_approve (approve_record_id, change_id, agreement_id, approve_user_id, approve_status) VALUES
    (4401, 4301, 4101, 4001, 0), (4402, 4302, 4102, 4001, 0), (4403, 4303, 4103, 4001, 1), (4404, 4304, 4105, 4001, 0),
    (4405, 4301, 4101, 4002, 0);

INSERT INTO sku_info_change (change_id, sku_id, agreement_id, supplier_id) VALUES
    (4501, 1, 4101, 41), (4502, 2, 4101, 41), (4503, 3, 4102, 41), (4504, 4, 4105, 41);

-- price rows: 0 live, 1 deleted (4102 has a deleted one only)
INSERT INTO sku_price (sku_id, agreement_id, supplier_id, is_delete) VALUES
    (1, 4101, 41, 0), (2, 4101, 41, 0), (3, 4103, 42, 0), (4, 4104, 42, 0), (6, 4101, 41, 1), (7, 4102, 41, 1);

INSERT INTO sku_off_shelve_log (sku_id, agreement_id, supplier_id) VALUES
    (1, 4101, 41), (1, 4101, 41), (2, 4101, 41), (3, 4102, 41), (5, 4105, 41);
