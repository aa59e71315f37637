/*
 * Validates one inbound invoice against rule tables and collects each problem found as an
 * ApExceptionResponse, grouped into lists by category. validateInvoice installs a per-thread
 * status set and then runs two stages. The first checks single columns of the invoice header,
 * vendor master and vendor bank data. The second compares invoice header, bank and detail values
 * with ERP purchase order, PO line and goods receipt records, and its results are merged with the
 * first stage's. Rules name tables and bean properties as strings that are read through
 * PropertyUtils, and each failed rule can also add a status description to the thread's set.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.ApExceptionResponse;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring creates one shared instance by default, so per-call state is kept in the ThreadLocal
 * rather than in plain fields.
 */
@Component
public class ApValidations {

    boolean lineLevel ;
    // one status set per validating thread, so concurrent validations keep their own statuses
    final ThreadLocal<Set<String>> invoiceStatus = new ThreadLocal<>();

    @Autowired
    ApExceptionSuccessRulesService apExceptionSuccessRulesService;

    @Autowired
    ApInvoiceExceptionService apInvoiceExceptionService;

    @Autowired
    InvoiceHeaderService invoiceHeaderService;

    @PersistenceContext
    EntityManager entityManager;

    @Autowired
    ApExceptionValidationsService apExceptionValidationsService;

    @Autowired
    InvoiceDetailsService invoiceDetailsService;

    @Autowired
    ErpPoLineService erpPoLineService;

    @Autowired
    InvoiceStatusRulesService invoiceStatusRulesService;

    @Autowired
    ApExceptionMasterService apExceptionMasterService;

    @Autowired
    ApExceptionErrorMasterService apExceptionErrorMasterService;

    @Autowired
    VendorMasterService vendorMasterService;
    @Autowired
    VendorBankDetailsService vendorBankDetailsService;
    @Autowired
    InvoiceBankDetailsService invoiceBankDetailsService;

    @Autowired
    ErpGoodsRecieptService erpGoodsRecieptService;

    @Autowired
    ErpPoHeaderService erpPoHeaderService;

    /**
     * Returns the map built by apSuccessRuleValidation, with the keys Header, Details,
     * ThreeWayMatching and MasterException, plus invoiceStatus. The Header list holds the
     * success-rule header entries followed by the column-validation entries.
     */
    public Map<String, List<?>> validateInvoice(Integer invoiceInboundDocId) {

        // Must run before either stage, because duplicate detection and every failed rule call
        // invoiceStatus.get().add on this set.
        invoiceStatus.set(new HashSet<>());
        // The same header object feeds both stages, so both evaluate exactly the same invoice.
        InvoiceHeader headerByInboundInvoiceDocId = invoiceHeaderService.getInvoiceHeaderByInboundInvoiceDocId(invoiceInboundDocId);

        List<ApExceptionResponse> headerException = apExceptionValidations(invoiceInboundDocId, headerByInboundInvoiceDocId);

        Map<String, List<?>> successRules = apSuccessRuleValidation(invoiceInboundDocId, headerByInboundInvoiceDocId);

        // The cast holds because apSuccessRuleValidation always stores a mutable ArrayList under
        // Header, so addAll can append to it in place.
        List<ApExceptionResponse> invoiceHeaders = (List<ApExceptionResponse>) successRules.get("Header");

        invoiceHeaders.addAll(headerException);


        successRules.put("Header", invoiceHeaders);
        // The set's contents are copied into a list for the response. The thread's set is then
        // removed so that a pooled thread starts its next validation without statuses left over
        // from this one.
        if (invoiceStatus.get() != null) {
            List<String> invoiceStatusList = new ArrayList<>();
            invoiceStatusList.addAll(invoiceStatus.get());
            invoiceStatus.remove();
            successRules.put("invoiceStatus", invoiceStatusList);
        }
        return successRules;
    }


