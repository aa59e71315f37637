/*
 * Triggers a company details fetch by posting a fixed XML request to an ERP endpoint read from
 * configuration, then discards the reply.
 */
package com.welvaren.extension.bean.muraai.ap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
public class CompanyDetailsServiceImpl implements CompanyDetailsService {

    @Autowired
    Environment env;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public void getCompanyDetails() throws Exception {
        // The body names ZMUR_COMPANY_DETAILS, sends an empty IV_BUKRS input and sets INSERT_TO_DB
        // to true.
        String requestBodyForGetData = "<?xml version='1.0' encoding='UTF-8' standalone='no'?><ZMUR_COMPANY_DETAILS>"
                + "<INPUT_PARAMS><BAPI_NAME>ZMUR_COMPANY_DETAILS</BAPI_NAME>" + "<INPUT><IV_BUKRS/>" + "</INPUT></INPUT_PARAMS><INSERT_TO_DB>true</INSERT_TO_DB></ZMUR_COMPANY_DETAILS>";

        RestTemplate restTemplate = new RestTemplate();
        HttpEntity<Object> entity = new HttpEntity<Object>(requestBodyForGetData);
        // The endpoint property is joined directly to rest/services/getData, so it needs a
        // trailing slash. No authentication is added to this request.
        restTemplate.postForObject(env.getProperty("mu.ap.erp.endpoint") + "rest/services/getData", entity, String.class);
    }

}
