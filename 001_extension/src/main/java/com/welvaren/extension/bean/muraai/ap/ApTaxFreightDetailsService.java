/*
 * Declares the operations on tax and freight detail rows. They cover batch save or update,
 * deletion by a list of ids or by invoice number and batch id, and fetching by serial number, by
 * invoice and batch, or all rows. They also include the invoice-and-batch figures returned by
 * getTDSAmount and getAllTaxes.
 */
package com.welvaren.extension.bean.muraai.ap;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface ApTaxFreightDetailsService {

    public List<ApTaxFreightDetails> saveOrUpdateTaxFreightDetails(List<ApTaxFreightDetails> apTaxFreightDetailsList) throws Exception;

    public RestResponse deleteAllTaxFreightDetails(List<BigInteger> taxFreightDetailsId) throws Exception;

    public ApTaxFreightDetails getApTaxFreightDetailBySlNo(BigInteger slNo) throws Exception;

    public List<ApTaxFreightDetails> getTaxFreightDetailsByInvoiceNoAndBatchId(String invoiceNo, String batchId) throws Exception;

    public List<ApTaxFreightDetails> getAllTaxFreightDetails() throws Exception;
    
    public BigInteger getTDSAmount(String invoiceNo, String batchId) throws Exception;

    public void deleteApTaxFreightDetails(String invoiceNo, String batchId) throws Exception;

    public BigDecimal getAllTaxes(String invoiceNo, String batchId) throws Exception;

    public ApTaxFreightDetails saveApTaxFreightDetails(ApTaxFreightDetails apTaxFreightDetails) throws Exception;
}
