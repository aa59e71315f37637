/*
 * Response body model carrying a message, a numeric code and optional extra details; the Swagger
 * annotations on the getters order and describe these properties in the generated API
 * documentation.
 */
package com.welvaren.extension.bean.muraai.ap;

import io.swagger.annotations.ApiModelProperty;

import org.springframework.http.HttpStatus;

public class RestResponse {
    /**
     * Shared message texts for callers that report a successful delete or reject a malformed
     * payload.
     */
    public static final String SUCCESS_DEL_MSG = "Records successfully deleted.";
    public static final String INVALID_ERROR_MSG = "Invalid request payload.";

    private Integer messageCode;
    private String message;
    private String otherDetails;

    /**
     * The two-argument form leaves otherDetails null; use the three-argument form to fill it.
     */
    public RestResponse(String message, Integer messageCode) {
        this.message = message;
        this.messageCode = messageCode;
    }

    public RestResponse(String message, Integer messageCode, String otherDetails) {
        this.message = message;
        this.messageCode = messageCode;
        this.otherDetails = otherDetails;
    }

    public RestResponse(HttpStatus badRequest, Throwable cause) {
    }

    @ApiModelProperty(position = 1, required = true, value = "Message Code")
    public int getMessageCode() {
        return messageCode;
    }

    @ApiModelProperty(position = 2, required = true, value = "Message")
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @ApiModelProperty(position = 3, required = false, value = "Other Details")
    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }
}
