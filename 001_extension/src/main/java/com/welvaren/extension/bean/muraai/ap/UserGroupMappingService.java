/*
 * Declares the user-to-group mapping operations: a filtered paged search, a sync that rebuilds
 * mappings and returns a status response, and listing the users of one group.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;

import java.math.BigInteger;
import java.util.List;

public interface UserGroupMappingService {

	SearchResponse searchUserGroupMapping(SearchRequest searchRequest, Integer page, Integer size, String sort);

	RestResponse saveUserGroupMapping() throws Exception;

	List<UserMaster> getUserMasterByGroupId(BigInteger groupId) throws Exception;

}
