/*
 * Response holder with two string fields, status and dkurl.
 */
package com.taldatix.qingsongjq.model.nav;

public class OnLineRes {
	
	public String status;
	
     public String dkurl;
	
}
