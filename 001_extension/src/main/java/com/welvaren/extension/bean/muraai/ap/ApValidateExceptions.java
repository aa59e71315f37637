/*
 * Runs configurable accounts-payable exception checks against an invoice and reports the outcome
 * to a BPM process over REST. getExceptions loads the invoice header for an inbound document and
 * picks the active exception definitions for the Header section, plus the Details section for PO
 * invoices, ordered by priority. It dispatches each definition by its call function name to the
 * header, contractor and line-level checkers. Line checks group invoice lines by PO and load ERP
 * PO lines and goods receipts, then compare fields named in success rules and validations by
 * reading bean properties through PropertyUtils. Responses are keyed "Header", "ContractHeader"
 * and "Details"; the header descriptions, joined by commas, become the invoice status, which is
 * saved and pushed as a process variable, and updateStatus later extends that header list and also
 * renames the BPM task.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.ApExceptionResponse;
import com.welvaren.extension.model.muraai.ap.Line;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.commons.beanutils.PropertyUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.support.BasicAuthorizationInterceptor;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

/**
 * Spring component that keeps no per-invoice fields, so each run's intermediate maps and lists
 * live in method locals and are rebuilt on every call.
 */
@Component
public class ApValidateExceptions {

    @Autowired
    ApExceptionsService                   apExceptionsService;

    @Autowired
    InvoiceHeaderService                  invoiceHeaderService;

    @Autowired
    InvoiceDetailsService                 invoiceDetailsService;

    @Autowired
    ErpPoLineService                      erpPoLineService;

    @Autowired
    VendorMasterService                   vendorMasterService;

    @Autowired
    VendorBankDetailsService              vendorBankDetailsService;

    @Autowired
    InvoiceBankDetailsService             invoiceBankDetailsService;

    @Autowired
    ErpGoodsRecieptService                erpGoodsRecieptService;

    @Autowired
    ErpPoHeaderService                    erpPoHeaderService;

    @Autowired
    ApExceptionSuccessRulesService        apExceptionSuccessRulesService;

    @Autowired
    ApExceptionValidationsService         apExceptionValidationsService;

    /**
     * Supplies the REST endpoints, admin credentials, group names and status texts. Every status
     * lookup passes a default text, so a missing key still yields a status, while the URL and
     * credential keys have no default.
     */
    @Autowired
    Environment                           env;

    /**
     * A second injection of the ErpPoLineService type: the header PO-line lookup, checkForNeedPo
     * and getErpPoLine read through this field, while the po_released check uses erpPoLineService.
     */
    @Autowired
    ErpPoLineService                      erpLineService;

    @Autowired
    ErpInvoiceService                     erpInvoiceService;

    @Autowired
    ContractorMasterService               contractorMasterService;

    /**
     * Selects the definitions for one section and invoice type: the exception type must equal the
     * section ignoring case, the status must be 1, and the comma-separated invoice type list must
     * contain the type. Example: invoiceType "po,non-po" is picked for both kinds, while "po,
     * non-po" matches only po because " non-po" keeps its space. Sorting by ascending priority
     * fixes the order the dispatchers try the checks in, and therefore which early return wins.
     */
    private List<ApExceptions> getExceptionBasedOninvoice(List<ApExceptions> allExceptions, String section, String type) {

        return allExceptions.stream().filter(exception -> {
            return exception.getExceptionType().equalsIgnoreCase(section) && exception.getStatus() == 1 && Arrays.asList(exception.getInvoiceType().split(",")).stream().anyMatch(type::equalsIgnoreCase);
        }).sorted((first, second) -> Integer.compare(first.getPriority(), second.getPriority())).collect(Collectors.toList());
    }

    // Check PO
    private Boolean checkPO(String invoiceType) {
        // Case-insensitive match on "po". A null classification throws a NullPointerException, so
        // every path that calls this needs a non-null classification.
        return invoiceType.equalsIgnoreCase("po");
    }

    // Execute all exceptions without updating the BPM status
    public Map<String, List<ApExceptionResponse>> getAllExceptions(Integer inboundDocId) throws Exception {
        // Read-only variant: the checks still run, and the vendor_unavailable check can still save
        // vendor fields on the header, but no status is written or sent to the process.
        return getExceptions(inboundDocId, false);
    }

    // Execute all exceptions and update the BPM status
    public Map<String, List<ApExceptionResponse>> exceuteExceptionsWithoutException(Integer inboundDocId) throws Exception {
        // Same checks, after which the joined header status is saved on the invoice and posted to
        // the process as the invoice_status variable.
        return getExceptions(inboundDocId, true);
    }

    /**
     * Expects the map returned by getExceptions and extends its "Header" list in place. For non-PO
     * invoices the group name adds one status entry: processor gives "Invoice In Progress",
     * approver or requestor gives "Pending for Approval", and bh gives "Pending for Posting", each
     * overridable by property. PO invoices get no extra entry here. The status is then rebuilt
     * from the whole list, saved, sent as a process variable, and the task is renamed last.
     */
    public void updateStatus(Map<String, List<ApExceptionResponse>> exceptionResponse, Integer headerId, String groupName, Integer taskId) throws Exception {

        InvoiceHeader invoiceHeader = invoiceHeaderService.getInvoiceHeaderByInvoiceHeaderId(headerId);

        List<ApExceptionResponse> headerResponse = exceptionResponse.get("Header");
        ApExceptionResponse progressException = null;
        if (!checkPO(invoiceHeader.getInvoiceClassification())) {

            // hasText guards a null or blank group. A group that matches none of the configured
            // names adds nothing, so the status is then only the descriptions already in the list.
            if (StringUtils.hasText(groupName) && groupName.equalsIgnoreCase(env.getProperty("mu.ap.group.name.processor", "Processor"))) {
                Line progressLine = new Line();
                progressException = createException(env.getProperty("mu.ap.status.invoice.in.progress", "Invoice In Progress"), progressLine);
                headerResponse.add(progressException);
            }
            if (StringUtils.hasText(groupName) && (groupName.equalsIgnoreCase(env.getProperty("mu.ap.group.name.approver", "Approver")) || groupName.equalsIgnoreCase(env.getProperty("mu.ap.group.name.requestor", "Requestor")))) {
                Line progressLine = new Line();
                progressException = createException(env.getProperty("mu.ap.status.pending.for.approval", "Pending for Approval"), progressLine);
                headerResponse.add(progressException);
            }
            if (StringUtils.hasText(groupName) && groupName.equalsIgnoreCase(env.getProperty("mu.ap.group.name.bh", "Bh"))) {
                Line progressLine = new Line();
                progressException = createException(env.getProperty("mu.ap.status.pending.for.posting", "Pending for Posting"), progressLine);
                headerResponse.add(progressException);
            }
        }

        // Example: a header list holding descriptions A and B plus the added "Pending for
        // Approval" gives the status "A,B,Pending for Approval".
        String status = updateHeaderStatus(headerResponse, headerId);
        updateBPMStatus(status, invoiceHeader);
        // The task rename runs only after the database save and the process-variable PUT both
        // succeed; an exception from either earlier step leaves the task name unchanged.
        updateBPMTask(taskId, invoiceHeader);

    }

    // Rename the BPM task after the invoice
    public void updateBPMTask(Integer taskId, InvoiceHeader invoiceHeader) {
        // The task id is appended directly to the configured URL, so the property must end exactly
        // where the id belongs, for example with a trailing slash.
        String url = env.getProperty("mu.ap.task.url") + taskId;
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Each call builds a fresh RestTemplate with basic authentication taken from the admin
        // username and password properties; no client is shared between calls.
        restTemplate.getInterceptors().add(new BasicAuthorizationInterceptor(env.getProperty("mu.ap.aps-admin-username"), env.getProperty("mu.ap.aps-admin-password")));
        JSONObject requestJson = new JSONObject();
        // The new task name joins invoice number, vendor name, current status and header id. For
        // invoice "A1", vendor "North", status "Invoice On Hold" and id 7 it reads "Inv#:A1,
        // Vendor:North(Invoice On Hold) - 7"; a null field appears as the text null.
        requestJson.put("name", "Inv#:" + invoiceHeader.getInvoiceNo() + ", Vendor:" + invoiceHeader.getVendorName() + "(" + invoiceHeader.getInvoiceStatus() + ") - " + invoiceHeader.getInvoiceHeaderId());
        String requestBody = requestJson.toJSONString();
        HttpEntity<Object> request = new HttpEntity<Object>(requestBody, headers);
        // The response body is ignored. A non-2xx reply surfaces as a RestClientException from
        // RestTemplate and propagates to the caller.
        restTemplate.put(url, request);
        return;
    }

