/*
 * Reads purchase order lines from ERP data by PO number, line number, price and material code or
 * description. Some methods return line numbers or partial copies, others full entities.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpPoLine;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ErpPoLineRepository extends CrudRepository<ErpPoLine, Integer> {

	/**
	 * Returns just the line numbers of a PO; an empty list for an unknown PO.
	 */
	@Query("select e.lineNo from ErpPoLine e where e.linePoNo = :linePoNo")
	List<Integer> getLineNoByLinePoNo(@Param("linePoNo") String linePoNo);
	
	/**
	 * The constructor expression builds ErpPoLine objects from the eight listed columns only; such
	 * objects are not managed by the persistence context, so changes to them are not written back.
	 */
	@Query("select new com.welvaren.extension.bean.muraai.ap.ErpPoLine(e.lineNo,e.lineMaterialCode,e.lineMaterialDesc,e.lineOrderQty,e.lineUom,e.linePrice,e.lineCurrency,e.lineGrossAmt) from ErpPoLine e where e.linePoNo = :linePoNo")
	List<ErpPoLine> getErpPoLineDetailByPoNo(@Param("linePoNo") String linePoNo);
	
	/**
	 * Exactly one line expected for a PO and line number; null when absent.
	 */
	public ErpPoLine findByLinePoNoAndLineNo(String linePoNo, Integer lineNo);

	/**
	 * Matches material code, PO number and price exactly; several lines can qualify, so a list is
	 * returned.
	 */
	public List<ErpPoLine> findByLineMaterialCodeAndLinePoNoAndLinePrice(String lineMaterialCode, String linePoNo,
			BigDecimal linePrice);

	public List<ErpPoLine> findByLineMaterialDescAndLinePoNoAndLinePrice(String lineMaterialDesc, String linePoNo,
			BigDecimal linePrice);
	
	public List<ErpPoLine> findByLinePoNoAndLinePrice(String linePoNo,
			BigDecimal linePrice);

	public List<ErpPoLine> findByLineNoAndLinePoNo(Integer lineNo, String linePoNo);
}
