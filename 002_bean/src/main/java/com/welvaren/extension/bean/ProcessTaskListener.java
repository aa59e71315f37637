/*
 * Spring-registered Activiti task listener that joins the firstname and lastname task variables
 * with a space and stores the result as fullname.
 */
package com.welvaren.extension.bean;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.springframework.stereotype.Component;

@Component("ProcessTaskListener")
public class ProcessTaskListener implements TaskListener {

	private static final long serialVersionUID = 1L;

	
	public void notify(DelegateTask delegateTask) {

		//Notification on successful execution
		System.out.println("*** START OF TASK LISTENER *** " + "TASK ID = " +delegateTask.getId());
		Object firstName = delegateTask.getVariable("firstname");
	    System.out.println("*** FIRST NAME ***" +firstName);
		Object lastName = delegateTask.getVariable("lastname");
	    System.out.println("*** LAST NAME ***" +lastName);
	    // String concatenation turns a missing name into "null": firstname "Ann" with no lastname
	    // gives "Ann null".
	    String fullName =firstName + " " + lastName;
	    delegateTask.setVariable("fullname", fullName);
	      
	    System.out.println("*** END OF TASK LISTENER ***");
	}

}
