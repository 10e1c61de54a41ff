package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK: a splash error (the stand-in never fails). */
public class CSJAdError {
}
