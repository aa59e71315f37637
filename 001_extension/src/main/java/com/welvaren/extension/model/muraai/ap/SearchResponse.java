package com.welvaren.extension.model.muraai.ap;

import java.util.List;

import lombok.Data;

/**
 * One page of search results with its paging and sort.
 */
@Data
public class SearchResponse {
	private List<?> content;
	private long totalElements;
	private double totalPages;
	private Integer size;
	private Sort sort;
}
