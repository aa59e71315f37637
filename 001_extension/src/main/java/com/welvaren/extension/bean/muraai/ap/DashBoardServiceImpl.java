package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.model.muraai.ap.DashBoardResponse;
import com.welvaren.extension.repository.muraai.ap.DashBoardRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 
 * @brief This Service class would talk with Repository and gets the Dash Board
 *        Response data into the Controllers.
 */
@Service
public class DashBoardServiceImpl implements DashBoardService {

	/**
	 * Creating the reference for the Dash Board Repository.
	 */
	@Autowired
	private DashBoardRepository dashBoardRepository;

	/**
	 * @brief Getting the DashBoardResponse
	 * @return DashBoardResponse
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<DashBoardResponse> getStatus() {
		// The call is passed straight through to the repository. It runs in the ap transaction,
		// which rolls back on any exception, checked ones included.
		return dashBoardRepository.getStatus();
	}

	/**
	 * @brief Getting the DashBoardResponse
	 * @return DashBoardResponse
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<DashBoardResponse> getVendorInvoiceAmount() {
		return dashBoardRepository.getVendorInvoiceAmount();
	}

	/**
	 * @brief Getting the DashBoardResponse
	 * @return DashBoardResponse
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<DashBoardResponse> getAnnualVendorAndInvoiceAmount() {
		return dashBoardRepository.getAnnualVendorAndInvoiceAmount();
	}

	/**
	 * @brief Getting the DashBoardResponse
	 * @return DashBoardResponse
	 */

	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceAmount(String vendorCode) {
		// StringUtils.isEmpty treats both null and "" as missing. A blank such as " " is not
		// empty, so it reaches the repository.
		if (StringUtils.isEmpty(vendorCode)) {
			throw new InvalidRequestPraramException();
		}
		return dashBoardRepository.getMonthlyVendorAndInvoiceAmount(vendorCode);
	}

	/**
	 * @brief Getting the DashBoardResponse
	 * @return DashBoardResponse
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	@Override
	public Iterable<DashBoardResponse> getMonthlyVendorAndInvoiceCountStatusWise(String vendorCode,
			String monthName) {
		// The request is rejected only when both values are empty. With just one empty, the
		// repository still receives it, null or "" included.
		if (StringUtils.isEmpty(vendorCode) && StringUtils.isEmpty(monthName)) {
			throw new InvalidRequestPraramException();
		}
		return dashBoardRepository.getMonthlyVendorAndInvoiceCountStatusWise(vendorCode, monthName);
	}
}
