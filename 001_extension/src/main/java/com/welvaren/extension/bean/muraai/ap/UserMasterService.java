/*
 * Declares user master operations: listing all users, a specification-driven paged search, a save
 * returning a status response, and a lookup of one user by id.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.util.muraai.ap.UserMasterSpecification;

import java.math.BigInteger;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface UserMasterService {
	
	Iterable<UserMaster> getAllUserMaster();
	
	Page<UserMaster>  searchUserMaster(UserMasterSpecification userMasterSpec,Pageable pageable);
	
	RestResponse saveUserMaster() throws Exception;
	
	UserMaster getUserMasterByUserId(BigInteger userId) throws Exception;

}
