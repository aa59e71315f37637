/*
 * Declares operations on user-to-entity mappings: bulk save, paged search, deletion by id list,
 * listing all, and lookup by a user and entity id pair.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;

import java.math.BigInteger;
import java.util.List;

public interface UserEntityMappingService {


	public Iterable<UserEntityMapping> saveAllUserEntityMapping(
			List<UserEntityMapping> saveList) throws Exception;

	/**
	 * Paging and sort direction come separately from the search criteria.
	 */
	public  SearchResponse searchUserEntityMapping(SearchRequest searchRequest, Integer pageNumber,
			Integer pageSize, String direction);
	public  RestResponse deleteUserEntityMapping(List<BigInteger> deleteList);
	public Iterable<UserEntityMapping> getUserEntityMapping();
	UserEntityMapping getUserEntityMappingByUserIdEntityId(BigInteger userid, BigInteger entityid);
}
