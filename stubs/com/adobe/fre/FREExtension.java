package com.adobe.fre;

/** Stand-in for the AIR runtime's extension API: the initializer that the runtime loads. */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