    // Execute HeaderException
    private List<ApExceptionResponse> executeHeaderException(List<ApExceptions> headerExceptions, InvoiceHeader invoiceHeader) throws Exception {
        // Collects header exceptions in priority order. When the vendor, duplicate, date or
        // ERP-duplicate checks fail, they return at once with a single entry, so every
        // lower-priority check is skipped. The success-rule and currency checks only add an entry
        // and let the loop continue.
        List<ApExceptionResponse> headerResponse = new ArrayList<>();
        vendorMasterService.getVendorMasterByVendorCode(invoiceHeader.getVendorCode());
        // Bank details are loaded by vendor code and invoice number before any check runs, so a
        // vendor code changed later in this loop by vendor_unavailable is not reflected in these
        // values.
        VendorBankDetails vendorBankDetails = vendorBankDetailsService.getVendorBankDetailsbyVendorId(invoiceHeader.getVendorCode());
        InvoiceBankDetails invoiceBankDetails = invoiceBankDetailsService.getInvoiceBankDetailsByInvoiceNo(invoiceHeader.getInvoiceNo());
        ErpPoHeader erpPoHeader = null;
        ErpPoLine erpPoLine = null;
        // The PO header and its first ERP line are loaded only for a PO reference that has text
        // other than "NA" in any case. Otherwise both stay null, and rules reading ErpPoHeader or
        // ErpPoLine get null values.
        if (StringUtils.hasText(invoiceHeader.getInvoicePo()) && !invoiceHeader.getInvoicePo().equalsIgnoreCase("NA")) {
            erpPoHeader = verifyString(invoiceHeader.getInvoicePo()) ? erpPoHeaderService.getErpPoHeaderByPoNumber(invoiceHeader.getInvoicePo()) : null;
            // When the line query returns rows it runs twice, once for the emptiness test and once
            // to take the first row; only that first line feeds the currency check.
            erpPoLine = verifyString(invoiceHeader.getInvoicePo()) ? (!CollectionUtils.isEmpty(erpLineService.getErpPoLineDetailByPoNo(invoiceHeader.getInvoicePo())) ? erpLineService.getErpPoLineDetailByPoNo(invoiceHeader.getInvoicePo()).get(0) : null) : null;
        }
        for (ApExceptions header : headerExceptions) {
            ApExceptionResponse newResponse = null;
            // Dispatch is by the configured function name, and a null name throws a
            // NullPointerException from the string switch. Names not listed here, including the
            // contractor ones, fall to default and are handled by executeContractHeaderException
            // instead.
            switch (header.getCallFunctionName()) {
                // Resolves the invoice vendor. With a usable PO it takes the PO header's vendor
                // code; without one it takes the first vendor master with the invoice's vendor
                // name. A match overwrites code and name with the master values and saves; no
                // match clears both, saves and raises the exception. If a PO is given but its
                // header is not found, nothing changes and no exception is raised.
                case "vendor_unavailable":
                    if (StringUtils.hasText(invoiceHeader.getInvoicePo()) && !invoiceHeader.getInvoicePo().equalsIgnoreCase("NA")) {
                        ErpPoHeader poHeader = erpPoHeaderService.getErpPoHeaderByPoNumber(invoiceHeader.getInvoicePo());
                        if (poHeader != null) {
                            if (StringUtils.hasText(poHeader.getPoVendor())) {
                                VendorMaster vendor = vendorMasterService.getVendorMasterByVendorCode(poHeader.getPoVendor());
                                if (vendor != null) {
                                    invoiceHeader.setVendorCode(vendor.getVendorCode());
                                    invoiceHeader.setVendorName(vendor.getVendorName());
                                    invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                                } else {
                                    invoiceHeader.setVendorCode(null);
                                    invoiceHeader.setVendorName(null);
                                    invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                                    newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                                    headerResponse.add(newResponse);
                                    return headerResponse;
                                }
                            } else {
                                invoiceHeader.setVendorCode(null);
                                invoiceHeader.setVendorName(null);
                                invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                                newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                                headerResponse.add(newResponse);
                                return headerResponse;
                            }
                        }
                    } else if (StringUtils.hasText(invoiceHeader.getVendorName())) {
                        // Only the first vendor with this name is used, so duplicate names resolve
                        // to whichever entry the service lists first.
                        List<VendorMaster> vendorList = vendorMasterService.getVendorMasterByVendorName(invoiceHeader.getVendorName());
                        if (vendorList != null && !CollectionUtils.isEmpty(vendorList)) {
                            VendorMaster vendor = vendorList.get(0);
                            if (vendor != null) {
                                invoiceHeader.setVendorCode(vendor.getVendorCode());
                                invoiceHeader.setVendorName(vendor.getVendorName());
                                invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                            } else {
                                invoiceHeader.setVendorCode(null);
                                invoiceHeader.setVendorName(null);
                                invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                                newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                                headerResponse.add(newResponse);
                                return headerResponse;
                            }
                        } else {
                            invoiceHeader.setVendorCode(null);
                            invoiceHeader.setVendorName(null);
                            invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                            newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                            headerResponse.add(newResponse);
                            return headerResponse;
                        }
                    } else {
                        invoiceHeader.setVendorCode(null);
                        invoiceHeader.setVendorName(null);
                        invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
                        newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                        headerResponse.add(newResponse);
                        return headerResponse;
                    }
                    break;
                case "dup_invoice":
                    // The threshold is more than one header, so a result holding a single header
                    // raises nothing. For example, two headers returned for "INV-9" raise the
                    // exception and end the header checks.
                    List<InvoiceHeader> invoiceHeaders = invoiceHeaderService.getInvoiceHeaderByInvoiceNo(invoiceHeader);
                    if (invoiceHeaders.size() > 1) {
                        newResponse = createException(header.getExceptionMessage(), null);
                        if (newResponse != null) {
                            headerResponse.add(newResponse);
                        }
                        return headerResponse;
                    }
                    break;
                case "potential_duplicate":
                    // Same more-than-one threshold as dup_invoice, applied to whatever set the
                    // service returns as potential duplicates.
                    List<InvoiceHeader> potentialDuplicates = invoiceHeaderService.getPotentialDuplicate(invoiceHeader);
                    if (potentialDuplicates.size() > 1) {
                        newResponse = createException(header.getExceptionMessage(), null);
                        if (newResponse != null) {
                            headerResponse.add(newResponse);
                        }
                        return headerResponse;
                    }
                    break;
                case "success_rule_check":
                    if (header.getSuccessRuleId() != null) {
                        // Rule ids are a comma-separated list parsed with Integer.parseInt, so
                        // they must contain no spaces. Rules can read invoice bank details, vendor
                        // bank details, the header and the PO header, and the first broken rule
                        // yields one entry.
                        List<ApExceptionSuccessRules> bankDetailRules = getExceptionList(header.getSuccessRuleId().split(","));
                        ApExceptionResponse apExceptionResponse = executeSuccessRuleForHeader(bankDetailRules, invoiceBankDetails, vendorBankDetails, invoiceHeader, erpPoHeader, header.getExceptionMessage());
                        if (apExceptionResponse != null) {
                            headerResponse.add(apExceptionResponse);
                        }
                    }
                    break;
                case "currency_check":
                    if (header.getSuccessRuleId() != null) {
                        // Currency rules can read only InvoiceHeader and ErpPoLine fields. The PO
                        // line is the first ERP line of the header PO, or null when there is none.
                        List<ApExceptionSuccessRules> currencyCheckRules = getExceptionList(header.getSuccessRuleId().split(","));
                        ApExceptionResponse apExceptionResponse = executeSuccessRuleForCurrencyCheck(currencyCheckRules, invoiceHeader, erpPoLine, header.getExceptionMessage());
                        if (apExceptionResponse != null) {
                            headerResponse.add(apExceptionResponse);
                        }
                    }
                    break;
                case "date_check":
                    Date invoiceDate = invoiceHeader.getInvoiceDate();
                    Calendar calendar = Calendar.getInstance();
                    // The valid window runs from three years before the current moment up to the
                    // current moment, measured from the time of day rather than midnight. An
                    // invoice dated three years and one day ago, or dated tomorrow, fails; one
                    // dated yesterday passes. A null invoice date throws a NullPointerException.
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 3);
                    Date pastDate = calendar.getTime();
                    Date today = new Date();
                    if (invoiceDate.compareTo(pastDate) < 0) {
                        newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                        headerResponse.add(newResponse);
                        return headerResponse;
                    } else if (invoiceDate.compareTo(today) > 0) {
                        newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                        headerResponse.add(newResponse);
                        return headerResponse;
                    }

                    break;
                case "erp_duplicate_invoice":

                    // Asks the ERP service for an invoice with the same number, vendor code and
                    // posted date formatted as yyyy-MM-dd; a non-null "ID" in the reply marks a
                    // duplicate. A null posted date makes the formatting throw.
                    Map<String, String> message = erpInvoiceService.erpInvoiceValidate(invoiceHeader.getInvoiceNo(), invoiceHeader.getVendorCode(), (new SimpleDateFormat("yyyy-MM-dd").format(invoiceHeader.getPostedDate())));
                    if (message.get("ID") != null) {
                        newResponse = executeListOfValidation(invoiceHeader, header.getExceptionMessage());
                        headerResponse.add(newResponse);
                        return headerResponse;
                    }

                    break;
                default:
                    break;
            }
        }
        // Reached only when no returning check failed; the list then holds zero or more
        // success-rule and currency entries.
        return headerResponse;

    }

    // Update Header Status
    private String updateHeaderStatus(List<ApExceptionResponse> updateHeaderStatus, Integer invoiceHeaderId) throws Exception {

        // Reloads the header by id instead of using the caller's instance, sets the joined status
        // and saves it. A null status is stored when the list has no usable entries.
        InvoiceHeader invoiceHeader = invoiceHeaderService.getInvoiceHeaderByInvoiceHeaderId(invoiceHeaderId);
        invoiceHeader.setInvoiceStatus(prepareHeaderStatus(updateHeaderStatus));
        invoiceHeaderService.saveInvoiceHeader(invoiceHeader);
        return invoiceHeader.getInvoiceStatus();
    }

    // Prepare header status
    private String prepareHeaderStatus(List<ApExceptionResponse> updateHeaderStatus) {
        // Joins the error descriptions of non-null responses with commas and drops the last comma.
        // Example: "Grn Missing" and "Invoice On Hold" give "Grn Missing,Invoice On Hold". A null
        // list, an empty list or a list of only null responses gives null. A single one-character
        // description such as "A" builds "A,", which passes the length test and is trimmed to "A".
        String result = "";
        if (updateHeaderStatus != null) {
            for (ApExceptionResponse response : updateHeaderStatus) {
                if (response != null) {
                    String errorDesc = response.getErrorDesc();
                    result = result + errorDesc + ",";
                }
            }
            if (result != null && result.length() > 1) {
                result = result.substring(0, result.length() - 1);
            } else {
                return null;
            }

        } else {
            return null;
        }
        return result;
    }

    // Update BPM Status
    private void updateBPMStatus(String status, InvoiceHeader invoiceHeader) throws Exception {

        // The header must reference an inbound document with a process instance id; if either is
        // null, a NullPointerException is thrown before any request is sent.
        String processInstanceId = invoiceHeader.getInboundInvoiceDoc().getProcessInstanceId().toString();
        String url = env.getProperty("mu.ap.process-url") + "/" + processInstanceId + "/variables";
        RestTemplate restTemplate = new RestTemplate();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        restTemplate.getInterceptors().add(new BasicAuthorizationInterceptor(env.getProperty("mu.ap.aps-admin-username"), env.getProperty("mu.ap.aps-admin-password")));
        // The body is a one-element JSON array that sets the invoice_status variable as a string;
        // the value can be null when no descriptions were collected.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("name", "invoice_status");
        jsonObj.put("type", "string");
        jsonObj.put("value", status);
        jsonArray.add(jsonObj);
        HttpEntity<Object> request = new HttpEntity<Object>(jsonArray, headers);
        restTemplate.put(url, request);
        return;
    }

    // Execute Success Rule For Header
    private ApExceptionResponse executeSuccessRuleForHeader(List<ApExceptionSuccessRules> apExceptionSuccessRules, @Nullable InvoiceBankDetails invoiceBankDetails, @Nullable VendorBankDetails vendorBankDetails, @Nullable InvoiceHeader invoiceHeader, @Nullable ErpPoHeader erpPoHeader, String errorDesc) {
        // Tries the rules in order and stops at the first one checkStatus reports as broken,
        // returning a single response without line data. A null result means every rule held or
        // could not be evaluated. Line-level sources are passed as null, so a rule naming
        // InvoiceDetails, ErpGoodsReciept or ErpPoLine reads null on that side.
        for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
            try {
                Object lhs = getProperty(null, null, null, invoiceBankDetails, vendorBankDetails, invoiceHeader, erpPoHeader, apExceptionSuccessRule.getLhsTable(), apExceptionSuccessRule.getLhsColumn());
                Object rhs = getProperty(null, null, null, invoiceBankDetails, vendorBankDetails, invoiceHeader, erpPoHeader, apExceptionSuccessRule.getRhsTable(), apExceptionSuccessRule.getRhsColumn());
                String condition = apExceptionSuccessRule.getConditionalOperatorId();
                if (checkStatus(lhs, rhs, condition)) {
                    return createException(errorDesc, null);
                }
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                // A reflection failure, such as a column with no matching getter, is printed and
                // that rule is skipped. A NumberFormatException from checkStatus is not caught
                // here and propagates.
                e.printStackTrace();
            }
        }
        return null;

    }

    // Execute Success Rule For Currency
    private ApExceptionResponse executeSuccessRuleForCurrencyCheck(List<ApExceptionSuccessRules> apExceptionSuccessRules, @Nullable InvoiceHeader invoiceHeader, @Nullable ErpPoLine erpPoLine, String errorDesc) {
        // Same first-broken-rule scheme as the header variant, limited to the two-source
        // getProperty overload.
        for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
            try {
                Object lhs = getProperty(invoiceHeader, erpPoLine, apExceptionSuccessRule.getLhsTable(), apExceptionSuccessRule.getLhsColumn());
                Object rhs = getProperty(invoiceHeader, erpPoLine, apExceptionSuccessRule.getRhsTable(), apExceptionSuccessRule.getRhsColumn());
                String condition = apExceptionSuccessRule.getConditionalOperatorId();
                if (checkStatus(lhs, rhs, condition)) {
                    return createException(errorDesc, null);
                }
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Get Validations list
    private List<ApExceptionValidations> getValidationsList(String[] validationsId) throws Exception {
        // Turns comma-separated validation ids into entities and skips ids the service does not
        // find. A non-numeric or space-padded id throws NumberFormatException, and the result is
        // never null.
        List<ApExceptionValidations> validationList = new ArrayList<>();
        for (String validationId : validationsId) {
            Integer vId = Integer.parseInt(validationId);
            ApExceptionValidations validation = apExceptionValidationsService.getApExceptionValidationByValidationId(vId);
            if (validation != null) {
                validationList.add(validation);
            }
        }
        return validationList.size() > 0 ? validationList : new ArrayList<>();
    }

    // Execute List of Validations
    private List<ApExceptionResponse> executeListofValidations(List<ApExceptionValidations> validationList, VendorMaster vendorMaster, VendorBankDetails vendorBankDetails, InvoiceHeader invoiceHeader, ErpGoodsReciept erpGoodsReciept, String errorDesc) throws Exception {
        // Runs each validation against the given sources and keeps only the non-null responses, so
        // each validation adds at most one entry.
        List<ApExceptionResponse> apExceptionResponses = new ArrayList<>();
        for (ApExceptionValidations validation : validationList) {
            ApExceptionResponse apExceptionResponse = getValidationBasedOnColumn(validation, vendorMaster, vendorBankDetails, invoiceHeader, erpGoodsReciept, errorDesc);
            if (apExceptionResponse != null) {
                apExceptionResponses.add(apExceptionResponse);
            }
        }
        return apExceptionResponses.size() > 0 ? apExceptionResponses : new ArrayList<>();
    }

    // Create a header level exception response for the invoice
    private ApExceptionResponse executeListOfValidation(InvoiceHeader invoiceHeader, String exceptionMessage) {
        // Unlike createException, this sets the invoice header id and leaves all line fields
        // unset.
        ApExceptionResponse apExceptionResponses = new ApExceptionResponse();
        apExceptionResponses.setErrorDesc(exceptionMessage);
        apExceptionResponses.setInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
        return apExceptionResponses;
    }

    // Get Validations based on column
    private ApExceptionResponse getValidationBasedOnColumn(ApExceptionValidations apException, VendorMaster vendorMaster, VendorBankDetails vendorBankDetails, InvoiceHeader invoiceHeader, ErpGoodsReciept erpGoodsReciept, String errorDesc) throws Exception {
        ApExceptionResponse apExceptionResponse = null;
        // value starts as a fresh non-null Object, so an unknown table or a missing source object
        // leaves a placeholder that not_empty does not flag; the other operators receive the
        // placeholder itself.
        Object value = new Object();
        switch (apException.getTable()) {
            case "VendorMaster":
                if (vendorMaster != null) {
                    value = PropertyUtils.getProperty(vendorMaster, apException.getColumn());
                }
                break;
            case "InvoiceHeader":
                // InvoiceHeader is read without a null check, so callers must pass a header
                // whenever a validation targets that table.
                value = PropertyUtils.getProperty(invoiceHeader, apException.getColumn());
                break;
            case "VendorBankDetails":
                if (vendorBankDetails != null) {
                    value = PropertyUtils.getProperty(vendorBankDetails, apException.getColumn());
                }
                break;
            case "ErpGoodsReciept":
                if (erpGoodsReciept != null) {
                    value = PropertyUtils.getProperty(erpGoodsReciept, apException.getColumn());
                }
                break;
            default:
                break;
        }
        apExceptionResponse = checkHeaderAndDetailException(apException, value, invoiceHeader, errorDesc);
        return apExceptionResponse;
    }

    // Check Header And Detail Exception
    private ApExceptionResponse checkHeaderAndDetailException(ApExceptionValidations apException, Object value, InvoiceHeader invoiceHeader, String desc) {
        ApExceptionResponse apExceptionResponse = null;
        // not_empty flags only null. not_future_date flags null or anything monoOperations
        // rejects. not_null flags null or a value whose text parses to the integer 0, and text
        // that is not an integer, such as "2.5", throws NumberFormatException; "5" passes. Unknown
        // operators return null, meaning no exception.
        switch (apException.getMonoOpreratorId()) {
            case "not_empty":
                if (value == null) {
                    apExceptionResponse = createException(desc, null);
                }
                break;
            case "not_future_date":
                if (value == null) {
                    apExceptionResponse = createException(desc, null);
                } else {
                    boolean result = monoOperations(value, apException.getType());
                    if (result)
                        apExceptionResponse = createException(desc, null);
                }
                break;
            case "not_null":
                if (value != null && Integer.valueOf(value.toString()) != 0)
                    break;
                apExceptionResponse = createException(desc, null);
                break;

            default:
                break;
        }
        return apExceptionResponse;
    }

    // True for positive non-date values and for dates in the future or older than one year
    private boolean monoOperations(Object column, String type) {
        // Non-date input is parsed as a double, so a positive value such as 12.5 returns true at
        // once, and text that is not a number throws NumberFormatException.
        if (!(column instanceof Date)) {
            if (Double.parseDouble(column.toString()) > 0) {
                return true;
            }
        }
        Date today = new Date();
        Date invoiceDate = (Date) column;
        Calendar calendar = Calendar.getInstance();
        // The cutoff is exactly one year before the current moment. A date after now, or before
        // the cutoff, returns true: eleven months ago gives false, and thirteen months ago gives
        // true.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        Date pastDate = calendar.getTime();
        Date invoicePastDate = (Date) column;
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        String date = simple.format(invoiceDate);
        if (date == null) {
            return true;
        }

        if (invoiceDate.compareTo(today) > 0) {
            return true;
        } else if (invoicePastDate.compareTo(pastDate) < 0) {
            return true;
        }

        return false;
    }

    // getExceptionList
    private List<ApExceptionSuccessRules> getExceptionList(String[] successRuleIds) throws Exception {

        // Same parsing as getValidationsList but for success-rule ids. "3,5" loads rules 3 and 5
        // in that order, while "3, 5" throws because Integer.parseInt rejects " 5".
        List<ApExceptionSuccessRules> validationList = new ArrayList<>();
        for (String validationId : successRuleIds) {
            Integer vId = Integer.parseInt(validationId);
            ApExceptionSuccessRules exception = apExceptionSuccessRulesService.getApExceptionSuccessRuleById(vId);
            if (exception != null) {
                validationList.add(exception);
            }
        }
        return validationList.size() > 0 ? validationList : new ArrayList<>();
    }

    // Execute Particuler Functions only call on behalf of call function Name
    private List<ApExceptionResponse> executeDetailsException(List<ApExceptions> lineExceptions, InvoiceHeader invoiceHeader) throws Exception {
        // Line-level dispatcher for PO invoices. The later cases read the ERP maps that only
        // po_released fills, so po_released must come earlier in priority. Otherwise the maps stay
        // empty, lookups fall back to empty ERP entities, and line_item_check reports every PO
        // line as missing.
        List<InvoiceDetails> invoiceDetails = invoiceDetailsService.getInvoiceDetailsByInvoiceHeaderId(invoiceHeader.getInvoiceHeaderId());
        Map<String, List<Line>> lineDetails = new HashMap<>();
        // invoiceDetail keeps the full line list from the database, while invoiceDetails is
        // replaced by shrinking copies as lines are flagged. Only the need_po size comparison
        // reads the shrinking list.
        List<InvoiceDetails> invoiceDetail = invoiceDetails;
        List<ApExceptionResponse> apExceptionResponses = new ArrayList<>();
        Map<String, List<ErpPoLine>> erpPoLines = new HashMap<>();
        Map<String, List<ErpGoodsReciept>> erpGoodsReciepts = new HashMap<>();
        ApExceptionResponse apException = null;
        for (ApExceptions lineLevelException : lineExceptions) {
            // The PO grouping is rebuilt from the full line list at the start of every iteration,
            // so PO and line removals made by one case are discarded before the next case runs,
            // and the ERP lookups inside run again each time.
            lineDetails = checkForNeedPo(invoiceDetail);
            switch (lineLevelException.getCallFunctionName()) {
                case "need_po":
                    // When every remaining line lacks a known PO, those exceptions are returned at
                    // once and the later checks are skipped. With no lines at all both sizes are
                    // 0, so an empty list returns immediately. When only some lines lack one, the
                    // list is assigned rather than appended, replacing entries from earlier cases.
                    // Example: three lines, one with an unknown PO, continue with one exception.
                    if (lineDetails.get("po_not_found").size() == invoiceDetails.size()) {
                        apExceptionResponses = createListOfExceptions(lineDetails.get("po_not_found"), lineLevelException.getExceptionMessage());
                        return apExceptionResponses;
                    } else if (lineDetails.get("po_not_found").size() > 0) {
                        apExceptionResponses = createListOfExceptions(lineDetails.get("po_not_found"), lineLevelException.getExceptionMessage());
                    }
                    break;
                case "po_released":
                    // For each known PO the ERP lines and goods receipts are loaded once and
                    // cached in the two maps. A null result is replaced by an empty list, so every
                    // known PO has a list in both maps.
                    for (Map.Entry<String, List<Line>> entry : lineDetails.entrySet()) {
                        if (!entry.getKey().equals("po_not_found")) {
                            List<ErpPoLine> erpPoLine = erpPoLineService.getErpPoLineDetailByPoNo(entry.getKey());
                            List<ErpGoodsReciept> erpGoodsReciept = erpGoodsRecieptService.getGrnDetailbyPoNo(entry.getKey());
                            erpPoLine = erpPoLine != null ? erpPoLine : new ArrayList<>();
                            erpGoodsReciept = erpGoodsReciept != null ? erpGoodsReciept : new ArrayList<>();
                            erpPoLines.put(entry.getKey(), erpPoLine);
                            erpGoodsReciepts.put(entry.getKey(), erpGoodsReciept);
                        }
                    }
                    // A PO lands in missingLinePos when it has no ERP lines and in missingLineGrns
                    // when it has no receipts, and its lines get messages prefixed "Po " or "Grn
                    // ". A PO in both lists gets only the "Po " entries, because its group is
                    // removed before the Grn loop reads it. Example: message "Not Released" on a
                    // PO with lines but no receipts gives "Grn Not Released" for each of its
                    // invoice lines.
                    Map<String, List<String>> poMissing = checkForPoReleased(lineDetails, erpPoLines, erpGoodsReciepts);

                    for (String poNumber : poMissing.get("missingLinePos")) {
                        List<ApExceptionResponse> exceptionResponses = createListOfExceptions(lineDetails.get(poNumber), "Po " + lineLevelException.getExceptionMessage());
                        apExceptionResponses.addAll(exceptionResponses);
                        // Each flagged group also drops its lines from invoiceDetails, the list
                        // that need_po compares against in any later iteration.
                        invoiceDetails = modifyInvoiceDetails(invoiceDetails, lineDetails.get(poNumber));
                    }
                    lineDetails = removePoFromDetails(lineDetails, poMissing.get("missingLinePos"));

                    for (String poNumber : poMissing.get("missingLineGrns")) {
                        List<ApExceptionResponse> exceptionResponses = createListOfExceptions(lineDetails.get(poNumber), "Grn " + lineLevelException.getExceptionMessage());
                        apExceptionResponses.addAll(exceptionResponses);
                        invoiceDetails = modifyInvoiceDetails(invoiceDetails, lineDetails.get(poNumber));
                    }
                    lineDetails = removePoFromDetails(lineDetails, poMissing.get("missingLineGrns"));
                    break;
                case "line_item_check":
                    // Reports lines of known POs that have no matching ERP line. The only result
                    // key is poLineItemMissing, so every message here gets the "Po " prefix. Lines
                    // from the po_not_found group come back under the empty-string key, which is
                    // never a key of lineDetails, so they are skipped.
                    Map<String, Map<String, List<Line>>> lineItemMissing = checkForLineItemMissing(lineDetails, erpPoLines);
                    for (Map.Entry<String, Map<String, List<Line>>> allLines : lineItemMissing.entrySet()) {
                        for (Map.Entry<String, List<Line>> lineItemByPO : allLines.getValue().entrySet()) {
                            if (lineDetails.containsKey(lineItemByPO.getKey())) {
                                String errorMessage = allLines.getKey().equals("poLineItemMissing") ? "Po " : null;
                                List<ApExceptionResponse> exceptionResponses = createListOfExceptions(lineItemByPO.getValue(), errorMessage + lineLevelException.getExceptionMessage());
                                apExceptionResponses.addAll(exceptionResponses);
                                // removeAll relies on Line.equals, because the flagged entries are
                                // new Line copies and not the instances held in the group.
                                lineDetails.get(lineItemByPO.getKey()).removeAll(lineItemByPO.getValue());
                                invoiceDetails = modifyInvoiceDetails(invoiceDetails, lineItemByPO.getValue());
                            }
                        }
                    }
                    break;
                case "three_way_check":
                    if (lineLevelException.getSuccessRuleId() != null) {
                        List<ApExceptionSuccessRules> quantityRule = getExceptionList(lineLevelException.getSuccessRuleId().split(","));
                        // Applies the three-way success rules to every line of the invoice,
                        // including lines already flagged by earlier cases, using the cached PO
                        // lines and receipts.
                        List<ApExceptionResponse> apExceptionResponse = executeSuccessRule(quantityRule, invoiceDetail, erpPoLines, erpGoodsReciepts, lineLevelException.getExceptionMessage());
                        if (apExceptionResponse.size() > 0)
                            apExceptionResponses.addAll(apExceptionResponse);
                    }
                    break;

                case "no_grn":
                    // Flags lines whose matched receipt has no accepted quantity. Results come
                    // under the single key noGrn, and only PO groups still present in lineDetails
                    // are reported.
                    Map<String, Map<String, List<Line>>> noGrn = getNoGRN(invoiceDetail, lineDetails, erpPoLines, erpGoodsReciepts, lineLevelException.getExceptionMessage());
                    for (Map.Entry<String, Map<String, List<Line>>> allLines : noGrn.entrySet()) {
                        for (Map.Entry<String, List<Line>> lineItemByPO : allLines.getValue().entrySet()) {
                            if (lineDetails.containsKey(lineItemByPO.getKey())) {
                                List<ApExceptionResponse> exceptionResponses = createListOfExceptions(lineItemByPO.getValue(), lineLevelException.getExceptionMessage());
                                apExceptionResponses.addAll(exceptionResponses);
                                lineDetails.get(lineItemByPO.getKey()).removeAll(lineItemByPO.getValue());
                                invoiceDetails = modifyInvoiceDetails(invoiceDetails, lineItemByPO.getValue());
                            }

                        }

                    }
                    break;
                case "partial_grn":
                    if (invoiceDetail != null) {
                        for (InvoiceDetails inv : invoiceDetail) {
                            // Both lookups return an empty entity rather than null when nothing
                            // matches, so the null checks on the ERP objects never filter
                            // anything; the quantity null checks decide.
                            ErpPoLine erpPoLine = getParticularErpPoLine(erpPoLines, inv.getInvoicePo(), inv.getLineNo(), inv.getMaterial(), inv.getRate());
                            ErpGoodsReciept erpGoodsReciept = getParticularErpGrnLine(erpGoodsReciepts, inv.getInvoicePo(), inv.getLineNo(), inv.getMaterial(), inv.getRate());
                            if (erpPoLine != null && erpGoodsReciept != null && inv.getLineNo() != null && inv.getQty() != null && erpPoLine.getLineOrderQty() != null && erpGoodsReciept.getGrnAcceptedQty() != null) {
                                // Flags a line billed for the full order quantity while the
                                // receipt accepts less. Example: invoice qty 10, order qty 10 and
                                // accepted 6 raise the exception; invoice qty 8 raises nothing
                                // even with 6 accepted.
                                if (inv.getQty().equals(erpPoLine.getLineOrderQty()) && erpGoodsReciept.getGrnAcceptedQty().compareTo(erpPoLine.getLineOrderQty()) < 0) {
                                    Line errorLine = new Line(inv.getLineNo(), null, null, null);
                                    apExceptionResponses.add(createException(lineLevelException.getExceptionMessage(), errorLine));
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return apExceptionResponses;
    }

    // Success Rule For Partial GRN
    private List<ApExceptionResponse> partialGrnCheck(List<ApExceptionSuccessRules> apExceptionSuccessRules, List<InvoiceDetails> invoiceDetails, Map<String, List<ErpPoLine>> erpPoLines, Map<String,
            List<ErpGoodsReciept>> erpGoodsReciepts, List<ApExceptionValidations> validationList, String errorDesc) throws Exception {
        // For each line, the first validation is checked against the matched receipt only. Only
        // when that gives no exception are the success rules tried, and the first broken one adds
        // a line-level entry. validationList must not be empty, and, unlike in executeSuccessRule,
        // reflection exceptions are not caught here.
        List<ApExceptionResponse> apExceptionResponses = new ArrayList<>();
        for (InvoiceDetails invoiceDetail : invoiceDetails) {
            ErpPoLine erpPoLine = getParticularErpPoLine(erpPoLines, invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo(), invoiceDetail.getMaterial(), invoiceDetail.getRate());
            ErpGoodsReciept erpGoodsReciept = getParticularErpGrnLine(erpGoodsReciepts, invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo(), invoiceDetail.getMaterial(), invoiceDetail.getRate());
            ApExceptionResponse apExceptionResponse = getValidationBasedOnColumn(validationList.get(0), null, null, null, erpGoodsReciept, errorDesc);
            if (apExceptionResponse == null) {
                for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
                    Object lhs = getProperty(invoiceDetail, erpGoodsReciept, erpPoLine, null, null, null, null, apExceptionSuccessRule.getLhsTable(), apExceptionSuccessRule.getLhsColumn());
                    Object rhs = getProperty(invoiceDetail, erpGoodsReciept, erpPoLine, null, null, null, null, apExceptionSuccessRule.getRhsTable(), apExceptionSuccessRule.getRhsColumn());
                    String condition = apExceptionSuccessRule.getConditionalOperatorId();
                    if (checkStatus(lhs, rhs, condition)) {
                        Line errorLine = new Line(invoiceDetail.getLineNo(), null, null, null);
                        apExceptionResponses.add(createException(errorDesc, errorLine));
                        break;
                    }
                }
            }
        }
        return apExceptionResponses;
    }

    /**
     * Walks each PO group. A line counts as having no GRN when the invoice has a line with the
     * same PO and line number and a quantity, and the matched receipt's accepted quantity is null.
     * Lines are keyed by PO number, with the po_not_found group mapped to the empty string, under
     * the single outer key noGrn.
     */
    private Map<String, Map<String, List<Line>>> getNoGRN(List<InvoiceDetails> invoiceDetails, Map<String, List<Line>> lineDetails, Map<String, List<ErpPoLine>> erpPoLines, Map<String, List<ErpGoodsReciept>> erpGoodsRecieptList, String errorDesc) {
        Map<String, List<Line>> grnLines = new HashMap<>();
        for (Map.Entry<String, List<Line>> lineItem : lineDetails.entrySet()) {
            String poNumber = !lineItem.getKey().equals("po_not_found") ? lineItem.getKey() : "";
            for (Line lines : lineItem.getValue()) {
                ErpGoodsReciept erpGoodsReciept = null;
                // The lookup always yields a receipt object, so the non-null test passes even when
                // the PO has no receipt for this line; the accepted-quantity test then decides.
                erpGoodsReciept = getParticularErpGrnLine(erpGoodsRecieptList, lineItem.getKey(), lines.getLineNo(), lines.getMaterialCode(), lines.getPrice());
                if (erpGoodsReciept != null) {
                    InvoiceDetails foundInvQty = getInvoiceQtyOrInvoice(invoiceDetails, lineItem.getKey(), lines.getLineNo());
                    if (foundInvQty != null && foundInvQty.getLineNo() != null && foundInvQty.getQty() != null && erpGoodsReciept.getGrnAcceptedQty() == null) {
                        Line lineWithNogrn = createLine(lines.getLineNo(), lines.getMaterialCode(), lines.getPrice(), lines.getMaterialDesc());
                        grnLines = updateHashMap(grnLines, poNumber, lineWithNogrn);
                    }

                }
            }
        }
        Map<String, Map<String, List<Line>>> missingGRN = new HashMap<>();
        missingGRN.put("noGrn", grnLines);
        return missingGRN;
    }

    // Get Invoice QTY or Invoice
    private InvoiceDetails getInvoiceQtyOrInvoice(List<InvoiceDetails> invoiceDetails, String invoicePo, Integer linePo) {
        // Returns the first line whose PO and line number both equal the arguments, or null when
        // nothing matches or the list is empty.
        if (!CollectionUtils.isEmpty(invoiceDetails)) {
            for (InvoiceDetails details : invoiceDetails) {
                if (details.getInvoicePo().equals(invoicePo) && details.getLineNo().equals(linePo)) {
                    return details;
                }
            }
        }
        return null;

    }

    // Remove PO from details
    private Map<String, List<Line>> removePoFromDetails(Map<String, List<Line>> lineDetails, List<String> posList) {
        // Mutates and returns the same map; PO numbers that are not present are ignored.
        for (String poNumber : posList) {
            if (lineDetails.containsKey(poNumber)) {
                lineDetails.remove(poNumber);
            }

        }
        return lineDetails;
    }

    // Check for Need PO
    private Map<String, List<Line>> checkForNeedPo(Iterable<InvoiceDetails> invoiceDetails) {
        // Groups invoice lines by PO number as Line copies. A line goes under its PO only when the
        // ERP PO header exists and the ERP returns at least one line number for that PO.
        // Otherwise, and for a null or blank PO, it goes into the po_not_found bucket, which is
        // always present even when empty. Example: lines on a known P1 and an unknown P2 give
        // {P1:[line], po_not_found:[P2 line]}.
        Map<String, List<Line>> detailLines = new HashMap<>();
        detailLines.put("po_not_found", new ArrayList<>());
        for (InvoiceDetails invoiceDetail : invoiceDetails) {
            String poNumber = invoiceDetail.getInvoicePo();
            Integer lineNo = invoiceDetail.getLineNo();
            ErpPoHeader erpPoHeader = null;
            List<Integer> erpPoLine = null;
            if (StringUtils.hasText(poNumber)) {
                // Each service is called twice per line when the first call finds data, and again
                // for every further line of the same PO, since nothing is cached here.
                erpPoHeader = erpPoHeaderService.getErpPoHeaderByPoNumber(poNumber) != null ? erpPoHeaderService.getErpPoHeaderByPoNumber(poNumber) : erpPoHeader;
                erpPoLine = !CollectionUtils.isEmpty(erpLineService.getLineNoByLinePoNo(poNumber)) ? erpLineService.getLineNoByLinePoNo(poNumber) : erpPoLine;
            }

            if (poNumber != null && !detailLines.containsKey(poNumber)) {
                List<Line> lineList = new ArrayList<>();
                Line invLine = createLine(lineNo, invoiceDetail.getMaterial(), invoiceDetail.getRate(), invoiceDetail.getMaterialDesc());
                if (erpPoHeader != null && erpPoLine != null) {
                    lineList.add(invLine);
                    detailLines.put(poNumber, lineList);
                } else {
                    detailLines.get("po_not_found").add(invLine);
                }
            } else if (poNumber != null && detailLines.containsKey(poNumber)) {
                Line invLine = createLine(lineNo, invoiceDetail.getMaterial(), invoiceDetail.getRate(), invoiceDetail.getMaterialDesc());
                if (erpPoHeader != null && erpPoLine != null) {
                    detailLines.get(poNumber).add(invLine);
                } else {
                    detailLines.get("po_not_found").add(invLine);
                }
            } else if (poNumber == null) {
                Line invLine = createLine(lineNo, invoiceDetail.getMaterial(), invoiceDetail.getRate(), invoiceDetail.getMaterialDesc());
                detailLines.get("po_not_found").add(invLine);
            }
        }
        return detailLines;
    }

    // Create Line
    private Line createLine(Integer lineNo, String materialCode, BigDecimal price, String materialDesc) {
        return new Line(lineNo, materialCode, price, materialDesc);
    }

    // Check for PO Released
    private Map<String, List<String>> checkForPoReleased(Map<String, List<Line>> lineDetails, Map<String, List<ErpPoLine>> erpPoLines, Map<String,
            List<ErpGoodsReciept>> erpGoodsReciepts) {

        // Each PO in lineDetails is checked against the maps filled by po_released, and a missing
        // key counts as missing just like an empty list. The po_not_found group maps to null and
        // is skipped by verifyString.
        List<String> poLines = new ArrayList<>();
        List<String> grnLines = new ArrayList<>();
        for (Map.Entry<String, List<Line>> poAndLines : lineDetails.entrySet()) {
            String poNumber = !poAndLines.getKey().equals("po_not_found") ? poAndLines.getKey() : null;
            if (verifyString(poNumber) && (!erpGoodsReciepts.containsKey(poNumber) || erpGoodsReciepts.get(poNumber).size() <= 0)) {
                grnLines.add(poNumber);
            }
            if (verifyString(poNumber) && (!erpPoLines.containsKey(poNumber) || erpPoLines.get(poNumber).size() <= 0)) {
                poLines.add(poNumber);
            }
        }
        Map<String, List<String>> missingPO = new HashMap<>();
        missingPO.put("missingLineGrns", grnLines);
        missingPO.put("missingLinePos", poLines);
        return missingPO;
    }

    // Check for Line Item Missing
    private Map<String, Map<String, List<Line>>> checkForLineItemMissing(Map<String, List<Line>> lineDetails, Map<String, List<ErpPoLine>> erpPoLines) {
        Map<String, List<Line>> poItem = new HashMap<>();
        for (Map.Entry<String, List<Line>> lineItem : lineDetails.entrySet()) {
            String poNumber = !lineItem.getKey().equals("po_not_found") ? lineItem.getKey() : "";
            for (Line lineNo : lineItem.getValue()) {
                // lineItem.getKey() is passed as the PO, so po_not_found lines find no map entry
                // and always count as missing.
                ErpPoLine erpPoLine = getErpPoLine(erpPoLines, lineItem.getKey(), lineNo.getLineNo(), lineNo.getMaterialCode(), lineNo.getMaterialDesc(), lineNo.getPrice());
                if (erpPoLine == null) {
                    Line missingLine = createLine(lineNo.getLineNo(), lineNo.getMaterialCode(), lineNo.getPrice(), lineNo.getMaterialDesc());
                    poItem = updateHashMap(poItem, poNumber, missingLine);
                }
            }
        }
        Map<String, Map<String, List<Line>>> missingLines = new HashMap<>();
        missingLines.put("poLineItemMissing", poItem);
        return missingLines;
    }

    // Update HashMap
    private Map<String, List<Line>> updateHashMap(Map<String, List<Line>> hashMap, String key, Line line) {
        // Appends to the key's list, creating that list with a fresh copy of the line on first
        // use; later lines for the same key are stored as given.
        if (hashMap.containsKey(key)) {
            hashMap.get(key).add(line);
        } else {
            List<Line> grnList = new ArrayList<>();
            Line missingLine = createLine(line.getLineNo(), line.getMaterialCode(), line.getPrice(), line.getMaterialDesc());
            grnList.add(missingLine);
            hashMap.put(key, grnList);
        }
        return hashMap;
    }

    // Execute Success Rule
    private List<ApExceptionResponse> executeSuccessRule(List<ApExceptionSuccessRules> apExceptionSuccessRules, List<InvoiceDetails> invoiceDetails, Map<String, List<ErpPoLine>> erpPoLines, Map<String,
            List<ErpGoodsReciept>> erpGoodsReciepts, String errorDesc) {
        List<ApExceptionResponse> apExceptionResponses = new ArrayList<>();
        // For each invoice line the rules are tried in order, and the first broken one adds a
        // single exception carrying the line number, so a line gets at most one entry however many
        // rules fail. Example: a line that breaks both a quantity rule and a price rule gets one
        // exception.
        for (InvoiceDetails invoiceDetail : invoiceDetails) {
            ErpPoLine erpPoLine = getParticularErpPoLine(erpPoLines, invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo(), invoiceDetail.getMaterial(), invoiceDetail.getRate());
            ErpGoodsReciept erpGoodsReciept = getParticularErpGrnLine(erpGoodsReciepts, invoiceDetail.getInvoicePo(), invoiceDetail.getLineNo(), invoiceDetail.getMaterial(), invoiceDetail.getRate());

            for (ApExceptionSuccessRules apExceptionSuccessRule : apExceptionSuccessRules) {
                try {

                    Object lhs = getProperty(invoiceDetail, erpGoodsReciept, erpPoLine, null, null, null, null, apExceptionSuccessRule.getLhsTable(), apExceptionSuccessRule.getLhsColumn());
                    Object rhs = getProperty(invoiceDetail, erpGoodsReciept, erpPoLine, null, null, null, null, apExceptionSuccessRule.getRhsTable(), apExceptionSuccessRule.getRhsColumn());
                    String condition = apExceptionSuccessRule.getConditionalOperatorId();
                    if (checkStatus(lhs, rhs, condition)) {
                        Line errorLine = new Line(invoiceDetail.getLineNo(), null, null, null);
                        apExceptionResponses.add(createException(errorDesc, errorLine));
                        break;
                    }
                } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    // A reflection failure is printed and that rule is skipped for this line; the
                    // next rule is still tried.
                    e.printStackTrace();
                }
            }
        }
        return apExceptionResponses;

    }

    // Get Propety Value From Object
    private Object getProperty(InvoiceDetails invoiceDetails, ErpGoodsReciept erpGoodsReciept, ErpPoLine erpPoLine, InvoiceBankDetails invoiceBankDetails, VendorBankDetails vendorBankDetails, InvoiceHeader invoiceHeader, ErpPoHeader erpPoHeader, String tableName, String Column) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        // Maps a rule's table name to one of the given objects and reads the named bean property
        // through its getter. A null object yields null, an unrecognized table yields a fresh
        // Object that checkStatus sees as non-null, and an unknown property throws
        // NoSuchMethodException from PropertyUtils.
        switch (tableName) {
            case "InvoiceDetails":
                return invoiceDetails != null ? PropertyUtils.getProperty(invoiceDetails, Column) : null;
            case "ErpGoodsReciept":
                return erpGoodsReciept != null ? PropertyUtils.getProperty(erpGoodsReciept, Column) : null;
            case "ErpPoLine":
                return erpPoLine != null ? PropertyUtils.getProperty(erpPoLine, Column) : null;

            case "InvoiceHeader":
                return invoiceHeader != null ? PropertyUtils.getProperty(invoiceHeader, Column) : null;

            case "ErpPoHeader":
                return erpPoHeader != null ? PropertyUtils.getProperty(erpPoHeader, Column) : null;

            case "InvoiceBankDetails":
                return invoiceBankDetails != null ? PropertyUtils.getProperty(invoiceBankDetails, Column) : null;

            case "VendorBankDetails":
                return vendorBankDetails != null ? PropertyUtils.getProperty(vendorBankDetails, Column) : null;
            default:
                return new Object();
        }
    }

    // Get Propety Value From Object
    private Object getProperty(InvoiceHeader invoiceHeader, ErpPoLine erpPoLine, String tableName, String Column) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Two-source variant for currency rules; any table other than ErpPoLine or InvoiceHeader
        // yields a placeholder Object.
        switch (tableName) {

            case "ErpPoLine":
                return erpPoLine != null ? PropertyUtils.getProperty(erpPoLine, Column) : null;
            case "InvoiceHeader":
                return invoiceHeader != null ? PropertyUtils.getProperty(invoiceHeader, Column) : null;
            default:
                return new Object();
        }
    }

    // Check Status
    private boolean checkStatus(Object lhs, Object rhs, String conditionId) {
        // Returns true when the pair breaks the rule, and every caller raises an exception on
        // true. The numeric branch needs both values non-null, an operator other than "=", and the
        // two values not both Strings. Both are then parsed as BigDecimal, so text that is not
        // numeric throws NumberFormatException.
        if (lhs != null && rhs != null && !conditionId.equals("=") && (!(lhs instanceof String) || !(rhs instanceof String))) {
            BigDecimal left = new BigDecimal(lhs.toString());
            BigDecimal right = new BigDecimal(rhs.toString());
            switch (conditionId) {
                // ">" and "<=" are true when left is greater, and ">=" and "<" are true when left
                // is smaller. Example: left 5 and right 3 give true for ">" and false for "<".
                case ">":
                    return left.compareTo(right) > 0;
                case ">=":
                    return left.compareTo(right) < 0;
                case "<":
                    return left.compareTo(right) < 0;
                case "<=":
                    return left.compareTo(right) > 0;
                case "=":
                    return left.compareTo(right) == 0;
                case "!=":
                    // Both values were parsed as numbers in this branch, so isBigDecimal is false
                    // for both, and the result is whether the numbers are equal; 2.0 and 2 count
                    // as equal because compareTo ignores scale.
                    return (lhs != null && rhs != null && (isBigDecimal(lhs) == false && isBigDecimal(rhs) == false)) ? left.compareTo(right) == 0 : left.toString().trim().equalsIgnoreCase(rhs.toString().trim());
                // An unknown operator leaves the switch and falls through to the final return
                // true.
                default:
                    break;
            }
        } else if (conditionId.equals("=")) {
            // "=" handles values that may be text. Two nulls count as matching. Two non-numeric
            // values are compared as trimmed text ignoring case. Otherwise both are parsed as
            // numbers, so one numeric and one non-numeric value throws. Example: "ABC " and "abc"
            // match; 100 and 100.00 match; 100 and 101 break the rule. Exactly one null falls
            // through to true.
            if (lhs == null && rhs == null) {
                return false;
            } else if (lhs != null && rhs != null) {
                if (isBigDecimal(lhs) && isBigDecimal(rhs)) {
                    return !lhs.toString().trim().equalsIgnoreCase(rhs.toString().trim());
                }
                BigDecimal left = new BigDecimal(lhs.toString());
                BigDecimal right = new BigDecimal(rhs.toString());
                return left.compareTo(right) != 0;
            }
        } else if (conditionId.equals(">")) {
            // For ">" only a null left side with a non-null right side is accepted; the other null
            // combinations fall through to true.
            if (lhs == null && rhs != null) {
                return false;
            }
        }
        // Default outcome: pairs with a null side, pairs of two Strings under operators other than
        // "=", and unknown operators all count as broken.
        return true;
    }

    // Returns true when the argument is not a number
    private boolean isBigDecimal(Object leftRight) {
        // A null argument makes toString throw, and the catch turns that into true, so null is
        // reported as not a number.
        try {
            new BigDecimal(leftRight.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    // Get Particuler Erp PO Line
    private ErpPoLine getParticularErpPoLine(Map<String, List<ErpPoLine>> erpPoLines, String poNo, Integer lineNo, String materialCode, BigDecimal price) {
        // Looks in the PO's cached lines. With a line number, the first line with an equal number
        // wins; without one, the first line with the same material code ignoring case and an equal
        // price wins. No match, or a PO not in the map, returns a new empty ErpPoLine instead of
        // null.
        List<ErpPoLine> erpPoLine = null;
        if (erpPoLines.containsKey(poNo)) {
            if (lineNo != null) {
                erpPoLine = erpPoLines.get(poNo).stream().filter(line -> {
                    return line.getLineNo() != null && line.getLineNo().equals(lineNo);
                }).collect(Collectors.toList());
            } else {
                erpPoLine = erpPoLines.get(poNo).stream().filter(line -> {
                    return line.getLineMaterialCode().equalsIgnoreCase(materialCode) && line.getLinePrice().equals(price);
                }).collect(Collectors.toList());
            }
        }
        return erpPoLine != null && erpPoLine.size() > 0 ? erpPoLine.get(0) : new ErpPoLine();
    }

    // Get Particuler Erp PO Line
    private ErpPoLine getErpPoLine(Map<String, List<ErpPoLine>> erpPoLines, String poNo, Integer lineNo, String materialCode, String materialDesc, BigDecimal price) {
        // Matches against a fresh query for the PO rather than the cached list; the cache only
        // gates the lookup, so a PO absent from the map or a null line number returns null. Across
        // the three inner branches, the first ERP line with the same line number and either the
        // same price or the same material code and description is returned.
        List<ErpPoLine> erpPoLine = null;
        ErpPoLine line = null;
        if (erpPoLines.containsKey(poNo) && lineNo != null) {

            erpPoLine = erpLineService.getErpPoLineDetailByPoNo(poNo);

            for (ErpPoLine erpline : erpPoLine) {
                if (erpline.getLineNo().equals(lineNo) && (erpline.getLinePrice().equals(price) || (erpline.getLineMaterialCode().equalsIgnoreCase(materialCode) && erpline.getLineMaterialDesc().equalsIgnoreCase(materialDesc)))) {

                    if (erpline.getLinePrice().equals(price) && (erpline.getLineMaterialCode().equalsIgnoreCase(materialCode) || erpline.getLineMaterialDesc().equalsIgnoreCase(materialDesc))) {
                        line = erpline;
                        return line;

                    } else if (!erpline.getLinePrice().equals(price) && (erpline.getLineMaterialCode().equalsIgnoreCase(materialCode) || erpline.getLineMaterialDesc().equalsIgnoreCase(materialDesc))) {
                        line = erpline;
                        return line;
                    } else if (erpline.getLinePrice().equals(price) && (!erpline.getLineMaterialCode().equalsIgnoreCase(materialCode) || !erpline.getLineMaterialDesc().equalsIgnoreCase(materialDesc))) {
                        line = erpline;
                        return line;
                    }

                }
            }
            return line;
        }

        return line;
    }

    // Get GRN Particuler GRN Line
    private ErpGoodsReciept getParticularErpGrnLine(Map<String, List<ErpGoodsReciept>> erpGoodsReciepts, String poNo, Integer lineNo, String materialCode, BigDecimal price) {
        // Receipt counterpart of getParticularErpPoLine: it matches on the receipt's PO line
        // number, or on material code and price when the invoice line has no number, and returns a
        // new empty ErpGoodsReciept when nothing matches.
        List<ErpGoodsReciept> erpGoodsReciept = null;
        if (erpGoodsReciepts.containsKey(poNo)) {
            if (lineNo != null) {
                erpGoodsReciept = erpGoodsReciepts.get(poNo).stream().filter(receipt -> {
                    return receipt.getGrnPoLineNo() != null && receipt.getGrnPoLineNo().equals(lineNo);
                }).collect(Collectors.toList());
            } else {
                erpGoodsReciept = erpGoodsReciepts.get(poNo).stream().filter(receipt -> {
                    return receipt.getGrnAsnMaterialCode().equalsIgnoreCase(materialCode) && receipt.getGrnPrice().equals(price);
                }).collect(Collectors.toList());
            }
        }
        return erpGoodsReciept != null && erpGoodsReciept.size() > 0 ? erpGoodsReciept.get(0) : new ErpGoodsReciept();
    }

    // Create Exception
    private ApExceptionResponse createException(String description, @Nullable Line lineNo) {
        // Builds a response with the description and, when a line is given, copies its line
        // number, material code and price; a new empty Line, as used for status entries, copies
        // whatever its default fields hold.
        ApExceptionResponse apExceptionResponse = new ApExceptionResponse();
        apExceptionResponse.setErrorDesc(description);
        if (lineNo != null) {
            apExceptionResponse.setLineNo(lineNo.getLineNo());
            apExceptionResponse.setMaterialCode(lineNo.getMaterialCode());
            apExceptionResponse.setPrice(lineNo.getPrice());
        }

        return apExceptionResponse;
    }

    // Remove Line No Details from invoiceDetails
    private List<InvoiceDetails> modifyInvoiceDetails(List<InvoiceDetails> invoiceDetails, List<Line> lineNos) {
        List<InvoiceDetails> invoiceDetailsList = new ArrayList<>(invoiceDetails);
        if (!CollectionUtils.isEmpty(lineNos)) {
            for (Line lineNo : lineNos) {
                if (lineNo.getLineNo() != null) {
                    invoiceDetailsList = invoiceDetailsList.stream().filter(obj -> (obj.getLineNo() != null && !obj.getLineNo().equals(lineNo.getLineNo()))).collect(Collectors.toList());
                } else {
                    invoiceDetailsList = invoiceDetailsList.stream().filter(obj -> (!obj.getMaterial().equals(lineNo.getMaterialCode()) || !obj.getRate().equals(lineNo.getPrice()))).collect(Collectors.toList());
                }

            }
        }
        return invoiceDetailsList;
    }

    // Loops the exception from list of lines
    private List<ApExceptionResponse> createListOfExceptions(List<Line> lineNos, String description) {
        // Creates one response per line, all with the same description. A null or empty list gives
        // an empty list, which is what a PO group already removed from lineDetails produces.
        List<ApExceptionResponse> apExceptionResponse = new ArrayList<>();
        if (!CollectionUtils.isEmpty(lineNos)) {
            for (Line lineNo : lineNos) {
                ApExceptionResponse exceptionResponse = createException(description, lineNo);

                apExceptionResponse.add(exceptionResponse);
            }
        }
        return apExceptionResponse;
    }

    // Verify String
    private boolean verifyString(String name) {
        // Whitespace-only text counts as valid here, unlike with StringUtils.hasText.
        return name != null && !name.equals("");
    }

    // Execute Exception to get list of exception against the inbound document
    public Map<String, List<ApExceptionResponse>> getExceptions(Integer inboundDocId, boolean updatebpmStatus) throws Exception {
        // Main entry. Every exception definition is loaded, then the header lookup by inbound
        // document id decides the rest; with no header the map comes back empty and no status is
        // written. Non-PO invoices run only Header definitions tagged non-po, and PO invoices run
        // Header and Details definitions tagged po.
        List<ApExceptions> apExceptions = apExceptionsService.getAllExceptions();
        List<ApExceptions> headerExceptions = null;
        List<ApExceptions> lineException = new ArrayList<>();
        Map<String, List<ApExceptionResponse>> exceptionResponse = new HashMap<>();
        List<ApExceptionResponse> headerResponse = null;
        List<ApExceptionResponse> detailsResponse = new ArrayList<>();
        InvoiceHeader invoiceHeader = invoiceHeaderService.getInvoiceHeaderByInboundInvoiceDocId(inboundDocId);
        if (invoiceHeader != null) {
            if (!checkPO(invoiceHeader.getInvoiceClassification())) {
                headerExceptions = getExceptionBasedOninvoice(apExceptions, "Header", "non-po");
            } else {
                headerExceptions = getExceptionBasedOninvoice(apExceptions, "Header", "po");
                lineException = getExceptionBasedOninvoice(apExceptions, "Details", "po");
            }

            // Header checks run first and may save vendor changes on this same header instance
            // before the contractor checks read its vendor code.
            headerResponse = executeHeaderException(headerExceptions, invoiceHeader);
            exceptionResponse.put("Header", headerResponse);
            // The contractor checks reuse the Header definitions and act only on the contractor
            // function names. Their results are stored under ContractHeader only when non-empty
            // and do not feed the status.
            List<ApExceptionResponse> contractHeaderResponse = executeContractHeaderException(headerExceptions, invoiceHeader);
            if (contractHeaderResponse.size() != 0) {
                exceptionResponse.put("ContractHeader", contractHeaderResponse);
            }
            // Same case-insensitive "po" test as checkPO; non-PO invoices keep an empty details
            // list.
            if (invoiceHeader.getInvoiceClassification().equalsIgnoreCase("po")) {
                detailsResponse = executeDetailsException(lineException, invoiceHeader);
            }
            ApExceptionResponse progressException = null;

            // When line exceptions exist, a PO invoice gets "Invoice On Hold" appended to the
            // header list and the line results stored under Details; without them no Details key
            // is added.
            if (!CollectionUtils.isEmpty(detailsResponse)) {
                Line progressLine = new Line();
                if (detailsResponse.size() > 0) {
                    if (checkPO(invoiceHeader.getInvoiceClassification())) {
                        progressException = createException(env.getProperty("mu.ap.status.invoice.on.hold", "Invoice On Hold"), progressLine);
                    }
                } else {
                    if (checkPO(invoiceHeader.getInvoiceClassification())) {
                        progressException = createException(env.getProperty("mu.ap.status.pending.for.posting", "Pending for Posting"), progressLine);
                    }
                }

                headerResponse.add(progressException);
                exceptionResponse.put("Details", detailsResponse);
            }

            // Non-PO invoices always get "Invoice In Progress" appended, whatever the header
            // checks found.
            if (!checkPO(invoiceHeader.getInvoiceClassification())) {
                Line progressLine = new Line();
                progressException = createException(env.getProperty("mu.ap.status.invoice.in.progress", "Invoice In Progress"), progressLine);
                headerResponse.add(progressException);
            }

            // A PO invoice with neither header nor line exceptions gets "Pending for Posting". One
            // with header exceptions but no line exceptions gets no status entry, so its status is
            // just the exception descriptions.
            if (checkPO(invoiceHeader.getInvoiceClassification()) && CollectionUtils.isEmpty(headerResponse) && CollectionUtils.isEmpty(detailsResponse)) {
                Line progressLinePO = new Line();
                progressException = createException(env.getProperty("mu.ap.status.pending.for.posting", "Pending for Posting"), progressLinePO);
                headerResponse.add(progressException);
            }

            // Only the exceuteExceptionsWithoutException path saves the joined status and posts
            // it; the returned map is the same either way.
            if (updatebpmStatus) {
                String status = updateHeaderStatus(headerResponse, invoiceHeader.getInvoiceHeaderId());
                updateBPMStatus(status, invoiceHeader);
            }

        }
        return exceptionResponse;
    }

    /**
     * Contractor checks keyed by vendor code. A null code adds "Kindly Set Vendor Code", an empty
     * code returns an empty list, and a code with no contractor record adds "Unable to Find
     * Contractor". Only when a contractor is found are the contractor_date_invalid and
     * contractor_term definitions evaluated, each adding at most one entry, and nothing here
     * returns early.
     */
    private List<ApExceptionResponse> executeContractHeaderException(List<ApExceptions> headerExceptions, InvoiceHeader invoiceHeader) throws Exception {
        List<ApExceptionResponse> headerResponse = new ArrayList<>();
        ContractorMaster contractorMaster = null;
        ApExceptionResponse newResponse = null;
        if (invoiceHeader.getVendorCode() != null) {

            if (!invoiceHeader.getVendorCode().equalsIgnoreCase("")) {

                // The code is trimmed only for this lookup; the emptiness test above does not
                // trim, so a code of spaces is looked up as an empty string.
                contractorMaster = contractorMasterService.getContractorMasterByVendorCode(invoiceHeader.getVendorCode().trim());
                if (contractorMaster != null) {
                    for (ApExceptions header : headerExceptions) {
                        newResponse = null;
                        switch (header.getCallFunctionName()) {

                            case "contractor_date_invalid":
                                // With only an end date set, an invoice dated after the contract
                                // end raises the exception, and one on or before the end passes.
                                if (invoiceHeader.getInvoiceDate() != null && contractorMaster.getContractStartDate() == null && contractorMaster.getContractEndDate() != null) {

                                    if (contractorMaster.getContractEndDate().compareTo(invoiceHeader.getInvoiceDate()) < 0 && (contractorMaster.getContractEndDate().compareTo(invoiceHeader.getInvoiceDate()) != 0)) {
                                        newResponse = createException(header.getExceptionMessage(), null);
                                        if (newResponse != null) {
                                            headerResponse.add(newResponse);
                                        }

                                    }
                                } else if (invoiceHeader.getInvoiceDate() != null && contractorMaster.getContractStartDate() != null && contractorMaster.getContractEndDate() != null) {

                                    // Date.compareTo returns -1, 0 or 1, so the product is -1
                                    // exactly when the invoice date lies outside the range: a date
                                    // before the start gives 1 times -1, and one after the end
                                    // gives -1 times 1. Inside the range the product is 1, and a
                                    // date equal to either bound gives 0, so both bounds count as
                                    // valid.
                                    if ((contractorMaster.getContractStartDate().compareTo(invoiceHeader.getInvoiceDate()) * (invoiceHeader.getInvoiceDate().compareTo(contractorMaster.getContractEndDate()))) < 0) {
                                        newResponse = createException(header.getExceptionMessage(), null);
                                        if (newResponse != null) {
                                            headerResponse.add(newResponse);
                                        }

                                    }
                                } else {
                                    // Reached whenever the invoice date or the contract end date
                                    // is missing, so a contract without an end date also yields
                                    // this message even when the invoice has a date.
                                    newResponse = createException("Kindly Set Invoice Date", null);
                                    headerResponse.add(newResponse);

                                }

                                break;
                            case "contractor_term":
                                if (invoiceHeader.getPaymentTerms() != null) {

                                    // Payment terms must match ignoring case; null terms on the
                                    // contractor side throw a NullPointerException.
                                    if (!contractorMaster.getPaymentTerms().equalsIgnoreCase(invoiceHeader.getPaymentTerms())) {
                                        newResponse = createException(header.getExceptionMessage(), null);
                                        if (newResponse != null) {
                                            headerResponse.add(newResponse);
                                        }

                                    }

                                } else {
                                    // A missing invoice payment term adds this fixed prompt
                                    // instead of the configured exception message.
                                    newResponse = createException("Kindly Set Invoice Payment Terms", null);
                                    headerResponse.add(newResponse);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    newResponse = createException("Unable to Find Contractor", null);
                    headerResponse.add(newResponse);
                }

            }
        } else {
            newResponse = createException("Kindly Set Vendor Code", null);
            headerResponse.add(newResponse);
        }

        return headerResponse;
    }

}