    /**
     * Column-level validations. A duplicate invoice number short-circuits every other column rule;
     * otherwise each configured rule is checked against vendor master, vendor bank or invoice
     * header data.
     */
    private List<ApExceptionResponse> apExceptionValidations(Integer invoiceInboundDocId, InvoiceHeader headerByInboundInvoiceDocId) {
        List<ApExceptionResponse> apExceptionResponseList = new ArrayList<>();
        Iterable<ApExceptionValidations> apExceptionValidations = null;
        String invoicePo = headerByInboundInvoiceDocId.getInvoicePo();
        // An invoice counts as non-PO when its PO is null or equals NA in any letter case (for
        // example "na"), and then only the rules flagged as non-PO apply.
        if (invoicePo == null || invoicePo.equalsIgnoreCase("NA")) {
            apExceptionValidations = apExceptionValidationsService.getAllApExceptionValidationsByIsNonPo("true");
        } else {
            apExceptionValidations = apExceptionValidationsService.getAllApExceptionValidations();
        }
        // Fetches every header sharing this invoice's number. These headers, not the inbound one,
        // are what the column rules read, through get(0).
        List<InvoiceHeader> invoiceHeaders = invoiceHeaderService.getInvoiceHeaderByInvoiceNo(headerByInboundInvoiceDocId);
        if (invoiceHeaders != null) {
            // Two or more headers with the same number mark a duplicate. It yields a single
            // response, and none of the column rules are run.
            if (invoiceHeaders.size() > 1) {
                ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
                apExceptionResponse.setErrorDesc(apExceptionErrorMasterService.getErrorDescByErrorCode("DUP_INVOICE"));
                apExceptionResponse.setException("Duplicate Invoice ");
                apExceptionResponse.setInvoiceHeaderId(headerByInboundInvoiceDocId.getInvoiceHeaderId());
                apExceptionResponseList.add(apExceptionResponse);
                // The duplicate description goes both into the response and into the thread's
                // status set, so it also appears in the invoiceStatus list.
                invoiceStatus.get().add(apExceptionErrorMasterService.getErrorDescByErrorCode("DUP_INVOICE"));
            } else {
                VendorMaster vendorMaster = vendorMasterService.getVendorMasterByVendorCode(headerByInboundInvoiceDocId.getVendorCode());
                // Bank details are matched on vendor code and external EPEID. Only the first row
                // is used, and none found leaves it null, which skips the VendorBankDetails rules.
                List<VendorBankDetails> vendorBankDetails = vendorBankDetailsService.getVendorBankDetailsbyVendorIdAndBatchId(headerByInboundInvoiceDocId.getVendorCode(),headerByInboundInvoiceDocId.getExternalEPEID());
                VendorBankDetails firstVendorBankDetails = (vendorBankDetails != null && !vendorBankDetails.isEmpty()) ? vendorBankDetails.get(0) : null;
                // Each rule gives at most one response; a null result means the rule passed or
                // could not be evaluated.
                for (ApExceptionValidations apev : apExceptionValidations) {
                    ApExceptionResponse response = getExceptionBasedOnColumn(apev, vendorMaster, firstVendorBankDetails, invoiceHeaders);
                    if (response != null) {
                        apExceptionResponseList.add(response);
                    }
                }
            }

        }
        return apExceptionResponseList;
    }

