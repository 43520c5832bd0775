package app.sdk.core;

/** Builds the SDK config; nothing is set, so the defaults apply. */
public final class SdkConfigBuilder {
}
