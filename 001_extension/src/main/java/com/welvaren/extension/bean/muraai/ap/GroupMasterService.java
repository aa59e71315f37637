/*
 * Contract for reading, searching and synchronising user groups; the save method refreshes the
 * groups from a remote source.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.util.muraai.ap.GroupMasterSpecification;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface GroupMasterService {

	Iterable<GroupMaster> getAllGroupMaster();

	GroupMaster getGroupMasterGroupDesc(String groupDesc);

	Page<GroupMaster> searchGroupMaster(GroupMasterSpecification groupMasterSpecification, Pageable pageable);
	
	/**
	 * Takes no input because the group list is fetched remotely; may return null.
	 */
	RestResponse saveGroupMaster() throws Exception;

}
