/*
 * Drives user, group, menu, entity and access-mapping administration through the REST helpers
 * inherited from the support class. Replies are checked as raw JSON text or maps, and tables are
 * read or changed through JdbcTemplate where no endpoint shows the state. Sync tests call users,
 * groups and mappings in that order. Rows saved here carry the per-test key, so duplicate checks
 * and searches see only this test's data.
 */
package com.welvaren.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

import com.welvaren.extension.bean.muraai.ap.MenuUserGroupEntityService;
import com.welvaren.extension.bean.muraai.ap.UserGroupMappingService;
import com.welvaren.extension.model.muraai.ap.SearchRequest;
import com.welvaren.extension.model.muraai.ap.SearchResponse;

/**
 * Users and groups synced from the host, menus, entities and the access mappings.
 */
public class AdministrationTest extends ApplicationTestSupport {

	/**
	 * JUnit 4 builds a new instance for each test method, so every test gets its own
	 * eight-character key from a fresh UUID.
	 */
	private final String key = UUID.randomUUID().toString().substring(0, 8);

	@Autowired
	private UserGroupMappingService userGroupMappingService;

	@Autowired
	private MenuUserGroupEntityService menuUserGroupEntityService;

	@Test
	public void usersAreSyncedFromTheHost() {
		// REPLACE INTO deletes and reinserts on a key clash, so user 999 is seeded the same way
		// whether or not an earlier run left it; after the sync the list must no longer show it.
		jdbc.update("REPLACE INTO user_master (user_id, first_name, status, sync_status) VALUES (?, ?, ?, ?)", 999, "Gone", 1, 1);
		assertEquals(200, get("saveUserMaster", Map.class).getBody().get("messageCode"));
		String users = get("getAllUserMaster", String.class).getBody();
		// Matching on raw JSON text means the serializer's field names and its no-space layout are
		// part of what is checked.
		assertTrue(users.contains("\"firstName\":\"Asha\""));
		assertFalse(users.contains("\"firstName\":\"Gone\""));
		assertEquals("Keller", get("getUserMasterByUserId?userId=1002", Map.class).getBody().get("lastName"));
	}

	@Test
	public void groupsAndTheirUsersAreSyncedFromTheHost() {
		get("saveUserMaster", Map.class);
		assertEquals(200, get("saveGroupMaster", Map.class).getBody().get("messageCode"));
		// After the group sync, group 2003 must still be stored, with status 0.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT status FROM group_master WHERE group_id = 2003", Integer.class));
		assertTrue(get("getAllGroupMaster", String.class).getBody().contains("\"groupDesc\":\"Approver\""));
		assertEquals(200, get("saveUserGroupMapping", Map.class).getBody().get("messageCode"));
		String approvers = get("getUserMasterByGroupId?groupId=2002", String.class).getBody();
		assertTrue(approvers.contains("Bruno") && approvers.contains("Chen") && !approvers.contains("Asha"));
	}

	@Test
	public void userGroupMappingsAreSearchedByFreeTextAndByFields() {
		get("saveUserMaster", Map.class);
		get("saveGroupMaster", Map.class);
		get("saveUserGroupMapping", Map.class);
		SearchRequest byText = new SearchRequest();
		byText.setParam("Keller");
		// Arguments are request, page 0, page size 10 and sort direction; the free text Keller
		// matches exactly one mapping, and the sort reports descending.
		SearchResponse found = userGroupMappingService.searchUserGroupMapping(byText, 0, 10, "desc");
		assertEquals(1, found.getTotalElements());
		assertTrue(found.getSort().isDescending());
		SearchRequest byFields = new SearchRequest();
		byFields.setFirstName("Chen");
		byFields.setGroupDesc("Bh");
		assertEquals(1, userGroupMappingService.searchUserGroupMapping(byFields, 0, 10, null).getTotalElements());
		byFields.setGroupDesc("Processor");
		// Changing only the description to Processor drops the count to zero, so every filled
		// field must match.
		assertEquals(0, userGroupMappingService.searchUserGroupMapping(byFields, 0, 10, null).getTotalElements());
	}

