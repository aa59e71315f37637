/*
 * Reads one ERP input configuration by its rfcName on top of inherited CRUD.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ErpInputConfig;

import java.math.BigInteger;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ErpInputConfigRepository extends CrudRepository<ErpInputConfig, BigInteger> {

	/**
	 * Null when no configuration has the name, an exception if several rows share it.
	 */
	@Query("select e from ErpInputConfig e where e.rfcName=:rfcName")
	ErpInputConfig getErpInputConfigByRfcName(@Param("rfcName") String rfcName);

}
