insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (1, 'ATI', '101');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (2, 'Authentidate', '102');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (3, 'Cardiocom', '103');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (4, 'Health Hero', '104');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (5, 'VitelNet', '105');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (6, 'Viterion', '106');
insert into Vendor (Vendor_ID, Vendor_Name, Vendor_Number) values (7, 'None', '100');

-- columns: Vendor_ID, Rpt_Wk, Patient_Totals, Dialogue, MessagingByDevice, MessagingByIVR, Browser,
-- MessagingUnknown, Measurement, Video, CellModem, Satellite, DigImageCapture
insert into Facility_Activity values (1, '09/16/2006', 10, 6, 3, 2, 1, 0, 4, 1, 2, 0, 1);
insert into Facility_Activity values (1, '09/16/2006', 5, 3, 2, 1, 0, 0, 2, 0, 1, 0, 0);
insert into Facility_Activity values (2, '09/16/2006', 20, 12, 6, 4, 2, 0, 8, 2, 3, 1, 0);
insert into Facility_Activity values (3, '09/16/2006', 30, 18, 10, 5, 2, 1, 12, 3, 4, 2, 1);
insert into Facility_Activity values (4, '09/16/2006', 40, 25, 15, 6, 3, 1, 15, 4, 5, 3, 2);
insert into Facility_Activity values (5, '09/16/2006', 7, 4, 2, 1, 1, 0, 3, 1, 1, 0, 0);
insert into Facility_Activity values (6, '09/16/2006', 8, 5, 3, 1, 1, 0, 3, 0, 2, 1, 0);
insert into Facility_Activity values (7, '09/16/2006', 2, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0);
insert into Facility_Activity values (1, '09/09/2006', 9, 5, 3, 1, 1, 0, 4, 1, 2, 0, 1);
insert into Facility_Activity values (4, '09/09/2006', 38, 24, 14, 6, 3, 1, 14, 4, 5, 3, 2);
insert into Facility_Activity values (2, '09/09/2006', 19, 11, 6, 3, 2, 0, 7, 2, 3, 1, 0);
insert into Facility_Activity values (3, '09/09/2006', 31, 19, 11, 5, 2, 1, 12, 3, 4, 2, 1);
insert into Facility_Activity values (5, '09/09/2006', 6, 4, 2, 1, 1, 0, 3, 1, 1, 0, 0);
insert into Facility_Activity values (6, '09/09/2006', 9, 5, 3, 1, 1, 0, 4, 0, 2, 1, 0);
