package com.adobe.fre;

/** Stand-in for the AIR runtime's extension API: an ActionScript value, made by the host. */
public class FREObject {
    private final Object value;

    public FREObject(Object value) {
        this.value = value;
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException,
            FREWrongThreadException, IllegalStateException {
        if (!(value instanceof Integer)) {
            throw new FRETypeMismatchException();
        }
        return (Integer) value;
    }
}
