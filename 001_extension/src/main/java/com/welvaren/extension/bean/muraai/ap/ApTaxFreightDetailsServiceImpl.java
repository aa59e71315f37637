/*
 * Backs the tax and freight detail operations with the repository, and each method runs in an
 * apTransactionManager transaction that rolls back on any exception. Saving a list stamps
 * timestamps first: rows with no serial number get a created date, and the others get a modified
 * date. The whole list then goes to the repository in one call. Deletes come in two forms, by a
 * list of ids or by invoice number and batch id, while the lookups and figures pass straight
 * through to the repository.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.exception.muraai.ap.InvalidRequestPraramException;
import com.welvaren.extension.repository.muraai.ap.ApTaxFreightDetailsRepository;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ApTaxFreightDetailsServiceImpl implements ApTaxFreightDetailsService {

    @Autowired
    ApTaxFreightDetailsRepository apTaxFreightDetailsRepository;

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public List<ApTaxFreightDetails> saveOrUpdateTaxFreightDetails(List<ApTaxFreightDetails> apTaxFreightDetailsList) {
        // A null list is not an error: the method returns null and saves nothing.
        if (apTaxFreightDetailsList != null) {
            for (ApTaxFreightDetails taxFreight : apTaxFreightDetailsList) {
                // A null serial number marks a row not yet saved, so that row gets a created date.
                // A row with a serial number gets a modified date instead, and the other date
                // field is left as the caller set it.
                if (taxFreight.getSlNo() == null) {
                    taxFreight.setCreatedDate(Calendar.getInstance().getTime());
                } else {
                    taxFreight.setModifiedDate(Calendar.getInstance().getTime());
                }
            }
            // The repository's Iterable result is copied into a list, so callers get the entities
            // returned from the save.
            return Lists.newArrayList(apTaxFreightDetailsRepository.save(apTaxFreightDetailsList));
        } else {
            return null;
        }
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public RestResponse deleteAllTaxFreightDetails(List<BigInteger> taxFreightDetailsId) throws Exception {

        // Both a null and an empty id list are rejected before any delete runs.
        if (CollectionUtils.isEmpty(taxFreightDetailsId)) {
            throw new InvalidRequestPraramException();
        }
        apTaxFreightDetailsRepository.deleteAllTaxFreightDetails(taxFreightDetailsId);

        // The message appends the id list as its toString renders it.
        return new RestResponse("Successfullly Executed" + taxFreightDetailsId, HttpStatus.OK.value());
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public ApTaxFreightDetails getApTaxFreightDetailBySlNo(BigInteger slNo) throws Exception {
        return apTaxFreightDetailsRepository.findOne(slNo);
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public List<ApTaxFreightDetails> getTaxFreightDetailsByInvoiceNoAndBatchId(String invoiceNo, String batchId) throws Exception {
        // Both keys are trimmed, so padded input such as ' INV1 ' matches INV1. A null invoice
        // number or batch id throws NullPointerException here.
        return apTaxFreightDetailsRepository.getTaxFreightDetailsByInvoiceNoAndBatchId(invoiceNo.trim(), batchId.trim());
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public List<ApTaxFreightDetails> getAllTaxFreightDetails() throws Exception {
        return Lists.newArrayList(apTaxFreightDetailsRepository.findAll());
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public BigInteger getTDSAmount(String invoiceNo, String batchId) throws Exception {
        // Unlike the lookup above, this method and the other invoice-and-batch methods below pass
        // their arguments untrimmed.
        return apTaxFreightDetailsRepository.getTDSAmount(invoiceNo, batchId);
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public void deleteApTaxFreightDetails(String invoiceNo, String batchId) throws Exception {
        apTaxFreightDetailsRepository.deleteTaxFreightDetails(invoiceNo, batchId);
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public BigDecimal getAllTaxes(String invoiceNo, String batchId) throws Exception {
        return apTaxFreightDetailsRepository.getAllTaxes(invoiceNo, batchId);
    }

    @Override
    @Transactional(value = "apTransactionManager", rollbackFor = Exception.class)
    public ApTaxFreightDetails saveApTaxFreightDetails(ApTaxFreightDetails apTaxFreightDetails) {
        return apTaxFreightDetailsRepository.save(apTaxFreightDetails);
    }
}
