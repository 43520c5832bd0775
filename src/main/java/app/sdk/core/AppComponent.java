package app.sdk.core;

/** A part of the SDK that the app holds. */
public interface AppComponent {
}
