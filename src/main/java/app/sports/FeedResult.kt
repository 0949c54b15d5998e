package app.sports

/**
 * Result of a feed load: OkResult with the events and config, or ErrorResult with a message.
 * Abstract rather than sealed, because ErrorResult is a Java class.
 */
abstract class FeedResult
