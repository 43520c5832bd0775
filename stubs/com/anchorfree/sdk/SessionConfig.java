package com.anchorfree.sdk;

/** Stands for the VPN SDK's session config (vendor code, not served); only passed along. */
public final class SessionConfig {
}
