// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad.model;

public class OctLocation {
    public OctLocation(double a0, double a1, int a2, long a3) { }
}
