/*
 * Purchase order line lookups that pass straight through to ErpPoLineRepository. Each runs in a
 * transaction on apTransactionManager that rolls back on any exception. The line numbers of an
 * order, all of its lines, or one line picked by order and line number can be fetched.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ErpPoLineRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ErpPoLineRepositoryServiceImpl implements ErpPoLineService{
	
	@Autowired
	ErpPoLineRepository erpPoLineRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public List<Integer> getLineNoByLinePoNo(String linePoNo) {
		return erpPoLineRepository.getLineNoByLinePoNo(linePoNo);
	}
	
	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public List<ErpPoLine> getErpPoLineDetailByPoNo(String linePoNo) {
		return erpPoLineRepository.getErpPoLineDetailByPoNo(linePoNo);
	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = {Exception.class})
	public ErpPoLine getErpPoLineDetailByPoNoAndLineNO(String poNo, Integer lineNo) {		
		// Both keys are needed together to pick out one line, and the entity comes back as the
		// repository returns it.
		return erpPoLineRepository.findByLinePoNoAndLineNo(poNo, lineNo);
	}
}
