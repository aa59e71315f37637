/*
 * Serves menu master records: it reads all of them, those for a user, or a page matching a
 * specification; it deletes by id list; and it saves a batch after validating and checking for
 * duplicates. Each public method runs in its own new transaction on the AP transaction manager, so
 * it commits or rolls back independently of any caller's transaction. Delete goes through the
 * entity manager with a JPQL bulk query, while the other paths use the repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.DuplicateRecordException;
import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.exception.muraai.ap.ValidatorException;
import com.welvaren.extension.repository.muraai.ap.MenuMasterRepository;
import com.welvaren.extension.util.muraai.ap.MenuMasterSpecification;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class MenuMasterServiceImpl implements MenuMasterService{

	@Autowired
	MenuMasterRepository menuMasterRepository;
	
	@PersistenceContext(unitName = "apPersistenceUnit")
	private EntityManager em;
	
	/* Method to get All Menu Master Details */
	@Override
	@Transactional(value = "apTransactionManager",rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public Iterable<MenuMaster> getAllMenuMaster(){
		Iterable<MenuMaster>response = this.menuMasterRepository.findAll();
		return response;
	}

	/* Method to Delete Menu Master Details by their ids */
	@Override
	@Modifying
	@Transactional(value = "apTransactionManager",rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public RestResponse deleteMenuMasters(List<BigInteger>menuIds) {
		RestResponse response = null;
		// An empty id list is rejected before any query runs.
		if(menuIds != null && menuIds.isEmpty()) {
			throw new InvalidRequestPraramException();
		}
		// A bulk JPQL delete removes rows directly in the database without loading entities,
		// bypassing the persistence context.
		Query deleteQuery = this.em.createQuery("delete from MenuMaster me where me.menuId in (?1)");
		deleteQuery.setParameter(1, menuIds);
		deleteQuery.executeUpdate();
		response = new RestResponse("Records successfully deleted.", HttpStatus.OK.value());
		return response;
	}

	/* Method to get All Menu Master Details By User Id */
	@Override
	@Transactional(value = "apTransactionManager",rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public Iterable<MenuMaster> getMenuMasterByUserId(BigInteger userId) {
		return this.menuMasterRepository.getMenuMasterByUserId(userId);
	}
	
	/* Method to get All Menu Master Details Paginated */
	@Override
	@Transactional(value = "apTransactionManager",rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public Page<MenuMaster> searchMenuMaster(MenuMasterSpecification menuMasterSpecification,Pageable page){
		return this.menuMasterRepository.findAll(menuMasterSpecification, page);
	}
	/*Method to Save and update list of Menu Master Details*/
	@Override
	@Transactional(value = "apTransactionManager",rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	public Iterable<MenuMaster> saveAllMenuMaster(List<MenuMaster> requestList) throws Exception{
		
		// Collects the accepted entries, which are saved together in one repository call only
		// after every entry has passed.
		List<MenuMaster>saveUpdateList = new ArrayList<MenuMaster>();
		List<MenuMaster>responseList = null;
		// A null or empty request is rejected before anything is validated or saved.
		if(CollectionUtils.isEmpty(requestList)) {
			throw new InvalidRequestPraramException();
		}
		for(MenuMaster menuMaster:requestList) {
			// Validation and duplicate checks run entry by entry, so the first failing entry
			// aborts the whole request and nothing is saved.
			this.validateMenuMasterRequest(menuMaster);
			// The creation time is set to now for every entry, including updates of existing rows.
			menuMaster.setCreatedOn(new Date());
			// Any other row with the same description and status, stored or earlier in this
			// request, rejects the request, whether the entry is new or an update.
			responseList = new ArrayList<MenuMaster>(this.menuMasterRepository.getMenuMasterByMenuDescription(menuMaster.getMenuDesc(), menuMaster.getStatus()));
			// Removing the row with the entry's own id lets an update keep its existing
			// description; for a new entry the id is null, so nothing is removed. Example:
			// updating id 5 when only row 5 has that description and status leaves the list empty
			// and passes.
			responseList.removeIf(stored -> stored.getMenuId().equals(menuMaster.getMenuId()));
			for (MenuMaster earlier : saveUpdateList) {
				if (earlier.getMenuDesc().equalsIgnoreCase(menuMaster.getMenuDesc()) && earlier.getStatus().equals(menuMaster.getStatus())) {
					responseList.add(earlier);
				}
			}
			// Both branches reject duplicates the same way; only updates get a modification time.
			if(menuMaster.getMenuId() != null) {
				if(!CollectionUtils.isEmpty(responseList))
				{
					throw new DuplicateRecordException(new RestResponse("Validation Failed",HttpStatus.BAD_REQUEST.value(),"Duplicate Entry"));
				}
				menuMaster.setModifiedOn(new Date());
				saveUpdateList.add(menuMaster);
			}
			else {
				if(!CollectionUtils.isEmpty(responseList))
				{
					throw new DuplicateRecordException(new RestResponse("Validation Failed",HttpStatus.BAD_REQUEST.value(),"Duplicate Entry"));
				}
				saveUpdateList.add(menuMaster);
			}
		}
		//Bulk Save
		return this.menuMasterRepository.save(saveUpdateList);
	}
	
	/**
	 * This method responsible to validate requested inputs
	 * @param menuMaster
	 * @throws Exception
	 */
	@Transactional(value = "apTransactionManager", rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
	private void validateMenuMasterRequest(MenuMaster menuMaster) throws Exception {
		// Collects the names of missing fields into one message: a null or empty description gives
		// "Menu Description", a null status gives "Status", and both give "Menu
		// Description,Status".
		StringBuilder validateMessage = new StringBuilder();
		if (StringUtils.isEmpty(menuMaster.getMenuDesc())) {
			validateMessage.append("Menu Description");
		}
		if (StringUtils.isEmpty(menuMaster.getStatus())) {
			if(StringUtils.isEmpty(menuMaster.getMenuDesc())) {
				validateMessage.append(",");			}
			validateMessage.append("Status");
		}
		 
		// Any missing field fails the entry with a ValidatorException carrying that message and a
		// 400 status.
		if (StringUtils.hasText(validateMessage.toString())) {
			throw new ValidatorException(
					new RestResponse("Validation Failed", HttpStatus.BAD_REQUEST.value(), validateMessage.toString()));
		}
	}
	

}
