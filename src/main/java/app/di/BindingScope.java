/*
 * Enum of three binding scopes, Singleton, Factory and Scoped, carrying no fields or behavior.
 */
package app.di;

public enum BindingScope {
    Singleton,
    Factory,
    Scoped;
}
