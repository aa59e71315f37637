/*
 * Adds to the inherited CRUD methods one JPQL projection that reads a custom rule's description
 * text by its id.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.ApCustomRules;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApCustomRulesRepository extends CrudRepository<ApCustomRules, Integer> {
	/**
	 * Selects only the description column, so no entity is loaded; the result is null when no row
	 * has that id, and Spring Data throws if more than one row matches.
	 */
	@Query("select c.customRuledDesc from ApCustomRules c where c.apCustomRuleId = :apCustomRuleID")
	String getCustomRuleDescById(@Param("apCustomRuleID") Integer apCustomRuleID);
}
