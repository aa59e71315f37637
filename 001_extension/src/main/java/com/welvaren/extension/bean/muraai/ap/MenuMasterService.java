package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.util.muraai.ap.MenuMasterSpecification;

import java.math.BigInteger;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.query.Param;

/**
 * Menu master operations. An empty id list for delete is rejected. A save validates every entry
 * first, and one invalid or duplicate entry rejects the whole list.
 */
public interface MenuMasterService {

	/*Method to get All Menu Master Details*/
	Iterable<MenuMaster> getAllMenuMaster();
	
	/* Method to get All Menu Master Details based on User Id*/
	Iterable<MenuMaster> getMenuMasterByUserId(@Param("userId")BigInteger userId);
	
	/* Method to get All Menu Master Details Paginated*/
	Page<MenuMaster> searchMenuMaster(MenuMasterSpecification specification,Pageable pageable);
	
	/*Method to Delete Menu Master Details*/
	RestResponse deleteMenuMasters(List<BigInteger> menuIds);
	
	
	/* Method responsible to save and update all menu master details.
	 * @params {object} requestList contains the menu master details 
	 * @response {Iterable<MenuMaster>} */
	Iterable<MenuMaster> saveAllMenuMaster(List<MenuMaster> requestList) throws Exception;
}
