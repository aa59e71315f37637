package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.GlCodeSearchRequest;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;

public interface GlCodeService {

	/*
	 * Get all GL Codes
	 */
	Iterable<GlCode> getAllGlCodeDetails();

	
	/**
	 * Builds the filter that searchGlCode applies; callers pass its result back together with a
	 * page request.
	 */
	Specification<GlCode> searchSpecification(GlCodeSearchRequest glCodeSearchRequest);

	/**
	 * Search GL Codes by All Attributes
	 * 
	 * @param glCodeSearchSpecification
	 * @param page
	 */
	Page<GlCode> searchGlCode(Specification<GlCode> glCodeSearchSpecification, Pageable page);
}
