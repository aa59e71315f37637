/*
 * Queries success rules by exception id and non-PO flag, reads single columns from them, and
 * bulk-deletes them by rule id. The reads return managed entities or plain values, while the
 * delete goes straight to the database.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApExceptionSuccessRules;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface ApExceptionSuccessRulesRepository extends CrudRepository<ApExceptionSuccessRules, Integer> {
	/**
	 * Derived query: Spring Data turns the text after "By" into where exceptionId = ?1 and returns
	 * every matching rule, or an empty list.
	 */
	ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionId(Integer exceptionId);

	/**
	 * Error code of one rule; null when the id is unknown, an exception if the query finds several
	 * rows.
	 */
	@Query("select s.errorCode from ApExceptionSuccessRules s where s.successRuleId = :successRuleId")
	String getErrorCodeBySuccessRuleId(@Param("successRuleId") Integer successRuleId);

	@Query("select s from ApExceptionSuccessRules s where s.isNonPo = :isNonPo")
	Iterable<ApExceptionSuccessRules> getApExceptionSuccessRuleByIsNonPo(@Param("isNonPo") String isNonPo);

	/**
	 * Bulk JPQL delete that joins a running transaction or opens its own; it skips the persistence
	 * context, so rules already loaded stay in memory after their rows are gone.
	 */
	@Query("delete from ApExceptionSuccessRules apsr where apsr.successRuleId IN (:successRuleIdList)")
	@Transactional
	@Modifying
	void deletesuccessRuleId(@Param("successRuleIdList") List<Integer> successRuleId);
	
	/**
	 * Returns each exceptionId that has at least one success rule, listed once, and not the rule
	 * ids.
	 */
	@Query("select distinct r.exceptionId  from ApExceptionSuccessRules r")
	List<Integer> getDistinctRuleId();
	
	/**
	 * Parameters bind by name, so the argument order differing from the where clause has no
	 * effect.
	 */
	@Query("select s from ApExceptionSuccessRules s where s.isNonPo = :isNonPo and s.exceptionId = :exceptionId")
	ArrayList<ApExceptionSuccessRules> getApExceptionSuccessRulesByExceptionIdAndIsNonPo(@Param("exceptionId") Integer exceptionId, @Param("isNonPo") String isNonPo);
}
