/*
 * Lookup contract for goods receipt rows by PO number, optionally narrowed by line number.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.util.List;

public interface ErpGoodsRecieptService {

	ErpGoodsReciept getDetailGrnPoNoAndGrnPoLineNo(String grnPoNo, Integer grnPoLineNo);

	List<ErpGoodsReciept> getGrnDetailbyPoNo(String poNo);

}
