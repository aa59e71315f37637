/*
 * Reads exception validations by validation id, non-PO flag or exception id, and bulk-deletes them
 * by a list of validation ids. The reads go through JPQL over the ApExceptionValidations entity,
 * and the delete runs as a single database statement.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionValidations;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface ApExceptionValidationsRepository extends CrudRepository<ApExceptionValidations, Integer> {
	/**
	 * Projects one validation's error code; null when absent, an exception when the query yields
	 * more than one row.
	 */
	@Query("select v.errorCode from ApExceptionValidations v where v.validationId = :validationId")
	String getErrorCodeByValidationId(@Param("validationId") Integer validationId);

	/**
	 * Every validation whose isNonPo equals the given text exactly; an empty Iterable when none
	 * match.
	 */
	@Query("select a from ApExceptionValidations a where a.isNonPo = :isNonPo")
	Iterable<ApExceptionValidations> getAllApExceptionValidationsByIsNonPo(@Param("isNonPo") String isNonPo);

	@Query("select v from ApExceptionValidations v where v.exceptionId = :exceptionId")
	Iterable<ApExceptionValidations> getApExceptionValidationByExceptionId(@Param("exceptionId") Integer exceptionId);

	/**
	 * Bulk delete in one statement inside a transaction; entities already held in the persistence
	 * context are not removed from memory, so later reads in the same session may still see them.
	 */
	@Query("delete from ApExceptionValidations aev where aev.validationId IN (:validationIdList)")
	@Transactional
	@Modifying
	void deleteAllvalidationId(@Param("validationIdList") List<Integer> validationId);
}
