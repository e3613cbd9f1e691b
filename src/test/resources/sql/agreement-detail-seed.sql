-- Agreements of supplier 10 for the agreement-detail tests: 9001 with attachments of each type, scopes,
-- add-price properties, two change applications (7001 a major change under approval, 7003 approved) and a major
-- change; 9002 with a price that may be adjusted and nothing else; 9003 with neither.
INSERT INTO supplier_agreement (agreement_id, supplier_id, supplier_name, pla_agreement_code, agreement_name, agreement_type,
    agreement_status, agreement_variety, agr_location, scope_type, adjust_price, tax_rate, vendor_name, producer_name,
    sign_time, eff_date, exp_date)
VALUES (9001, 10, 'Supplier 10', 'PLA-9001', 'Cement 2024', 1, 3, 2, 1, 1, 0, 0.1300, 'Yard Co', 'Producer A',
        '2024-01-05', '2024-02-01', '2025-01-31'),
       (9002, 10, 'Supplier 10', 'PLA-9002', 'Steel 2024', 2, 3, 1, 2, 2, 1, 0.0900, 'Mill Co', 'Producer B',
        '2024-03-01', '2024-03-15', '2025-03-14'),
       (9003, 10, 'Supplier 10', 'PLA-9003', 'Sand 2024', 1, 3, 1, 1, 1, 0, 0.0900, 'Pit Co', 'Producer C',
        '2024-04-01', '2024-04-15', '2025-04-14');
INSERT INTO supplier_agreement_attach (attachment_id, agreement_id, supplier_id, attachment_name, attachment_addr, attachment_type)
VALUES (1, 9001, 10, 'text.pdf', 'http://files.example.com/agr/9001/text.pdf', 0),
       (2, 9001, 10, 'supplement.pdf', 'http://files.example.com/agr/9001/supplement.pdf', 1),
       (3, 9001, 10, 'licence.jpg', 'http://files.example.com/agr/9001/licence.jpg', 2);
INSERT INTO agreement_scope (agreement_id, supplier_id, scope_type, scope_code, scope_name)
VALUES (9001, 10, 1, 310000, 'Shanghai'), (9001, 10, 1, 320000, 'Jiangsu'), (9001, 10, 2, 5, 'Building');
INSERT INTO agreement_add_price_prop (add_price_prop_id, agreement_id, supplier_id, prop_name, add_price_rate)
VALUES (1, 9001, 10, 'brand', 0.0500), (2, 9001, 10, 'spec', 0.0200);
INSERT INTO agreement_change (change_id, agreement_id, supplier_id, change_code, change_type, state, change_explain)
VALUES (7001, 9001, 10, 'CHG-7001', 7, 1, 'Extend the term'),
       (7003, 9001, 10, 'CHG-7003', 2, 2, 'New contact');
INSERT INTO agreement_change_attach (attachment_id, change_id, supplier_id, attachment_name, attachment_addr, attachment_type)
VALUES (8001, 7001, 10, 'term.docx', 'http://files.example.com/chg/7001/term.docx', 1),
       (8002, 7003, 10, 'contact.docx', 'http://files.example.com/chg/7003/contact.docx', 1);
INSERT INTO agreement_major_change (major_change_id, agreement_id, supplier_id, agreement_name, exp_date)
VALUES (6001, 9001, 10, 'Cement 2024 (extended)', '2025-12-31');
