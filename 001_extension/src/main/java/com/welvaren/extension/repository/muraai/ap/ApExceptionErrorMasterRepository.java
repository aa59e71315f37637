/*
 * CRUD for error master rows keyed by a String error code, plus a projection returning just the
 * description for one code.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionErrorMaster;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApExceptionErrorMasterRepository extends CrudRepository<ApExceptionErrorMaster, String> {

	/**
	 * Single-value projection: null when the code is absent, an exception if several rows share
	 * the code.
	 */
	@Query("select e.errorDesc from ApExceptionErrorMaster e where e.errorCode = :errorCode")
	String getErrorDescByErrorCode(@Param("errorCode") String errorCode);
}
