/*
 * Manages group masters: lookup by description, and two bulk statements driven by syncStatus
 * values that the caller supplies. The update and the delete each run in a transaction and act on
 * the database directly, so group entities already loaded keep their old state.
 */
package com.welvaren.extension.repository.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.GroupMaster;

import java.math.BigInteger;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface GroupMasterRepository extends CrudRepository<GroupMaster, BigInteger>, JpaSpecificationExecutor<GroupMaster> { 

	/**
	 * Single result by exact description; null when none, an exception if several groups share it.
	 */
	@Query("select gm from GroupMaster gm where gm.groupDesc = :groupDesc")
	GroupMaster getGroupMasterGroupDesc(@Param("groupDesc") String groupDesc);
	
	/**
	 * Sets syncStatus to i on every row currently at j; for example updateSynStatusWithTwo(2, 1)
	 * turns all status 1 rows into status 2, whatever number the method name suggests.
	 */
	@Modifying
	@Transactional
	@Query(value="update GroupMaster gm set gm.syncStatus=:i where gm.syncStatus=:j")
	void updateSynStatusWithTwo(@Param("i") int i, @Param("j") int j);
	
	/**
	 * Deletes every group whose syncStatus equals i in one statement, so any value passed, not
	 * just two, is honoured.
	 */
	@Modifying
	@Transactional
	@Query(value="delete from GroupMaster gm where gm.syncStatus=:i")
	void deleteWithSyncStatusTwo(@Param("i") int i);
}
