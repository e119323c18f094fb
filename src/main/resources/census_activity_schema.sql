create table Vendor (
	Vendor_ID int not null primary key,
	Vendor_Name varchar(50) not null,
	Vendor_Number varchar(20) not null
);

create table Facility_Activity (
	Vendor_ID int not null references Vendor (Vendor_ID),
	Rpt_Wk datetime not null,
	Patient_Totals int,
	Dialogue int,
	MessagingByDevice int,
	MessagingByIVR int,
	Browser int,
	MessagingUnknown int,
	Measurement int,
	Video int,
	CellModem int,
	Satellite int,
	DigImageCapture int
);
