/*
 * Spring Data CRUD access to ERP purchase-order headers keyed by BigInteger, with JPQL lists of
 * all headers for a vendor code or a PO number.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpPoHeader;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ErpPoHeaderRepository extends CrudRepository<ErpPoHeader, BigInteger> {

	@Query("select e from ErpPoHeader e where e.poVendor = :vendorCode")
	List<ErpPoHeader> getErpPoHeaderDetailByVendorCode(@Param("vendorCode") String vendorCode);

	@Query("select e from ErpPoHeader e where e.poNo = :poNo")
	List<ErpPoHeader> getErpPoHeaderDetailByPoNumber(@Param("poNo") String poNo);

	/**
	 * Returns null when no header has this PO number; Spring Data throws if several do.
	 */
	ErpPoHeader findByPoNo(String poNo);
}
