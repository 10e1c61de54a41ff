// Stand-in for the MSA (miitmdid) device-id SDK: only the members the app calls.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void a(boolean z, IdSupplier idSupplier);
}
