/*
 * Read-only lookups of goods receipt rows, each a one-line delegation to the injected repository
 * inside an apTransactionManager transaction that rolls back on any exception. The line-level
 * lookup returns one row, or null when none matches; the PO-level lookup returns every row sharing
 * the PO number.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.repository.muraai.ap.ErpGoodsRecieptRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: ErpGoodsRecieptServiceImpl provides service for accessing Goods Receipt information related to PO Line Item.
 * 
 */
@Service
public class ErpGoodsRecieptServiceImpl implements ErpGoodsRecieptService {

	@Autowired
	ErpGoodsRecieptRepository erpGoodsRecieptRepository;

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public ErpGoodsReciept getDetailGrnPoNoAndGrnPoLineNo(String grnPoNo, Integer grnPoLineNo) {

		return erpGoodsRecieptRepository.findByGrnPoNoAndGrnPoLineNo(grnPoNo, grnPoLineNo);

	}

	@Override
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
	public List<ErpGoodsReciept> getGrnDetailbyPoNo(String grnPoNo) {
		return erpGoodsRecieptRepository.findAllByGrnPoNo(grnPoNo);
	}

}
