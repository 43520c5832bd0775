/*
 * Kinds of connection action; CONNECT is the only one.
 */
package app.sdk.api.client.model;

public enum ConnectionAction {
    CONNECT
}
