/*
 * Creates a fresh AndroidContext for any context name; initialize and dispose do nothing.
 */
package com.briterix.extensions.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidExtention implements FREExtension{

	@Override
	public FREContext createContext(String name) {
		return new AndroidContext();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void initialize() {
		
	}
	
}
