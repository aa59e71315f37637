package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.DashBoardResponse;

/**
 * 
 * @brief This Interface Service class would talk with Dash Board Repository and
 *        gets the Dash Board Response into the Controllers.
 */
public interface DashBoardService {

	Iterable<DashBoardResponse> getStatus();

	Iterable<DashBoardResponse> getVendorInvoiceAmount();

	Iterable<DashBoardResponse> getAnnualVendorAndInvoiceAmount();

	Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceAmount(String vendorCode);

	/**
	 * Either argument may be empty, but not both. The implementation rejects only the case where
	 * both are empty.
	 */
	Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceCountStatusWise(String vendorCode,
			String monthName);

}
