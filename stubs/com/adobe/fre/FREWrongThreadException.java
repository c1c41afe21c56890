package com.adobe.fre;

/** Stand-in for the AIR runtime's extension API: an exception of FREObject's getters. */
public class FREWrongThreadException extends Exception {
}
