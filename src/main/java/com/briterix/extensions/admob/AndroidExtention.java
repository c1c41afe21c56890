package com.briterix.extensions.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidExtention implements FREExtension{

	@Override
	public FREContext createContext(String name) {
		// Every context name gets the same context type.
		FREContext ctx = new AndroidContext();
		return ctx;
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void initialize() {
		
	}
	
}
