/*
 * Reads UserEntityMapping rows by BigInteger id, with QueryDSL predicate queries and one lookup by
 * user and entity.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.UserEntityMapping;

import java.math.BigInteger;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserEntityMappingRepository extends CrudRepository<UserEntityMapping, BigInteger>, QueryDslPredicateExecutor<UserEntityMapping> {

	/**
	 * Delete statement kept as a constant; the positional parameter ?1 inside IN takes the
	 * collection of mapping ids.
	 */
	String DEL_QUERY_CONST = "delete from UserEntityMapping ue where ue.userEntityMappingId in (?1)";
	 
	/**
	 * Single result: it returns null when no mapping links that user and entity, and fails if
	 * several do.
	 */
	@Query("select u from UserEntityMapping u where u.userId = :userId and u.entityId = :entityId")
	UserEntityMapping getUserEntityMappingByUserIdEntityId(@Param("userId") BigInteger userId, @Param("entityId") BigInteger entityId);
}