    /**
     * Picks the bean that a rule's table name refers to and reads the rule's column from it. The
     * value is always judged against the first matched invoice header.
     */
    private ApExceptionResponse getExceptionBasedOnColumn(ApExceptionValidations apException, VendorMaster vendorMaster, VendorBankDetails vendorBankDetails, List<InvoiceHeader> invoiceHeaders) {
        ApExceptionResponse apExceptionResponse = null;
        // A table name other than the three cases leaves the response null, so such a rule never
        // raises anything.
        switch (apException.getTable()) {
            case "VendorMaster":
                try {
                    if (vendorMaster != null) {
                        // PropertyUtils reads the named bean property through its getter, for
                        // example column vendorName calls getVendorName.
                        Object value = PropertyUtils.getProperty(vendorMaster, apException.getColumn());
                        apExceptionResponse = checkHeaderException(apException, value, invoiceHeaders.get(0));
                    }
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    // A column with no matching getter ends up here. The stack trace is printed
                    // and the response stays null, so the rule is treated as passed.
                    e.printStackTrace();
                }
                break;
            case "InvoiceHeader":
                try {
                    Object value = PropertyUtils.getProperty(invoiceHeaders.get(0), apException.getColumn());
                    apExceptionResponse = checkHeaderException(apException, value, invoiceHeaders.get(0));
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
            case "VendorBankDetails":
                try {
                    if (vendorBankDetails != null) {
                        Object value = PropertyUtils.getProperty(vendorBankDetails, apException.getColumn());
                        apExceptionResponse = checkHeaderException(apException, value, invoiceHeaders.get(0));
                    }
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    e.printStackTrace();
                }
                break;
        }

        return apExceptionResponse;
    }

    /**
     * Outcomes are checked in order. A null value under not_empty gives the rule's own error. A
     * null value under any other operator gives a generic "Data not found". A non-null value is
     * handed to monoOperations.
     */
    private ApExceptionResponse checkHeaderException(ApExceptionValidations apException, Object value, InvoiceHeader invoiceHeader) {
        ApExceptionResponse apExceptionResponse = null;
        if (apException.getMonoOpreratorId().equals("not_empty") && value == null) {
            apExceptionResponse = new ApExceptionResponse();
            apExceptionResponse.setErrorDesc(apExceptionErrorMasterService.getErrorDescByErrorCode(apException.getErrorCode()));
            apExceptionResponse.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
            apExceptionResponse.setException(apExceptionMasterService.getExceptionDescByExceptionId(apException.getExceptionId()));
        } else if (value == null) {
            // A null value under any operator other than not_empty is reported generically instead
            // of with the rule's configured error and exception.
            apExceptionResponse = new ApExceptionResponse();
            // The column name is shown with only its first letter in upper case, for example
            // invoiceDate becomes "Invoicedate " followed by the IS_NULL description.
            apExceptionResponse.setErrorDesc(apException.getColumn().substring(0, 1).toUpperCase() + apException.getColumn().substring(1).toLowerCase() + " " + apExceptionErrorMasterService.getErrorDescByErrorCode("IS_NULL"));
            apExceptionResponse.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
            apExceptionResponse.setException("Data not found");

        } else if (monoOperations(apException.getMonoOpreratorId(), value, apException.getType())) {
            // A non-null value under not_empty reaches monoOperations, which returns false for
            // that operator, so the rule passes.
            apExceptionResponse = new ApExceptionResponse();
            apExceptionResponse.setErrorDesc(apExceptionErrorMasterService.getErrorDescByErrorCode(apException.getErrorCode()));
            apExceptionResponse.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
            apExceptionResponse.setException(apExceptionMasterService.getExceptionDescByExceptionId(apException.getExceptionId()));
        }

        return apExceptionResponse;
    }

    /**
     * Success rules compare invoice data with ERP data. Detail lines are checked against goods
     * receipts and PO lines, header rules compare bank and PO header fields, and missing master
     * records are reported under MasterException.
     */
    private Map<String, List<?>> apSuccessRuleValidation(Integer invoiceInboundDocId, InvoiceHeader headerByInboundInvoiceDocId) {
        Iterable<ApExceptionSuccessRules> apExceptionSuccessRules = null;
        Map<String, List<?>> map = new HashMap<>();
        List<ApExceptionResponse> threewayException = new ArrayList<>();
        List<ApExceptionResponse> detailException = new ArrayList<>();
        List<ApExceptionResponse> headerException = new ArrayList<>();
        List<ApExceptionResponse> masterException = new ArrayList<>();
        InvoiceBankDetails invoiceBankDetails = null;
        ErpPoHeader erpPoHeader = null;
        // All detail lines of the header are loaded once and then walked one by one below.
        List<InvoiceDetails> invoiceDetails = invoiceDetailsService.getInvoiceDetailsByInvoiceHeaderId(headerByInboundInvoiceDocId.getInvoiceHeaderId());
        // Unlike the column stage, this lookup uses the vendor code alone and ignores the external
        // EPEID.
        VendorBankDetails vendorBankDetails = vendorBankDetailsService.getVendorBankDetailsbyVendorId(headerByInboundInvoiceDocId.getVendorCode());
        // Invoice bank details are looked up only when an invoice number exists. Otherwise they
        // stay null, which later yields an "Invoice bank detail data not found" entry.
        if (headerByInboundInvoiceDocId.getInvoiceNo() != null) {
            invoiceBankDetails = invoiceBankDetailsService.getInvoiceBankDetailsByInvoiceNo(headerByInboundInvoiceDocId.getInvoiceNo());
        }
        // The PO header lookup runs for any non-null PO, including NA.
        if(headerByInboundInvoiceDocId.getInvoicePo() != null) {
            erpPoHeader = erpPoHeaderService.getErpPoHeaderByPoNumber(headerByInboundInvoiceDocId.getInvoicePo());
        }
        // The rule set is chosen by the same non-PO test as in apExceptionValidations.
        if (headerByInboundInvoiceDocId.getInvoicePo() == null || headerByInboundInvoiceDocId.getInvoicePo().equalsIgnoreCase("NA")) {
            apExceptionSuccessRules = apExceptionSuccessRulesService.getApExceptionSuccessRuleByIsNonPo("true");
        } else {
            apExceptionSuccessRules = apExceptionSuccessRulesService.getAllApExceptionSuccessRules();
        }
        // The rule Iterable is walked again for each detail line that has both a PO and a line
        // number, and once more for header rules, so it must support repeated iteration.
        for (InvoiceDetails invoiceDetail : invoiceDetails) {
            if ( invoiceDetail.getLineNo() != null && invoiceDetail.getInvoicePo() != null) {
                // Goods receipt and PO line are both keyed on the detail's own PO and line number,
                // not the header's PO.
                ErpGoodsReciept erpGoodsReciept = erpGoodsRecieptService.getDetailGrnPoNoAndGrnPoLineNo(invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo());
                ErpPoLine erpPoLine = erpPoLineService.getErpPoLineDetailByPoNoAndLineNO(invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo());
                // With both ERP records missing, two master exceptions are added, for example "GRN
                // not done for Line No:3" and "PO Line not done for Line No:3". No detail rules
                // run for that line.
                if(erpGoodsReciept == null && erpPoLine == null) {
                    if(erpGoodsReciept == null) {
                     ApExceptionResponse apExceptionResponse = customExceptionForDetailAndThreeway("Need Po And Line No ","GRN not done",invoiceDetail);
                        masterException.add(apExceptionResponse);
                    }
                 if(erpPoLine == null) {
                     ApExceptionResponse apExceptionResponse = customExceptionForDetailAndThreeway("Need Po And Line No ","PO Line not done",invoiceDetail);
                     masterException.add(apExceptionResponse);

                     }
                }else {
                    // Here at least one ERP record exists. The missing one, if any, is still
                    // reported, and the rules below run only against the record that was found.
                    if(erpGoodsReciept == null) {
                        ApExceptionResponse apExceptionResponse = customExceptionForDetailAndThreeway("Need Po And Line No ","GRN not done",invoiceDetail);
                        masterException.add(apExceptionResponse);
                    }
                    if(erpPoLine == null) {
                        ApExceptionResponse apExceptionResponse = customExceptionForDetailAndThreeway("Need Po And Line No ","PO Line not done",invoiceDetail);
                        masterException.add(apExceptionResponse);

                    }
                // Only rules whose left table is InvoiceDetails and whose right table is
                // ErpGoodsReciept or ErpPoLine apply per line. Their results are filed by
                // exception type, and a type other than ThreeWayMatching or Details is dropped.
                for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
                    // Each rule is evaluated only when its right-hand record was found, so a
                    // missing goods receipt skips its rules rather than failing them.
                    if (apExceptionSuccessRule.getLhsTable().equals("InvoiceDetails") && apExceptionSuccessRule.getRhsTable().equals("ErpGoodsReciept")) {
                        if (erpGoodsReciept != null) {
                            ApExceptionResponse apExceptionResponse = checkExceptionForDetails(apExceptionSuccessRule, invoiceDetail, erpGoodsReciept, null);
                            if (apExceptionResponse != null && apExceptionSuccessRule.getExceptionType().equals("ThreeWayMatching")) {
                                threewayException.add(apExceptionResponse);
                            }else  if (apExceptionResponse != null && apExceptionSuccessRule.getExceptionType().equals("Details")) {
                                detailException.add(apExceptionResponse);
                            }
                        }
                    }

                    else if (apExceptionSuccessRule.getLhsTable().equals("InvoiceDetails") && apExceptionSuccessRule.getRhsTable().equals("ErpPoLine")) {
                        // Null is passed for the goods receipt so that checkExceptionForDetails
                        // takes its PO line branch.
                        if (erpPoLine != null) {
                            ApExceptionResponse apExceptionResponse = checkExceptionForDetails(apExceptionSuccessRule, invoiceDetail, null, erpPoLine);
                            if (apExceptionResponse != null && apExceptionSuccessRule.getExceptionType().equals("ThreeWayMatching")) {
                                threewayException.add(apExceptionResponse);
                            }else  if (apExceptionResponse != null && apExceptionSuccessRule.getExceptionType().equals("Details")) {
                                detailException.add(apExceptionResponse);
                            }
                        }


                    }

                }
                }
            }else {
                // A line without PO or line number yields one response. Its exception and
                // description are set by which values are missing, and neither line number nor
                // header id is set on it.
                ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
                Boolean poNumberStatus = invoiceDetail.getInvoicePo() != null;
                Boolean lineNumberStatus = invoiceDetail.getLineNo() != null;
                // The line-number case runs first, so that the PO check below can tell from a
                // non-empty description whether to append to it.
                if(!lineNumberStatus)
                {
                    apExceptionResponse.setException("Line Number is null");
                    apExceptionResponse.setErrorDesc("Invoice detail id: " + invoiceDetail.getInvoiceDetailsId().toString() +"  dose not have line number ");

                }
                // With both values missing the texts merge, for example "Invoice detail id: 7
                // dose not have line number  and Po number".
                if(!poNumberStatus && apExceptionResponse.getErrorDesc() != null && apExceptionResponse.getErrorDesc().length() > 0)
                {
                    apExceptionResponse.setException("Po Number and line number are null");
                    String errorDesc = apExceptionResponse.getErrorDesc() +" and Po number";
                    apExceptionResponse.setErrorDesc(errorDesc);
                }else if (!poNumberStatus) {
                    // Reached only when the line number is present and the PO is missing.
                    apExceptionResponse.setException("Po Number is null");
                    apExceptionResponse.setErrorDesc("Invoice detail id: " + invoiceDetail.getInvoiceDetailsId().toString() +"  dose not have Po number ");

                  }
                // The same response object goes into both lists, so changing it through one list
                // changes it in the other.
                detailException.add(apExceptionResponse);
                threewayException.add(apExceptionResponse);
            }
        }
        // Only rules typed Header are evaluated here. checkExceptionForHeader supports just two
        // table pairs and returns null for any other.
        for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
            if (apExceptionSuccessRule.getExceptionType().equals("Header")) {
                ApExceptionResponse apExceptionResponse = checkExceptionForHeader(apExceptionSuccessRule, headerByInboundInvoiceDocId, invoiceBankDetails, vendorBankDetails,erpPoHeader);
                if (apExceptionResponse != null) {
                    headerException.add(apExceptionResponse);
                }
            }
        }
        // Missing-data entries are added whether or not any rule exists. For example, an invoice
        // with a null PO always gets "ERP header data not found".
        masterException.addAll(checkCustomExceptionForHeader(headerByInboundInvoiceDocId, invoiceBankDetails, vendorBankDetails, erpPoHeader));
        // These four keys are always present, each holding a possibly empty list, which
        // validateInvoice relies on when it reads Header.
        map.put("Header", headerException);
        map.put("Details", detailException);
        map.put("ThreeWayMatching", threewayException);
        map.put("MasterException",masterException);
        return map;
    }

    /**
     * Each of the three checks is independent, so up to three responses can come back for one
     * header.
     */
    private List<ApExceptionResponse> checkCustomExceptionForHeader(InvoiceHeader invoiceHeader, InvoiceBankDetails invoiceBankDetails, VendorBankDetails vendorBankDetails, ErpPoHeader erpPoHeader) {
        List<ApExceptionResponse> apExceptionResponses = new ArrayList<>();
        if(invoiceBankDetails == null ) {
            apExceptionResponses.add(customExceptionForHeader("Data not found","Invoice bank detail data not found",invoiceHeader));
        }if( vendorBankDetails == null){
            apExceptionResponses.add(customExceptionForHeader("Data not found","Vendor bank detail data not found",invoiceHeader));
        }if(erpPoHeader == null) {
            apExceptionResponses.add(customExceptionForHeader("Master data not Exception","ERP header data not found",invoiceHeader));
        }
        return apExceptionResponses;
    }

    private ApExceptionResponse customExceptionForHeader(String exception,String description, InvoiceHeader invoiceHeader) {
        ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
        // The description names the header, for example "Vendor bank detail data not found for
        // invoice header id: 42 and invoice Po:PO-9".
        apExceptionResponse.setErrorDesc(description+ " for invoice header id: "+invoiceHeader.getInvoiceHeaderId() +" and invoice Po:"+invoiceHeader.getInvoicePo());
        apExceptionResponse.setException(exception);
        apExceptionResponse.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
        return apExceptionResponse;
    }

    /**
     * Builds a line-level response that carries the line number and no header id.
     */
    private ApExceptionResponse customExceptionForDetailAndThreeway(String exception,String description, InvoiceDetails invoiceDetails) {
       ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
       apExceptionResponse.setErrorDesc(description+ " for Line No:"+invoiceDetails.getLineNo());
       apExceptionResponse.setException(exception);
       apExceptionResponse.setLineNo(invoiceDetails.getLineNo());
       return apExceptionResponse;
    }

    /**
     * A header rule fails when either side is null or the two values differ under equals. The
     * rule's conditional operator is not consulted here, and every failure also records the rule's
     * invoice status.
     */
    private ApExceptionResponse checkExceptionForHeader(ApExceptionSuccessRules apExceptionSuccessRule, InvoiceHeader invoiceHeader, InvoiceBankDetails invoiceBankDetails, VendorBankDetails vendorBankDetails, ErpPoHeader erpPoHeader) {
        ApExceptionResponse apExceptionResponse = null;

        // This pair needs both bank records. If either is missing, the rule yields nothing, and
        // the gap is reported by checkCustomExceptionForHeader instead.
        if (invoiceBankDetails != null && vendorBankDetails != null
                && apExceptionSuccessRule.getLhsTable().equals("InvoiceBankDetails") && apExceptionSuccessRule.getRhsTable().equals("VendorBankDetails")) {
            try {
                Object lhs = PropertyUtils.getProperty(invoiceBankDetails, apExceptionSuccessRule.getLhsColumn());
                Object rhs = PropertyUtils.getProperty(vendorBankDetails, apExceptionSuccessRule.getRhsColumn());
                // equals requires the same type and value, so Integer 5 and Long 5 differ, and so
                // do BigDecimal 1.0 and 1.00.
                if (lhs == null || rhs == null || !lhs.equals(rhs)) {
                    apExceptionResponse = getErrorDescForHeaderByExceptionId(apExceptionSuccessRule, invoiceHeader);
                    // Invoked for its side effect of adding the rule's status description to the
                    // thread's set.
                    getInvoiceStatusByinvoiceStatusId(apExceptionSuccessRule.getInvoiceStatusId());
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else if (invoiceHeader != null && erpPoHeader != null
                && apExceptionSuccessRule.getLhsTable().equals("InvoiceHeader") && apExceptionSuccessRule.getRhsTable().equals("ErpPoHeader")) {
            // Compares a header field with the ERP PO header field named by the rule, reading both
            // through their getters.
            try {
                Object lhs = PropertyUtils.getProperty(invoiceHeader, apExceptionSuccessRule.getLhsColumn());
                Object rhs = PropertyUtils.getProperty(erpPoHeader, apExceptionSuccessRule.getRhsColumn());
                if(lhs == null || rhs == null || !lhs.equals(rhs)) {
                    apExceptionResponse = getErrorDescForHeaderByExceptionId(apExceptionSuccessRule,invoiceHeader);
                    getInvoiceStatusByinvoiceStatusId(apExceptionSuccessRule.getInvoiceStatusId());
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return apExceptionResponse;
    }

    /**
     * The error and exception texts are looked up in the master tables by the rule's error code
     * and exception id.
     */
    private ApExceptionResponse getErrorDescForHeaderByExceptionId(ApExceptionSuccessRules apExceptionSuccessRule, InvoiceHeader invoiceHeader) {
        ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
        apExceptionResponse.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
        apExceptionResponse.setErrorDesc(apExceptionErrorMasterService.getErrorDescByErrorCode(apExceptionSuccessRule.getErrorCode()));
        apExceptionResponse.setException(apExceptionMasterService.getExceptionDescByExceptionId(apExceptionSuccessRule.getExceptionId()));
        return apExceptionResponse;
    }

    /**
     * Callers pass exactly one ERP record. If both were given, the goods receipt would take
     * precedence and the PO line would be ignored.
     */
    private ApExceptionResponse checkExceptionForDetails(ApExceptionSuccessRules apExceptionSuccessRule, InvoiceDetails invoiceDetails, ErpGoodsReciept erpGoodsReciept, ErpPoLine erpPoLine) {
        ApExceptionResponse apExceptionResponse = null;
        try {
            // A violation by checkStatus builds a line-level response and records the rule's
            // invoice status.
            if (erpGoodsReciept != null) {
                Object lhs = PropertyUtils.getProperty(invoiceDetails, apExceptionSuccessRule.getLhsColumn());
                Object rhs = PropertyUtils.getProperty(erpGoodsReciept, apExceptionSuccessRule.getRhsColumn());
                if (checkStatus(lhs, rhs, apExceptionSuccessRule.getConditionalOperatorId())) {
                    apExceptionResponse = getExceptionForDetailAndThreeWayBasedOnExceptionId(apExceptionSuccessRule, invoiceDetails);
                    getInvoiceStatusByinvoiceStatusId(apExceptionSuccessRule.getInvoiceStatusId());
                }
            } else if (erpPoLine != null) {
                Object lhs = PropertyUtils.getProperty(invoiceDetails, apExceptionSuccessRule.getLhsColumn());
                Object rhs = PropertyUtils.getProperty(erpPoLine, apExceptionSuccessRule.getRhsColumn());
                if (checkStatus(lhs, rhs, apExceptionSuccessRule.getConditionalOperatorId())) {
                    apExceptionResponse = getExceptionForDetailAndThreeWayBasedOnExceptionId(apExceptionSuccessRule, invoiceDetails);
                    getInvoiceStatusByinvoiceStatusId(apExceptionSuccessRule.getInvoiceStatusId());
                }
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return apExceptionResponse;
    }

    // Returns true when the rule is violated, i.e. an exception should be raised
    public boolean checkStatus(Object lhs, Object rhs, String conditionId) {
        // For "=", a null on either side counts as a violation, and values compare by equals, so
        // BigDecimal 10 and 10.00 are a mismatch.
        if (conditionId.equals("=")) {
            if (lhs == null || rhs == null || !lhs.equals(rhs)) {
                return true;
            }
        } else if (conditionId.equals(">")) {
            // For ">", a null on either side is not a violation. The values are parsed from their
            // text, so 10 against "8.5" gives 10 > 8.5 and returns true.
            if (lhs != null && rhs != null) {
                // Text that is not a number throws NumberFormatException, which is not among the
                // exceptions caught by checkExceptionForDetails.
                BigDecimal left = new BigDecimal(lhs.toString());
                BigDecimal right = new BigDecimal(rhs.toString());
                if (left.compareTo(right) > 0) {
                    return true;
                }
            }
        }
        // Any operator other than "=" or ">" is never reported as a violation.
        return false;
    }


    /**
     * Fills the line number and the master-table texts, but leaves the header id unset.
     */
    private ApExceptionResponse getExceptionForDetailAndThreeWayBasedOnExceptionId(ApExceptionSuccessRules apExceptionSuccessRule, InvoiceDetails invoiceDetails) {
        ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
        apExceptionResponse.setLineNo(invoiceDetails.getLineNo());
        apExceptionResponse.setErrorDesc(apExceptionErrorMasterService.getErrorDescByErrorCode(apExceptionSuccessRule.getErrorCode()));
        apExceptionResponse.setException(apExceptionMasterService.getExceptionDescByExceptionId(apExceptionSuccessRule.getExceptionId()));
        return apExceptionResponse;
    }

    /**
     * Returns true when the value breaks the operator. The type argument is not read, and any
     * operator not listed returns false.
     */
    private boolean monoOperations(String monoOperator, Object column, String type) {
        if (monoOperator.equals("greater_than_zero")) {
            // The value is parsed from its text, so 0, "0.00" and -5 are violations and 12.5
            // passes.
            if (Double.parseDouble(column.toString()) <= 0) {
                return true;
            }
        } else if (monoOperator.equals("not_future_date")) {
            // The value must be a java.util.Date. A date later than the current moment is a
            // violation.
            Date today = new Date();
            Date invoiceDate = (Date) column;
            if (invoiceDate.compareTo(today) > 0) {
                return true;
            }
            return false;
        } else if (monoOperator.equals("not_past_date")) {
            // The cutoff is the current moment moved back one calendar year. A date before it,
            // more than a year old, is a violation.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
            Date pastDate = calendar.getTime();
            Date invoiceDate = (Date) column;
            if (invoiceDate.compareTo(pastDate) < 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Must be called only while validateInvoice is running on the same thread, since it adds to
     * the set that method installs. A null id or an unknown id adds nothing.
     */
    public void getInvoiceStatusByinvoiceStatusId(Integer invoiceStatusId) {
        if (invoiceStatusId != null) {
            String statusDesc = invoiceStatusRulesService.getInvoiceStatusDescById(invoiceStatusId);
            if (statusDesc != null) {
                // Being a set, it keeps each description once however many rules report it, and
                // its order in the final list is not defined.
                invoiceStatus.get().add(statusDesc);
            }
        }
    }
}
