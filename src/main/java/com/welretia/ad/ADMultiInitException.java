package com.welretia.ad;

/**
 * Checked exception whose getMessage returns the text given to the constructor rather than the
 * superclass message.
 */
public class ADMultiInitException extends Exception {

	private static final long serialVersionUID = 1L;
	String message;
	
	public ADMultiInitException(String errorMsg) {
		super();
		this.message = errorMsg;
	}
	@Override
	public String getMessage() {
		return this.message;
	}

}
