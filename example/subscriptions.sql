INSERT INTO Customer (id, code) VALUES (1, 'CLI001'), (2, 'CLI002');
INSERT INTO CustomerAccount (id, customer_id) VALUES (1, 1), (2, 2);
INSERT INTO BillingAccount (id, customerAccount_id) VALUES (1, 1), (2, 2);
INSERT INTO UserAccount (id, billingAccount_id) VALUES (1, 1), (2, 2);
INSERT INTO Subscription (id, code, terminationDate, userAccount_id) VALUES (1, 'ABO001', NULL, 1), (2, 'ABO002', '2026-01-31', 1), (3, 'ABO003', NULL, 2);
