package ixvelio.app.remove.error

/** A purchase acknowledgement that Play Billing answered with an error. */
class AcknowledgeFailedException(message: String) : Exception(message)
