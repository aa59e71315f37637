/*
 * Finds goods receipt lines for a purchase order by PO number, line number, price and material
 * code or description, using Spring Data derived queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpGoodsReciept;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ErpGoodsRecieptRepository extends CrudRepository<ErpGoodsReciept, BigInteger> {
	/**
	 * Derived query on PO number and line number; null when no receipt matches, an exception when
	 * several receipts share that pair.
	 */
	public ErpGoodsReciept findByGrnPoNoAndGrnPoLineNo(String grnPoNo, Integer grnPoLineNo);

	public List<ErpGoodsReciept> findAllByGrnPoNo(String grnNo);

	public List<ErpGoodsReciept> findByGrnAsnMaterialDescAndGrnPoNoAndGrnPrice(String grnAsnMaterialDesc,
			String grnPoNo, BigDecimal grnPrice);

	/**
	 * Arguments bind by position to the property names in the method name, so the first argument
	 * is matched against grnAsnMaterialCode despite its parameter name.
	 */
	public List<ErpGoodsReciept> findByGrnAsnMaterialCodeAndGrnPoNoAndGrnPrice(String grnAsnMaterialDesc,
			String grnPoNo, BigDecimal grnPrice);

	public List<ErpGoodsReciept> findByGrnPoNoAndGrnPrice(String grnPoNo,
			BigDecimal grnPrice);

	/**
	 * Same criteria as findByGrnPoNoAndGrnPoLineNo with arguments reversed, but it returns a list,
	 * so duplicate receipts do not raise an error.
	 */
	public List<ErpGoodsReciept> findByGrnPoLineNoAndGrnPoNo(Integer linePoLineNo, String linePoNo);
}
