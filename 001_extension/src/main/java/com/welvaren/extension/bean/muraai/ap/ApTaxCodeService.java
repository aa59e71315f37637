/*
 * Declares a paged read of tax codes that takes a page index and a page size.
 */
package com.welvaren.extension.bean.muraai.ap;

import org.springframework.data.domain.Page;

public interface ApTaxCodeService {

    Page<ApTaxCode> getAllTaxCodes(Integer page, Integer size) throws Exception;
}
