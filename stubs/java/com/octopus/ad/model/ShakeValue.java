// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad.model;

public class ShakeValue {
}
