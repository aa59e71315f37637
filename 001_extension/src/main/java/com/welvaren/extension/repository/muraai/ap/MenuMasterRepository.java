package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MenuMaster;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MenuMasterRepository extends CrudRepository<MenuMaster, BigInteger>, JpaSpecificationExecutor<MenuMaster> {

	/**
	 * The id collection binds as positional parameter 1, not by name.
	 */
	String DEL_QUERY_CONST = "delete from MenuMaster me where me.menuId in (?1)";

	/**
	 * A menu is included when its mapping names the user directly, or names one of the user's
	 * active entities with no group, or one of the user's active groups with no entity, or both an
	 * active entity and an active group of the user; in each case the mapping itself must be
	 * active. The fragments are concatenated, so each
	 * keyword must keep a space or parenthesis next to it.
	 */
	String QUERY = "select mm from MenuMaster mm where mm.menuId in (select mugem.menuId from MenuUserGroupEntityMapping mugem "
			+ "where (mugem.userId = :userId or"
			+ "(mugem.entityId in ( select uem.entityId from UserEntityMapping uem where uem.userId = :userId and uem.status = 1) and mugem.groupId is null) or"
			+ "(mugem.groupId in ( select ugm.groupId from UserGroupMapping ugm where ugm.userId = :userId and ugm.status = 1 ) and mugem.entityId is null)"
			+ "or(mugem.entityId in ( select uem.entityId from UserEntityMapping uem  where uem.userId = :userId and uem.status = 1)"
			+ " and(mugem.groupId in ( select ugm.groupId from UserGroupMapping ugm where ugm.userId = :userId and ugm.status = 1)))) and mugem.status = 1)";
	
	
	@Query(value = QUERY)
	Iterable<MenuMaster> getMenuMasterByUserId(@Param("userId") BigInteger userId);
	
	
	/**
	 * Exact match on description and status, so several menus can come back.
	 */
	@Query("select mm from MenuMaster mm where mm.menuDesc=:menuDesc and mm.status=:status")
	List<MenuMaster> getMenuMasterByMenuDescription(@Param("menuDesc")String menuDesc,@Param("status") Integer status);

}
