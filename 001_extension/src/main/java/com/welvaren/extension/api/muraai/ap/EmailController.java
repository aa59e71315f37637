/*
 * Accepts a posted Mail object and passes it to MailService.sendMail. The endpoint returns no
 * body, and any exception from sending propagates to the caller.
 */
package com.welvaren.extension.api.muraai.ap;

import com.welvaren.extension.bean.muraai.ap.MailService;
import com.welvaren.extension.model.muraai.ap.Mail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.aspectj.lang.annotation.Around;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/enterprise/muraai/ap/rest")
@Api("emailController")
public class EmailController {

	@Autowired
	MailService mailService;

	@RequestMapping(value = "/services/sendMail", method = RequestMethod.POST, consumes = "application/json")
	@ApiOperation("sendMail")
	@Around("")
	public void sendMail(@RequestBody Mail mail) throws Exception {
		// Returns nothing on success, so a caller learns of failure only from an exception.
		mailService.sendMail(mail);
	}

}
