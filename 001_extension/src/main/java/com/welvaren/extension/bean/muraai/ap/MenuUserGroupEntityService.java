/*
 * Operations on menu–user–group–entity mapping rows: paged, sorted search, and saving one row,
 * saving many rows, or deleting many rows.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;

import java.math.BigInteger;
import java.util.List;

public interface MenuUserGroupEntityService {

	public SearchResponse searchMenuUserGroupEntityMapping(SearchRequest searchRequest, Integer pageNo, Integer offset, String sortOrder);
	
	public RestResponse saveMenuUserGroupEntityMapping(MenuUserGroupEntityMapping menuUserGroupEntityMapping) throws Exception;
	
	public List<MenuUserGroupEntityMapping> saveAllMenuUserGroupEntityMapping(List<MenuUserGroupEntityMapping> menuUserGroupEntityMapping) throws Exception;
	
	/**
	 * Takes primary key values (menuUserGroupEntityId), not mapping objects.
	 */
	public RestResponse deleteAllMenuUserGroupEntityMapping(List<BigInteger> menuUserGroupEntityIdList) throws Exception;	
	
}
