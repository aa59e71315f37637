/*
 * CRUD for exception master rows keyed by Integer, plus a projection that reads one exception's
 * description by its id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionMaster;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApExceptionMasterRepository extends CrudRepository<ApExceptionMaster, Integer> {

	/**
	 * Returns the description string alone; null when no exception has that id, and an exception
	 * is raised if more than one row matches.
	 */
	@Query("select e.exceptionDesc from ApExceptionMaster e where e.exceptionId = :exceptionId")
	String getExceptionDescByExceptionId(@Param("exceptionId") Integer exceptionId);
}
