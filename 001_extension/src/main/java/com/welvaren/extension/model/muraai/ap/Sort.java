package com.welvaren.extension.model.muraai.ap;

import lombok.Data;

/**
 * The order of a page of search results.
 */
@Data
public class Sort {
	private boolean ascending;
	private boolean descending;
	private String direction;
}
