/*
 * Purchase order header lookups that hand each request straight to ErpPoHeaderRepository. Every
 * call runs in a transaction on apTransactionManager that rolls back on any exception, checked
 * ones included. Two lookups return every matching header as a list, and the third returns a
 * single header found by its number.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ErpPoHeaderRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ErpPoHeaderServiceImpl implements ErpPoHeaderService {
	
	@Autowired
	private ErpPoHeaderRepository erpPoHeaderRepository;
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public List<ErpPoHeader> getErpPoHeaderDetailByVendorCode(String vendorCode) throws Exception {
		return erpPoHeaderRepository.getErpPoHeaderDetailByVendorCode(vendorCode);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public List<ErpPoHeader> getErpPoHeaderDetailByPoNumber(String poNumber) throws Exception {
		return erpPoHeaderRepository.getErpPoHeaderDetailByPoNumber(poNumber);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public ErpPoHeader getErpPoHeaderByPoNumber(String poNumber) {		
		// Returns the repository result unchanged, so a number with no stored header reaches the
		// caller as whatever the finder gives for no match.
		return erpPoHeaderRepository.findByPoNo(poNumber);
	}

}
