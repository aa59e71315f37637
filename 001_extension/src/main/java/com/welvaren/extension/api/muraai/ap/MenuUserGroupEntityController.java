/*
 * Exposes REST endpoints under /enterprise/muraai/ap/rest/services for the menu, group and entity
 * master tables and for the user-entity and menu-user-group-entity mappings. Every handler takes a
 * request body or nothing, calls one method on one of five injected services, and returns that
 * service's result as JSON. Reads are GET requests. Saves and deletes are POST requests that carry
 * a JSON body. Deletes take a JSON array of numeric ids and answer with a RestResponse. The
 * controller holds no state beyond the injected services, so its endpoints can be called in any
 * order.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.EntityMaster;
import com.welvaren.extension.bean.muraai.ap.EntityMasterService;
import com.welvaren.extension.bean.muraai.ap.GroupMaster;
import com.welvaren.extension.bean.muraai.ap.GroupMasterService;
import com.welvaren.extension.bean.muraai.ap.MenuMaster;
import com.welvaren.extension.bean.muraai.ap.MenuMasterService;
import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityMapping;
import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityService;
import com.welvaren.extension.bean.muraai.ap.RestResponse;
import com.welvaren.extension.bean.muraai.ap.UserEntityMapping;
import com.welvaren.extension.bean.muraai.ap.UserEntityMappingService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigInteger;
import java.util.List;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/muraai/ap/rest")
@Api(value = "menuUserGroupEntityController", description = "Operations pertaining to Menu User Group Entity", basePath = "/documentation")
public class MenuUserGroupEntityController {

	/**
	 * Used only by the three menu-user-group-entity mapping endpoints at the end of the class.
	 */
	@Autowired
	private MenuUserGroupEntityService userGroupEntityService;

	/**
	 * Used for listing all menus and for deleting menus by id.
	 */
	@Autowired
	private MenuMasterService menuMasterService;

	/**
	 * Used only by the group listing endpoint.
	 */
	@Autowired
	private GroupMasterService groupMasterService;

	/**
	 * Serves the entity listing, bulk save and bulk delete endpoints.
	 */
	@Autowired
	private EntityMasterService entityMasterService;

	/**
	 * Serves saving, listing and deleting of user-entity mappings.
	 */
	@Autowired
	private UserEntityMappingService userEntityMappingService;

	
	
	@RequestMapping(value = "/services/getAllMenuMaster", method = RequestMethod.GET, produces = {
			"application/json" })
	@ResponseBody
	@ApiOperation(value = "Get Menu from Menu Master", response = MenuMaster.class)
	public Iterable<MenuMaster> getAllMenues() throws Exception {
		// Returns the service's iterable unchanged, so the response is a JSON array, empty when
		// there are no menus.
		return menuMasterService.getAllMenuMaster();
	}
	
	@RequestMapping(value = "/services/getAllGroupMaster", method = RequestMethod.GET, produces = {
			"application/json" })
	@ResponseBody
	@ApiOperation(value = "Get Groups from Group Master", response = GroupMaster.class)
	public Iterable<GroupMaster> getAllGroupMasters() throws Exception {
		// Passes the service result straight through, with no filtering or paging at this level.
		return groupMasterService.getAllGroupMaster();
	}
	
	@RequestMapping(value = "/services/getAllEntityMaster", method = RequestMethod.GET, produces = {
			"application/json" })
	@ResponseBody
	@ApiOperation(value = "Get Entities from Entity Master", response = EntityMaster.class)
	public Iterable<EntityMaster> getAllEntityMasters() throws Exception {
		
		// The result is fetched first and only then initialized, so any lazy loading happens while
		// this method still holds the object.
		Iterable<EntityMaster> entityMasterList = entityMasterService.getAllEntityMaster();
		// If the iterable is a Hibernate proxy or persistent collection, this loads it now rather
		// than during serialization. For a plain collection the call has no effect.
		Hibernate.initialize(entityMasterList);
		
		// The same object that was initialized is returned, so its contents are already loaded
		// when it is written as JSON.
		return entityMasterList;
	
	}
	
	
	
	/**
	 * Save All UserEntityMapping Mapping 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	  @RequestMapping(value = "/services/saveAllUserEntityMapping", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ApiOperation(value = "Save User Entity in User Entity Mapping", response = UserEntityMapping.class)
      public Iterable<UserEntityMapping> saveAllUserEntityMapping(@RequestBody List<UserEntityMapping> request) throws Exception {
            // The whole JSON array goes to the service in one call, and the endpoint returns the
            // iterable the service gives back.
            return userEntityMappingService.saveAllUserEntityMapping(request);
      }
  	

	/**
	 * Save All Entity Master
	 * @param request
	 * @return
	 * @throws Exception
	 */
	  @RequestMapping(value = "/services/saveAllEntityMaster", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ApiOperation(value = "Save all  Entity in   Entity Master", response = EntityMaster.class)
      public Iterable<EntityMaster> saveAllEntityMaster(@RequestBody Iterable<EntityMaster> request) throws Exception {
            // The body is a JSON array of entity records, handed to the service unchanged in a
            // single call.
            return entityMasterService.saveAllEntityMaster(request);
      }
	  
	  
	  
	
	  /**
	   * Delete Menu Masters
	   * @param menuIds
	   * @return
	   * @throws Exception
	   */
	  @RequestMapping(value = "/services/deleteMenuMasters", method = RequestMethod.POST, produces = {"application/json" })
	  @ResponseBody
	  @ApiOperation(value = "Delete from Menu Master", response = MenuMaster.class)
	  public RestResponse deleteMenuMasters(@RequestBody  List<BigInteger> menuIds) throws Exception {
		  // Takes a JSON array of menu ids such as [3, 7]. Unlike the other deletes, no consumes
		  // restriction is declared, so any content type that converts to that list is accepted.
		  return menuMasterService.deleteMenuMasters(menuIds);
      }	  
	  
	

	  /**
	   * delete Entity Masters
	   * @param entityIds
	   * @return
	   * @throws Exception
	   */
	  @RequestMapping(value = "/services/deleteEntityMasters", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ResponseBody
      @ApiOperation(value = "Delete from Entity Master", response = EntityMaster.class)
      public RestResponse deleteEntityMasters(@RequestBody List<BigInteger> entityIds) throws Exception {
          // Ids arrive as a JSON array bound to BigInteger, so values beyond the long range still
          // bind. The service's RestResponse is returned as is.
          return entityMasterService.deleteEntityMasters(entityIds);
      }
	  

	  /**
	   * Get User Entity Master Mapping
	   * @return
	   * @throws Exception
	   */
	  
	  @RequestMapping(value = "/services/getUserEntityMapping", method = RequestMethod.GET, produces = {
	            "application/json" })
	    @ResponseBody
	    @ApiOperation(value = "Get User Entity in User Entity Mapping", response = UserEntityMapping.class)
	    public Iterable<UserEntityMapping> getUserEntityMapping() throws Exception {
		  // Lists every user-entity mapping, with no parameters and no filtering here.
		  return userEntityMappingService.getUserEntityMapping();
	    }
	
	  
	  
	  /**
	   * Delete User Entity Master Mapping
	   * @param userEntityMappingList
	   * @return
	   * @throws Exception
	   */
	  @RequestMapping(value = "/services/deleteUserEntityMapping", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ResponseBody
      @ApiOperation(value = "Delete User Entity Mapping in User Entity Mapping", response = UserEntityMapping.class)
      public RestResponse  deleteUserEntityMapping(@RequestBody List<BigInteger> userEntityMappingList) throws Exception {
          // The body is a list of mapping ids, for example [12, 15], not a list of mapping
          // objects.
          return userEntityMappingService.deleteUserEntityMapping(userEntityMappingList);
      }
	  
	
	 /**
	   * Save Menu User Group Entity Mapping 
	   * @param request
	   * @return
	   * @throws Exception
	   */
	  @RequestMapping(value = "/services/saveMenuUserGroupEntityMapping", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ApiOperation(value = "Save  Menu User Group Entity in   Entity Master", response = MenuUserGroupEntityMapping.class)
      public RestResponse saveMenuUserGroupEntityMapping(@RequestBody MenuUserGroupEntityMapping request) throws Exception {
            // Saves a single mapping, unlike the bulk endpoint below, and returns the service's
            // RestResponse rather than the saved record.
            return  userGroupEntityService.saveMenuUserGroupEntityMapping(request);
      }

	    
	  
	  
	  
      /**
       * Save ALL  Menu User Group Entity
       * @param menuUserGroupEntityMappingList
       * @return
       * @throws Exception
       */
	  @RequestMapping(value = "/services/saveAllMenuUserGroupEntityMapping", method = RequestMethod.POST, consumes = {
               "application/json" }, produces = { "application/json" })
       @ApiOperation(value = "Save  All Menu User Group Entity", response = MenuUserGroupEntityMapping.class)
       public List<MenuUserGroupEntityMapping>  saveAllMenuUserGroupEntityMapping(@RequestBody  List<MenuUserGroupEntityMapping> menuUserGroupEntityMappingList) throws Exception {
             // Bulk variant: the list goes to the service in one call and the saved mappings come
             // back as a list.
             return userGroupEntityService.saveAllMenuUserGroupEntityMapping(menuUserGroupEntityMappingList);
       }

	  
      /**
       * Delete All Menu User Group Entity
       * @param menuUserGroupEntityMappingId
       * @return
       * @throws Exception
       */
      @RequestMapping(value = "/services/deleteAllMenuUserGroupEntityMapping", method = RequestMethod.POST, consumes = {
              "application/json" }, produces = { "application/json" })
      @ApiOperation(value = "Delete All Menu User Group Entity", response = MenuUserGroupEntityMapping.class)
      public RestResponse deleteAllMenuUserGroupEntityMapping(@RequestBody  List<BigInteger> menuUserGroupEntityMappingId) throws Exception {
            // Removes mappings by id. The body is a JSON array of ids, not mapping objects.
            return userGroupEntityService.deleteAllMenuUserGroupEntityMapping(menuUserGroupEntityMappingId);
      }

}
