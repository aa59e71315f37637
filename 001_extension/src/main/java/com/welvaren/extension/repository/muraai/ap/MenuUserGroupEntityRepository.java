/*
 * Maintains MenuUserGroupEntityMapping rows, each tying a menu to a user, a group, an entity, or a
 * group and entity pair. Beyond CRUD it bulk-deletes mappings by id. It also finds a menu's
 * mappings with a given status for one user, for a group or an entity, or for an exact group and
 * entity pair.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface MenuUserGroupEntityRepository extends  CrudRepository<MenuUserGroupEntityMapping, BigInteger>{

	/**
	 * Runs in a transaction, joining the caller's if one is active. The bulk delete skips the
	 * persistence context, so mappings loaded earlier stay in memory after their rows are deleted.
	 */
	@Transactional
	@Modifying
	@Query("delete from MenuUserGroupEntityMapping mugem where mugem.menuUserGroupEntityId IN (:menuUserGroupEntityMappingIdList)")
	void deleteAllMenuUserGroupEntityMapping(@Param("menuUserGroupEntityMappingIdList")List<BigInteger> menuUserGroupEntityMappingIdList);
	
	/**
	 * All three values must match; a null user id matches no rows.
	 */
	@Query("select mugem from MenuUserGroupEntityMapping mugem where mugem.menuId=:menuId and mugem.userId=:userId and mugem.status=:status")
	List<MenuUserGroupEntityMapping> getMenuUserGroupEntityMappingDetailByMenuIdAndUserIdAndStatus(@Param("menuId")BigInteger menuId,
			@Param("userId")BigInteger userId,
			@Param("status")Integer status);
	
	 /**
	  * Uses OR, so a row that matches either the group or the entity qualifies. Passing null for
	  * one side leaves only the other side able to match.
	  */
	 @Query("select mugem from MenuUserGroupEntityMapping mugem where mugem.menuId=:menuId and (mugem.groupId=:groupId or mugem.entityId=:entityId) and mugem.status=:status")
	 List<MenuUserGroupEntityMapping> getMenuUserGroupEntityMappingDetailByMenuIdAndGroupIdOrEntityIdAndStatus(@Param("menuId")BigInteger menuId,
				@Param("groupId")BigInteger groupId,
				@Param("entityId")BigInteger entityId,
				@Param("status")Integer status);
	 
	 /**
	  * Both group and entity must match, so a null for either returns nothing, and rows stored
	  * with a null group or entity are not found here.
	  */
	 @Query("select mugem from MenuUserGroupEntityMapping mugem where mugem.menuId=:menuId and mugem.groupId=:groupId and mugem.entityId=:entityId and mugem.status=:status")
	  List<MenuUserGroupEntityMapping> getMenuUserGroupEntityMappingDetailBymenuIdAndGroupidAndEntityIdAndStatus(@Param("menuId")BigInteger menuId,
				@Param("groupId")BigInteger groupId,
				@Param("entityId")BigInteger entityId,
				@Param("status")Integer status);
}
