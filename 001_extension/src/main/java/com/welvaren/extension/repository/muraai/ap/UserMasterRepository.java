/*
 * Maintains UserMaster rows by BigInteger id, with specification queries and two bulk sync-status
 * operations used to move and then remove users by status.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.UserMaster;

import java.math.BigInteger;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface UserMasterRepository extends CrudRepository<UserMaster, BigInteger>, JpaSpecificationExecutor<UserMaster> {

	/**
	 * Moves every user in one sync status to another in one statement; i is the new value and j
	 * the current value.
	 */
	@Modifying
	@Transactional
	@Query("update UserMaster um set um.syncStatus=:i where um.syncStatus=:j")
	void updateSynStatusWithTwo(@Param("i") int newSyncStatus, @Param("j") int currentSyncStatus);

	/**
	 * Deletes every user still in the given sync status; the update skips the persistence context,
	 * so users loaded earlier stay in memory.
	 */
	@Modifying
	@Transactional
	@Query("delete from UserMaster um where um.syncStatus=:i")
	void deleteWithSyncStatusTwo(@Param("i") int syncStatus);




}
