package ixvelio.app.remove.network.model;

/** The detected-object kinds the editor's tabs filter on; the names are the backend's object_type values. */
public enum ObjectType {
    /**
     * Renaming or recasing a constant breaks its match with the backend value.
     */
    person,
    other
}
