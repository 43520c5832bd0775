/*
 * The user handed to backend sign-in; it holds only a name.
 */
package app.sdk.auth;

public final class AnonymousUser {
    public final String name;

    public AnonymousUser(String name) {
        this.name = name;
    }
}
