package app.ads

/** The fields of a transaction record, in the order the backend checks them. */
object TransactionPayload {
    /**
     * A null field becomes an empty string, so every field keeps its position in the list.
     */
    fun build(vararg fields: Any?): List<String> = fields.map { it?.toString() ?: "" }
}
