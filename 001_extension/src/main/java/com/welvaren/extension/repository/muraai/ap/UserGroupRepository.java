/*
 * Maintains UserGroupMapping rows, registered under a bean name that keeps it apart from other
 * UserGroupRepository types. The sync methods let a caller move all rows from one sync status to
 * another and then delete the rows still left in a given status.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.UserGroupMapping;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("apUserGroupRepository")
public interface UserGroupRepository extends CrudRepository<UserGroupMapping, BigInteger> {

	/**
	 * Moves every mapping in one sync status to another in a single update, for example from 1 to
	 * 2. Placeholder i binds newSyncStatus and j binds currentSyncStatus.
	 */
	@Modifying
	@Transactional
	@Query("update UserGroupMapping ugm set ugm.syncStatus=:i where ugm.syncStatus=:j")
	void updateSynStatusWithTwo(@Param("i") int newSyncStatus, @Param("j") int currentSyncStatus);

	/**
	 * Deletes every mapping that carries the given sync status, without loading the rows first.
	 */
	@Modifying
	@Transactional
	@Query("delete from UserGroupMapping ugm where ugm.syncStatus=:i")
	void deleteWithSyncStatusTwo(@Param("i") int syncStatus);

	/**
	 * Single result: it returns null when the user is not in that group.
	 */
	@Query("select ugm from UserGroupMapping ugm where ugm.userId=:userId and ugm.groupId=:groupId")
	UserGroupMapping getUserGrpMappingForUserIdAndGrpId(@Param("userId") BigInteger userId,
			@Param("groupId") BigInteger groupId);
 
	
	/**
	 * Only mappings with both sync status 1 and status 1 contribute user ids.
	 */
	@Query("select ugm.userId from UserGroupMapping ugm where ugm.groupId=:groupId and ugm.syncStatus=1 and ugm.status=1")
	List<BigInteger> getUserIdsByGroupId(@Param("groupId") BigInteger groupId);
}
