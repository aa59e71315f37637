/*
 * Declares a call that triggers a company details fetch and returns nothing.
 */
package com.welvaren.extension.bean.muraai.ap;

public interface CompanyDetailsService {

    void getCompanyDetails() throws Exception;
}
