// Stand-in for the MSA (miitmdid) device-id SDK: only the members the app calls.
package com.bun.miitmdid.interfaces;

public class IdSupplier {
    public String getOAID() { return ""; }
}
