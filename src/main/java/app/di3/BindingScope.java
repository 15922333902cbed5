package app.di3;

public enum BindingScope {
    Singleton,
    Factory,
    Scoped;
}
