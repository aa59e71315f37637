/*
 * Looks up entity masters by name, code, id list or a code plus unit id, besides CRUD and runtime
 * Specification queries.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.EntityMaster;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EntityMasterRepository
		extends CrudRepository<EntityMaster, BigInteger>, JpaSpecificationExecutor<EntityMaster> {

	/**
	 * Single result by entityName: null when absent, an exception when several entities share the
	 * name.
	 */
	@Query("select em from EntityMaster em where em.entityName = :entityName")
	EntityMaster getEntityMasterByEntityName(@Param("entityName") String entityName);

	/**
	 * Loads all entities whose id is in the list; ids with no row are skipped, so the result can
	 * be shorter than the input.
	 */
	@Query("select em from EntityMaster em where em.entityId IN (:entityIdList)")
	List<EntityMaster> getEntityMastersForUpdate(@Param("entityIdList") List<BigInteger> entityIdList);


	/**
	 * The IN clause receives one String, so it matches entityCode exactly and returns every entity
	 * with that code.
	 */
	@Query("select em from EntityMaster em where em.entityCode IN (:entityCode)")
	List<EntityMaster> getEntityMaster(@Param("entityCode") String entityCode);

	String DEL_QUERY_CONST = "delete from EntityMaster enm where enm.entityId in (?1)";

	/**
	 * The subentity argument is compared with entityCode and the entityCode argument with
	 * apUnitId; a single result is expected.
	 */
	@Query("select em from EntityMaster em where em.entityCode = :subentity and em.apUnitId = :entityCode")
	EntityMaster getEntityByEntityCodeSubentity(@Param("subentity") String subentityName,@Param("entityCode") String entityCode);
}