	@Test
	public void menusAreSavedListedFoundForAUserAndDeleted() {
		// The test takes element 0 as the Invoices menu, so it relies on the reply listing saved
		// menus in request order.
		List<Map<String, Object>> menus = post("saveAllMenuMaster", "[{\"menuDesc\":\"Invoices " + key + "\",\"status\":1,\"appId\":1},"
				+ "{\"menuDesc\":\"Dashboard " + key + "\",\"status\":1,\"appId\":1}]", List.class).getBody();
		// Saving a new menu whose description already exists answers 409 Conflict.
		assertEquals(HttpStatus.CONFLICT, post("saveAllMenuMaster", "[{\"menuDesc\":\"Invoices " + key + "\",\"status\":1,\"appId\":1}]", Map.class).getStatusCode());
		// The same description passes when the payload carries the existing menuId, since that is
		// an update of the same menu.
		assertEquals(HttpStatus.OK, post("saveAllMenuMaster", "[{\"menuId\":" + menus.get(0).get("menuId") + ",\"menuDesc\":\"Invoices " + key
				+ "\",\"status\":1,\"appId\":1,\"icon\":\"file\"}]", List.class).getStatusCode());
		assertTrue(get("getAllMenuMaster", String.class).getBody().contains("Dashboard " + key));
		Object menuId = menus.get(0).get("menuId");
		// Derives a user id from the key; for example, a hash of 1234567 gives 1234567 % 100000 +
		// 500000 = 534567.
		int userId = Math.abs(key.hashCode()) % 100000 + 500000;
		jdbc.update("INSERT INTO user_master (user_id, first_name, status, sync_status) VALUES (?, ?, ?, ?)", userId, "Menu", 1, 3);
		post("saveMenuUserGroupEntityMapping", "{\"menuId\":" + menuId + ",\"userId\":" + userId + ",\"status\":1}", Map.class);
		List<Map<String, Object>> userMenus = get("getMenuMasterByMenuId?userId=" + userId, List.class).getBody();
		assertEquals(1, userMenus.size());
		assertEquals("Invoices " + key, userMenus.get(0).get("menuDesc"));
		// Setting the mapping status to 0 must hide the menu, so the lookup counts only active
		// mappings.
		jdbc.update("UPDATE menu_user_group_entity_mapping SET status = 0 WHERE user_id = ?", userId);
		assertTrue(get("getMenuMasterByMenuId?userId=" + userId, List.class).getBody().isEmpty());
		post("deleteMenuMasters", "[" + menus.get(1).get("menuId") + "]", Map.class);
		assertFalse(get("getAllMenuMaster", String.class).getBody().contains("Dashboard " + key));
	}

	@Test
	public void entitiesAndAccessMappingsAreSavedAndDeleted() {
		List<Map<String, Object>> entities = post("saveAllEntityMaster", "[{\"entityCode\":\"E" + key + "\",\"entityName\":\"India\",\"status\":1}]", List.class).getBody();
		assertEquals(HttpStatus.CONFLICT, post("saveAllEntityMaster", "[{\"entityCode\":\"E" + key + "\",\"entityName\":\"India\",\"status\":1}]", Map.class).getStatusCode());
		assertTrue(get("getAllEntityMaster", String.class).getBody().contains("E" + key));
		Object entityId = entities.get(0).get("entityId");
		List<Map<String, Object>> userEntities = post("saveAllUserEntityMapping", "[{\"userId\":1001,\"entityId\":" + entityId + ",\"status\":1}]", List.class).getBody();
		// The trailing comma stops an id such as 12 from matching inside 123.
		assertTrue(get("getUserEntityMapping", String.class).getBody().contains("\"entityId\":" + entityId + ","));
		post("deleteUserEntityMapping", "[" + userEntities.get(0).get("userEntityMappingId") + "]", Map.class);
		assertFalse(get("getUserEntityMapping", String.class).getBody().contains("\"entityId\":" + entityId + ","));
		List<Map<String, Object>> menus = post("saveAllMenuMaster", "[{\"menuDesc\":\"Access " + key + "\",\"status\":1,\"appId\":1},"
				+ "{\"menuDesc\":\"Rules " + key + "\",\"status\":1,\"appId\":1}]", List.class).getBody();
		Object menuId = menus.get(0).get("menuId");
		get("saveGroupMaster", Map.class);
		String mapping = "{\"menuId\":" + menuId + ",\"groupId\":2001,\"entityId\":" + entityId + ",\"status\":1}";
		assertEquals(200, post("saveMenuUserGroupEntityMapping", mapping, Map.class).getBody().get("messageCode"));
		// Repeating the same mapping is refused through the message text in the body, not through
		// the HTTP status.
		assertEquals("Same Group or Entity is Mapped to Menu", post("saveMenuUserGroupEntityMapping", mapping, Map.class).getBody().get("message"));
		List<Map<String, Object>> mappings = post("saveAllMenuUserGroupEntityMapping", "[{\"menuId\":" + menus.get(1).get("menuId") + ",\"groupId\":2002,\"entityId\":" + entityId + ",\"status\":1}]", List.class).getBody();
		SearchRequest byText = new SearchRequest();
		byText.setParam("Access " + key);
		assertEquals(1, menuUserGroupEntityService.searchMenuUserGroupEntityMapping(byText, 0, 10, null).getTotalElements());
		// A mapping with a menu but no group, user or entity is rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, post("saveAllMenuUserGroupEntityMapping", "[{\"menuId\":" + menuId + ",\"status\":1}]", Map.class).getStatusCode());
		post("deleteAllMenuUserGroupEntityMapping", "[" + mappings.get(0).get("menuUserGroupEntityId") + "]", Map.class);
		// One row is left: the mapping from the single save. This shows that the repeated save
		// stored nothing and the delete removed only the bulk row.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM menu_user_group_entity_mapping WHERE entity_id = ?", Integer.class, entityId));
		// Remaining mappings are cleared directly, so the entity delete runs on an entity with
		// none left.
		jdbc.update("DELETE FROM menu_user_group_entity_mapping WHERE entity_id = ?", entityId);
		post("deleteEntityMasters", "[" + entityId + "]", Map.class);
		assertFalse(get("getAllEntityMaster", String.class).getBody().contains("E" + key));
	}
}
