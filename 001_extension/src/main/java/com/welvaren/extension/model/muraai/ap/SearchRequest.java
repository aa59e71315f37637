package com.welvaren.extension.model.muraai.ap;

import java.math.BigInteger;

import lombok.Data;

/**
 * Search filters of the user, group, entity and menu searches; param is the free text searched over every column.
 */
@Data
public class SearchRequest {
	private String param;
	private BigInteger userId;
	private String firstName;
	private String lastName;
	private String email;
	private Integer userStatus;
	private String groupDesc;
	private Integer groupStatus;
	private String entityCode;
	private String entityName;
	private Integer entityStatus;
	private String menuDesc;
	private String icon;
	private String route;
	private Integer menuStatus;
	private Integer appId;
	private Integer parentId;
}
