/*
 * Activiti delegate that sets the process variable stateVerify to the string "true" when state is
 * "OH" or "OH" plus two spaces, otherwise "false", then prints both.
 */
package com.welvaren.extension.bean;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class KYCJavaDelegate implements JavaDelegate {

	public void execute(DelegateExecution execution) {
		    
    	//Setting KYC Variables	    
	    String state = (String) execution.getVariable("state");
	    
	    // The comparison is case-sensitive, and a missing state variable throws
	    // NullPointerException here.
	    if(state.equals("OH") || state.equals("OH  ")) {
	    	execution.setVariable("stateVerify", "true");
		}
		    
	    else {
		    execution.setVariable("stateVerify", "false");
	    }
	    
	    // Reads the value back from the execution, so what gets printed is what was stored.
	    String stateVerify = (String) execution.getVariable("stateVerify");
		    
		//Notification on successful delegate execution
        System.out.println("*** HELLO APS CLASS! ***");
        System.out.println("*** KYC DELEGATE STARTS - Cust State: " +state+ " ***");
        System.out.println("*** KYC State Verify: " +stateVerify+ " ***");
	}

}
