package io.fenteno.ext

/** Level of a message sent through [io.fenteno.internal.contracts.LoggerPort]. */
enum class LogLevel {
    DEBUG,
    ERROR,
}
