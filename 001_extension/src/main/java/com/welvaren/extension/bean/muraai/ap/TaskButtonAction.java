/*
 * Carries a workflow task action as JSON: an invoice header, its line details, exception responses
 * grouped under string keys, and the task and execution identifiers. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and unknown JSON properties are skipped instead of
 * failing deserialization.
 */
package com.welvaren.extension.bean.muraai.ap;

import com.welvaren.extension.model.muraai.ap.ApExceptionResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskButtonAction {
	
	@JsonProperty("headerdetails")
	private InvoiceHeader headerdetails;
	
	@JsonProperty("invoicedetails")
	private List<InvoiceDetails> invoicedetails;	
	
	@JsonProperty("groupname")
	private String groupname;
	
	@JsonProperty("instanceId")
	private String instanceId;	
	
	@JsonProperty("exceptionResponse")
	private Map<String,List<ApExceptionResponse>> exceptionResponse;	
	
    @JsonProperty("label")
    private String label;
    
    /**
     * Primitive int, so a missing or null value in the JSON leaves 0 rather than null.
     */
    @JsonProperty("currentUserId")
    private int currentUserId;
    
    @JsonProperty("taskId")
    private String taskId;
    
    @JsonProperty("executionId")
    private String executionId;
    
    @JsonProperty("taskDefinitionKey")
    private String taskDefinitionKey;

}
